package com.privorix.supervpn.vpn.free.master

import com.privorix.supervpn.vpn.free.master.databinding.ActivityHomeBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's start command: the app from its launcher against the backend stand-in; prints the home screen. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val backend = AppRun.backend()
        try {
            val binding = ActivityHomeBinding.bind(AppRun.launch().get().findViewById(R.id.drawerLayout))
            println("Home screen: country \"${binding.changeServer.text}\", status \"${binding.vpnConnectionStatus.text}\"")
        } finally {
            backend.close()
        }
    }
}
