package com.privorix.supervpn.vpn.free.master

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.privorix.supervpn.vpn.free.master.firebase.DatabaseManager
import com.privorix.supervpn.vpn.free.master.ui.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.ServerSocket

/** Test helper: runs the app as a user does, from the launcher activity to the HomeActivity it opens. */
object AppRun {

    /** Starts the backend stand-in with its proxy on a free port and points the app's HTTPS proxy at it. */
    fun backend(): ServerSocket {
        val proxy = BackendServer.start(0, File("stubs/rapi"))
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", proxy.localPort.toString())
        return proxy
    }

    /** Launches the manifest's launcher activity and returns the HomeActivity it opens, resumed. */
    fun launch(): ActivityController<HomeActivity> {
        val app = RuntimeEnvironment.getApplication()
        DatabaseManager.serversList = ArrayList()
        DatabaseManager.certificateList.clear()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher)
            .setup()
        val home = waitFor { shadowOf(app).nextStartedActivity }
        return Robolectric.buildActivity(HomeActivity::class.java, home).setup()
    }

    /** Runs the main looper until [next] gives a value (background work posts back to it). */
    fun <T> waitFor(next: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            next()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
