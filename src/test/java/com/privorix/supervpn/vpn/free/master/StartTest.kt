/*
 * Each test launches the app from its launcher through AppRun and checks what the home screen
 * shows in a given backend and network state. A reachable backend fills
 * DatabaseManager.serversList and a server name is shown. A closed backend leaves the list empty
 * and shows the no-server view. A saved connected state comes back only while the active network
 * has a VPN transport. The last test inflates each generated binding by reflection.
 */
package com.privorix.supervpn.vpn.free.master

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.privorix.supervpn.vpn.free.master.databinding.ActivityHomeBinding
import com.privorix.supervpn.vpn.free.master.firebase.DatabaseManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Binds the launched activity's drawer layout so views can be read through the binding.
     */
    private fun home(controller: org.robolectric.android.controller.ActivityController<*>) =
        ActivityHomeBinding.bind(controller.get().findViewById(R.id.drawerLayout))

    @Test
    fun launcherLoadsTheServedListAndHomeShowsAServerFromIt() {
        val backend = AppRun.backend()
        try {
            val binding = home(AppRun.launch())
            // The served list holds eight servers, and the country shown must be one of theirs.
            assertEquals(8, DatabaseManager.serversList.size)
            val countries = DatabaseManager.serversList.map { it.country }
            assertTrue(binding.changeServer.text.toString() in countries)
            assertEquals(View.VISIBLE, binding.changeServer.visibility)
            assertEquals(View.GONE, binding.noserver.visibility)
        } finally {
            backend.close()
        }
    }

    @Test
    fun unreachableBackendStillOpensHomeWithTheNoServerView() {
        // Starting and at once closing the backend leaves the proxy port with nothing listening,
        // so the app's requests fail.
        AppRun.backend().close()
        val app = RuntimeEnvironment.getApplication()
        val binding = home(AppRun.launch())
        assertTrue(DatabaseManager.serversList.isEmpty())
        assertEquals(View.VISIBLE, binding.noserver.visibility)
        assertEquals(View.GONE, binding.changeServer.visibility)
        assertEquals(app.getString(R.string.retry), binding.vpnConnectionStatus.text)
        // With no server, the change-server row and the connect button do nothing
        binding.changeServerlyt2.performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        ShadowVpnService.setPrepareResult(null)
        binding.connectButton.performClick()
        // The button's tag stays "connect" and no service is queued, so the tap changed nothing.
        assertEquals("connect", binding.connectButton.tag)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun savedConnectedStateIsRestoredOnlyWhileAVpnTransportIsActive() {
        val backend = AppRun.backend()
        ShadowVpnService.setPrepareResult(null) // VPN consent granted on an earlier run
        try {
            val first = AppRun.launch()
            home(first).connectButton.performClick()
            first.pause().stop().destroy()

            val app = RuntimeEnvironment.getApplication()
            val offline = home(AppRun.launch())
            assertEquals("connect", offline.connectButton.tag)
            assertEquals(app.getString(R.string.connect), offline.vpnConnectionStatus.text)

            val cm = app.getSystemService(ConnectivityManager::class.java)
            val vpn = ShadowNetworkCapabilities.newInstance()
            shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            // This marks the active network as carrying a VPN transport, which is the condition
            // the third launch checks.
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, vpn)
            val resumed = home(AppRun.launch())
            assertEquals("disconnect", resumed.connectButton.tag)
            assertEquals(app.getString(R.string.state_connected), resumed.vpnConnectionStatus.text)
        } finally {
            backend.close()
        }
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        // The inflater is themed with AppTheme so that layouts using theme attributes can inflate.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        for (name in listOf(
            "ActivityAccount", "ActivityChangeServer", "ActivityHome", "CountryListItem", "CustomLoadingLayout",
            "FragmentOnboarding", "PremiumActivity", "RowNavDrawer", "ServerLocationItem", "Splash"
        )) {
            // Each generated binding class is found by name, and its static
            // inflate(LayoutInflater) is called.
            val binding = Class.forName("com.privorix.supervpn.vpn.free.master.databinding.${name}Binding")
                .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            // The root must be a ViewGroup, or the cast fails the test.
            assertNotNull(name, binding.javaClass.getMethod("getRoot").invoke(binding) as ViewGroup)
        }
    }
}
