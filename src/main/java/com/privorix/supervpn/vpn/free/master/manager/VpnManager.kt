/*
 * Drives the VPN service for one screen. The constructor registers a broadcast receiver on the
 * application context, connect and disconnect send intents to CharonVpnService, and state
 * broadcasts come back through that receiver to the single listener. VpnService requires the
 * consent intent from prepareVpn, when it is non-null, to be completed before connecting.
 */
package com.privorix.supervpn.vpn.free.master.manager

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import androidx.core.content.ContextCompat
import com.privorix.supervpn.vpn.free.master.DataManager
import com.privorix.supervpn.vpn.free.master.util.vpn.server.Server
import org.strongswan.android.logic.CharonVpnService

/**
 * Starts and stops CharonVpnService and turns its STATE_ACTION broadcasts into the state codes
 * HomeActivity.onStateChange reads: 1 connected, 2 connecting, 3 disconnected, then 0 (speeds reset).
 * The receiver lives on the application context until a broadcast finds [activity] destroyed.
 */
class VpnManager(
    private val activity: Activity,
    private val context: Context,
    private val certificates: ArrayList<String>
) {
    interface OnVpnStateChange {
        fun onStateChange(state: Int)
    }

    /**
     * Null until set. A CONNECTED broadcast that arrives before then still sets
     * DataManager.isConnected but reaches no listener.
     */
    private var listener: OnVpnStateChange? = null

    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(receiverContext: Context, intent: Intent) {
            // That broadcast itself is not reported, so no listener call reaches a destroyed
            // activity.
            if (activity.isDestroyed) {
                context.applicationContext.unregisterReceiver(this)
                return
            }
            // A missing or unknown state, including null, falls into the else branch and is
            // reported as disconnected.
            when (intent.getStringExtra(CharonVpnService.EXTRA_STATE)) {
                CharonVpnService.CONNECTING -> listener?.onStateChange(2)
                CharonVpnService.CONNECTED -> {
                    DataManager.isConnected = true
                    listener?.onStateChange(1)
                }
                else -> {
                    listener?.onStateChange(3)
                    listener?.onStateChange(0)
                }
            }
        }
    }

    init {
        ContextCompat.registerReceiver(
            context.applicationContext,
            stateReceiver,
            IntentFilter(CharonVpnService.STATE_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    fun setOnVpnStateChange(listener: OnVpnStateChange) {
        this.listener = listener
    }

    /** The system consent screen's intent, or null when the VPN is already permitted. */
    fun prepareVpn(): Intent? = VpnService.prepare(context)

    fun connect(server: Server, activity: Activity) {
        // indexOf compares by equals; a server not in the list gives -1, and getOrElse then sends
        // an empty certificate.
        val index = ServerManager.getTotalServers().indexOf(server)
        // Started from the activity argument, not the one given to the constructor.
        activity.startService(
            Intent(context, CharonVpnService::class.java)
                .putExtra("gateway", server.ipAddress)
                .putExtra("username", server.username)
                .putExtra("password", server.password)
                .putExtra("certificate", certificates.getOrElse(index) { "" })
        )
    }

    fun disconnect() {
        context.startService(
            Intent(context, CharonVpnService::class.java).setAction(CharonVpnService.DISCONNECT_ACTION)
        )
    }
}
