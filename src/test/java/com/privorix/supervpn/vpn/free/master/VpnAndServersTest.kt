/*
 * Each test launches the app against the local backend, which setUp starts. tearDown closes it,
 * clears the proxy properties, and resets the DataManager flags and PREMIUM_TIME_MS. Connecting
 * follows a fixed order: tap connect, answer the consent request with allowVpn when prepare needs
 * it, then run the queued CharonVpnService with runService, whose gateway extra names the chosen
 * server. Servers whose isPremium is "1" are the ones freeServer returns. The latency test shows
 * that servers with "2" are never picked, even when their latency is lowest.
 */
package com.privorix.supervpn.vpn.free.master

import android.app.Activity
import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.privorix.supervpn.vpn.free.master.databinding.ActivityChangeServerBinding
import com.privorix.supervpn.vpn.free.master.databinding.ActivityHomeBinding
import com.privorix.supervpn.vpn.free.master.databinding.CountryListItemBinding
import com.privorix.supervpn.vpn.free.master.firebase.DatabaseManager
import com.privorix.supervpn.vpn.free.master.manager.ServerManager
import com.privorix.supervpn.vpn.free.master.ui.ChangeServerActivity
import com.privorix.supervpn.vpn.free.master.ui.HomeActivity
import com.privorix.supervpn.vpn.free.master.ui.Premium_dialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService
import org.strongswan.android.logic.CharonVpnService
import java.net.ServerSocket
import java.time.Duration

