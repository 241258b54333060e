/*
 * Fetches the server list on a background thread with doAsync and stores it in
 * DatabaseManager.serversList. It then switches to the UI thread to open HomeActivity and close
 * itself. Navigation happens whether or not the fetch worked.
 */
package com.privorix.supervpn.vpn.free.master.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privorix.supervpn.vpn.free.master.databinding.SplashBinding
import com.privorix.supervpn.vpn.free.master.firebase.DatabaseManager
import com.privorix.supervpn.vpn.free.master.model.OwnServer
import com.privorix.supervpn.vpn.free.master.util.Logger
import com.privorix.supervpn.vpn.free.master.util.navigateToActivity
import org.jetbrains.anko.doAsync

/**
 * Launcher: loads the server list from the backend off the main thread, then opens HomeActivity.
 * When the fetch fails, home opens with an empty list and shows its no-server state.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SplashBinding.inflate(layoutInflater).root)
        doAsync {
            // Any failure in the fetch, the parse or the extraction is logged and leaves
            // serversList as it was.
            try {
                val databaseManager = DatabaseManager()
                val json = databaseManager.configFromUrl(SERVER_LIST, this@SplashActivity)
                val servers: ArrayList<OwnServer> =
                    Gson().fromJson(json, object : TypeToken<ArrayList<OwnServer>>() {}.type)
                DatabaseManager.serversList = databaseManager.extractServers(servers)
            } catch (e: Exception) {
                Logger.d(TAG, "Server list not loaded: $e")
            }
            runOnUiThread {
                navigateToActivity(this@SplashActivity, HomeActivity::class.java)
                // finish removes the splash from the back stack, so pressing back from home does
                // not return here.
                finish()
            }
        }
    }

    companion object {
        private const val TAG = "SplashActivity"
        const val SERVER_LIST = "servers"
    }
}
