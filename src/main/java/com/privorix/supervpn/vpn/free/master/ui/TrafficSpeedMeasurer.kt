package com.privorix.supervpn.vpn.free.master.ui

import android.net.TrafficStats
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Measures the device's total upload and download speed once a second on a background thread while
 * measuring, and reports it in bytes per second to the registered listeners (on that thread).
 */
class TrafficSpeedMeasurer(trafficType: TrafficType) {

    /** Only ALL, the device's total traffic, is measured. */
    enum class TrafficType { ALL }

    private val listeners = CopyOnWriteArrayList<ITrafficSpeedListener>()

    @Volatile
    private var thread: HandlerThread? = null

    fun registerListener(listener: ITrafficSpeedListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: ITrafficSpeedListener) {
        listeners.remove(listener)
    }

    /** Does nothing when already measuring. */
    fun startMeasuring() {
        if (thread != null) return
        val measuringThread = HandlerThread("TrafficSpeedMeasurer")
        measuringThread.start()
        thread = measuringThread
        val handler = Handler(measuringThread.looper)
        handler.postDelayed(object : Runnable {
            private var lastTx = TrafficStats.getTotalTxBytes()
            private var lastRx = TrafficStats.getTotalRxBytes()
            private var lastTime = SystemClock.elapsedRealtime()

            override fun run() {
                val tx = TrafficStats.getTotalTxBytes()
                val rx = TrafficStats.getTotalRxBytes()
                val now = SystemClock.elapsedRealtime()
                val seconds = (now - lastTime).coerceAtLeast(1) / 1000.0
                val up = ((tx - lastTx) / seconds).coerceAtLeast(0.0)
                val down = ((rx - lastRx) / seconds).coerceAtLeast(0.0)
                lastTx = tx
                lastRx = rx
                lastTime = now
                for (listener in listeners) {
                    listener.onTrafficSpeedMeasured(up, down)
                }
                if (thread === measuringThread) {
                    handler.postDelayed(this, INTERVAL_MS)
                }
            }
        }, INTERVAL_MS)
    }

    /** Does nothing when not measuring. */
    fun stopMeasuring() {
        thread?.quit()
        thread = null
    }

    companion object {
        private const val INTERVAL_MS = 1000L
    }
}