/** Connect / disconnect, change server, free-time countdown and server choice, through the launched app. */
@RunWith(RobolectricTestRunner::class)
class VpnAndServersTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: ServerSocket
    private lateinit var home: HomeActivity
    private lateinit var b: ActivityHomeBinding

    @Before
    fun setUp() {
        backend = AppRun.backend()
    }

    @After
    fun tearDown() {
        backend.close()
        System.clearProperty("https.proxyHost")
        System.clearProperty("https.proxyPort")
        DataManager.free_or_paid = false
        DataManager.admob_enabled = false
        DataManager.isConnected = false
        // BroadcastService sets this to the free session length, so it must return to 0.
        DataManager.PREMIUM_TIME_MS = 0
    }

    /**
     * Every test calls this before touching b, because home and b come from the latest launch.
     */
    private fun launch() {
        home = AppRun.launch().get()
        b = ActivityHomeBinding.bind(home.findViewById(R.id.drawerLayout))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun status() = b.vpnConnectionStatus.text.toString()

    /** The next service the app asked for, of [cls]: Android's part, creating and starting it. */
    private fun runService(cls: Class<out Service>): Intent {
        // This takes the oldest queued service request and fails if it is for another class.
        val intent = shadowOf(app).nextStartedService
        assertEquals(cls.name, intent.component!!.className)
        // create and startCommand, with flags 0 and startId 1, do what Android would do to run the
        // service.
        Robolectric.buildService(cls, intent).create().startCommand(0, 1)
        // Idling runs the main-thread work the service posts, such as status updates, before the
        // caller's checks.
        idle()
        return intent
    }

    /** Android's VPN consent screen, opened by the app on first use (request 111): the user allows. */
    private fun allowVpn() {
        val consent = shadowOf(home).nextStartedActivityForResult
        assertEquals(111, consent.requestCode)
        // Feeding RESULT_OK back for the consent request acts as the user allowing the VPN.
        shadowOf(home).receiveResult(consent.intent, Activity.RESULT_OK, null)
    }

    /**
     * This is the first server in the country with isPremium "1"; first throws if there is none.
     */
    private fun freeServer(country: String) =
        DatabaseManager.serversList.first { it.country == country && it.isPremium == "1" }

    @Test
    fun freeUserConnects() {
        // The watcher records every status text, so the test can check that "connecting" appeared
        // before "connected".
        launch()
        val seen = ArrayList<String>()
        b.vpnConnectionStatus.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { seen.add(s.toString()) }
        })
        b.connectButton.performClick()
        allowVpn()
        // The gateway extra must be the free server of the shown country, and the served addresses
        // are all loopback.
        val gateway = runService(CharonVpnService::class.java).getStringExtra("gateway")!!
        assertEquals(freeServer(b.changeServer.text.toString()).ipAddress, gateway)
        assertTrue(gateway.startsWith("127.0.0."))
        val connecting = home.getString(R.string.state_connecting)
        val connected = home.getString(R.string.state_connected)
        // indexOf gives -1 for a missing text, so this fails if connecting is missing or comes
        // after connected.
        assertTrue(seen.toString(), seen.indexOf(connecting) in 0 until seen.indexOf(connected))
        assertEquals(connected, status())
        assertEquals(R.drawable.ic_home_connected, shadowOf(b.connectButton.drawable).createdFromResId)
        assertTrue(DataManager.isConnected)

        // The second tap sends DISCONNECT_ACTION to the same service class and resets the status
        // to "connect".
        b.connectButton.performClick()
        assertEquals(CharonVpnService.DISCONNECT_ACTION, runService(CharonVpnService::class.java).action)
        assertEquals(home.getString(R.string.connect), status())
    }

    @Test
    fun paidUserTogglesOffOnSecondTap() {
        DataManager.free_or_paid = true
        launch()
        b.connectButton.performClick()
        allowVpn()
        runService(CharonVpnService::class.java)
        assertEquals(home.getString(R.string.state_connected), status())
        b.connectButton.performClick()
        assertEquals(CharonVpnService.DISCONNECT_ACTION, runService(CharonVpnService::class.java).action)
        assertEquals(home.getString(R.string.connect), status())
        assertFalse(DataManager.isConnected)
    }

    @Test
    fun freeUserWithAdsConnectsAfterTheReward() {
        DataManager.admob_enabled = true
        ShadowVpnService.setPrepareResult(null) // VPN consent granted on an earlier run
        launch()
        b.connectButton.performClick()
        assertNull(shadowOf(app).nextStartedService)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.yes_opt).performClick()
        // Takes queued requests until none is left and keys them by class name; the set check then
        // allows exactly these two classes.
        val started = generateSequence { shadowOf(app).nextStartedService }.associateBy { it.component!!.className }
        assertEquals(setOf(BroadcastService::class.java.name, CharonVpnService::class.java.name), started.keys)
        val vpn = started.getValue(CharonVpnService::class.java.name)
        assertEquals(freeServer(b.changeServer.text.toString()).ipAddress, vpn.getStringExtra("gateway"))
    }

    /** The rows of a country list (tall screen: all rows laid out), by country name. */
    private fun rows(list: RecyclerView): Map<String, CountryListItemBinding> {
        idle()
        return (0 until list.childCount).map { CountryListItemBinding.bind(list.getChildAt(it)) }
            .associateBy { it.countryName.text.toString() }
    }

    /** Expands [country]'s row and taps its (only) server. */
    private fun tapServer(list: RecyclerView, country: String) {
        val row = rows(list).getValue(country)
        row.countryLayout.performClick()
        idle()
        // In the served data each country has exactly one server, so its row expands to one child.
        assertEquals(1, row.serverRecyclerView.childCount)
        row.serverRecyclerView.getChildAt(0).performClick()
        idle()
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun changeServer() {
        launch()
        val before = b.changeServer.text.toString()
        b.changeServer.performClick()
        val controller = Robolectric.buildActivity(ChangeServerActivity::class.java, shadowOf(app).nextStartedActivity)
        val cs = controller.setup().get()
        val cb = ActivityChangeServerBinding.bind(cs.findViewById(R.id.mainConstraint))
        val countries = setOf("United States", "Germany", "Japan", "United Kingdom")
        assertEquals(countries, rows(cb.serverRecyclerView).keys)
        assertEquals(countries, rows(cb.serverRecyclerViewFree).keys)

        // Choosing a country other than the current one makes the change visible on the home
        // label.
        val other = (countries - before).first()
        tapServer(cb.serverRecyclerView, other)
        assertTrue(ShadowDialog.getLatestDialog() is Premium_dialog && ShadowDialog.getLatestDialog().isShowing)
        assertEquals(before, b.changeServer.text.toString())
        assertNull(shadowOf(app).nextStartedService)
        assertFalse(cs.isFinishing)

        tapServer(cb.serverRecyclerViewFree, other)
        assertEquals(other, b.changeServer.text.toString())
        assertTrue(cs.isFinishing)
        allowVpn()
        assertEquals(freeServer(other).ipAddress, shadowOf(app).nextStartedService.getStringExtra("gateway"))
    }

    @Test
    fun countdownEndsTheFreeSession() {
        launch()
        b.connectButton.performClick()
        allowVpn()
        runService(CharonVpnService::class.java)
        assertTrue(DataManager.isConnected)

        val intent = Intent(app, BroadcastService::class.java).putExtra("inputExtra", "")
        val service = Robolectric.buildService(BroadcastService::class.java, intent).create().startCommand(0, 1).get()
        idle()
        assertEquals(900000, DataManager.PREMIUM_TIME_MS)
        val counts = shadowOf(app).broadcastIntents.filter { it.action == BroadcastService.COUNTDOWN_BR }
        assertEquals(900000L, counts.first().getLongExtra("countdown", -1))
        val note = shadowOf(service).lastForegroundNotification
        assertEquals("Free usage time remaining:15m", note.extras.getString(Notification.EXTRA_TITLE))

        // idleFor moves the clock forward, so the full countdown runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15).plusSeconds(1))
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shadowOf(service).isForegroundStopped)
        assertEquals(CharonVpnService.DISCONNECT_ACTION, runService(CharonVpnService::class.java).action)
        assertEquals(home.getString(R.string.connect), status())
        assertFalse(DataManager.isConnected)
    }

    @Test
    fun latencyIsMeasuredAndPremiumIsNeverPicked() {
        launch()
        val servers = DatabaseManager.serversList
        // HomeActivity measures in the background (ServerManager.setLatency); each latency leaves 0 once measured
        AppRun.waitFor { servers.takeIf { list -> list.none { it.latency == 0L } } }
        assertTrue(servers.first { it.ipAddress == "127.0.0.1" }.latency!! > 0)

        // Premium servers get the best latency, 1, and free servers get 100, except Japan's free
        // server at 50. Picking IKEV2 must then choose Japan, so the premium ones are skipped.
        servers.forEach { it.latency = if (it.isPremium == "2") 1L else 100L }
        freeServer("Japan").latency = 50L
        b.ikev2Protocol.performClick()
        assertEquals("Japan", b.changeServer.text.toString())
        try {
            // With only premium servers left, getServer has nothing to return and gives null;
            // finally restores the full list even if the check fails.
            DatabaseManager.serversList = ArrayList(servers.filter { it.isPremium == "2" })
            assertNull(ServerManager.getServer(ServerManager.Protocol.ALL))
        } finally {
            DatabaseManager.serversList = servers
        }
    }
}
