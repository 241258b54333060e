/*
 * Each test launches the app through AppRun against a local backend that setUp starts and tearDown
 * closes, then taps home screen views and checks the results through Robolectric shadows: dialogs,
 * started intents, toasts, logs and notifications. DataManager flags and the update version are
 * process-wide, so tearDown resets them before the next test launches. The last two tests call
 * Utils.parseSpeed and Constants.sortHashMapByValue directly.
 */
package com.privorix.supervpn.vpn.free.master

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.privorix.supervpn.vpn.free.master.databinding.ActivityAccountBinding
import com.privorix.supervpn.vpn.free.master.databinding.ActivityHomeBinding
import com.privorix.supervpn.vpn.free.master.ui.AccountActivity
import com.privorix.supervpn.vpn.free.master.ui.HomeActivity
import com.privorix.supervpn.vpn.free.master.ui.Premium_dialog
import com.privorix.supervpn.vpn.free.master.ui.Utils
import com.privorix.supervpn.vpn.free.master.ui.WebViewActivity
import com.privorix.supervpn.vpn.free.master.ui.WebViewActivityTerms
import com.privorix.supervpn.vpn.free.master.util.Constants
import com.privorix.supervpn.vpn.free.master.util.vpn.server.Ikev2Server
import com.privorix.supervpn.vpn.free.master.util.vpn.server.Server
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowTrafficStats
import org.robolectric.shadows.ShadowVpnService
import org.strongswan.android.logic.CharonVpnService
import java.net.ServerSocket
import java.time.Duration

/** The home screen's jobs besides connecting and changing server, each from the HomeActivity AppRun starts. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * The proxy socket from AppRun.backend. It is bound to a free port, and closing it in tearDown
     * frees that port.
     */
    private lateinit var backend: ServerSocket
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is the link that both sharing and rating must produce; its id is the app's package
     * name, the same way AppUtils builds it.
     */
    private val STORE = "https://play.google.com/store/apps/details?id=com.privorix.supervpn.vpn.free.master"

    @Before
    fun setUp() {
        backend = AppRun.backend()
    }

    @After
    fun tearDown() {
        backend.close()
        // DataManager is a singleton that outlives each test, so a paid or connected state set
        // here would leak into the next launch.
        DataManager.free_or_paid = false
        DataManager.isConnected = false
        // Only updateDialogOnlyForNewerStoreVersion sets this property, but clearing it here keeps
        // other launches from seeing a pending update.
        System.clearProperty("appupdater.latestVersion")
    }

    /**
     * Binds the drawer layout root so the generated binding gives typed access to the home views.
     */
    private fun home(): Pair<HomeActivity, ActivityHomeBinding> {
        val home = AppRun.launch().get()
        return home to ActivityHomeBinding.bind(home.findViewById(R.id.drawerLayout))
    }

    /**
     * Collects this view and all its descendants of the given type, depth first. Dialog content is
     * found by type rather than by id, and single() fails unless exactly one match exists.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> =
        listOfNotNull(if (type.isInstance(this)) type.cast(this) else null) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } }
                ?: emptyList())

    /**
     * Moves the main looper's clock forward by ms and runs the tasks that fall due; with 0 it runs
     * only what is due already.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun premiumDialogOpensClosesAndNeverPays() {
        val (_, b) = home()
        b.clickPremiumMenu.performClick()
        val dialog = ShadowDialog.getLatestDialog() as Premium_dialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.buyButton).performClick()
        assertEquals("Buy clicked.", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<Button>(R.id.restore).performClick()
        assertEquals("Restore clicked.", ShadowToast.getTextOfLatestToast())
        assertFalse(DataManager.free_or_paid)
        dialog.findViewById<Button>(R.id.premium_close_btn).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun shareOpensChooserWithStoreLink() {
        val (_, b) = home()
        b.shareButton.performClick()
        // nextStartedActivity takes the oldest queued start, which here is the share chooser
        // wrapping the ACTION_SEND intent.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rateOpensStoreAtThresholdElseFormDeliversFeedback() {
        val (home, b) = home()
        b.rateButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val bar = dialog.window!!.decorView.all(RatingBar::class.java).single()
        bar.onRatingBarChangeListener.onRatingChanged(bar, 3f, true)
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(STORE, store.dataString)
        assertFalse(dialog.isShowing)

        // The test keeps using the first dialog's bar and window, so it relies on the button
        // showing that same dialog again.
        b.rateButton.performClick()
        bar.onRatingBarChangeListener.onRatingChanged(bar, 2f, true)
        // Below the threshold no activity is started; the dialog switches to its form, which the
        // next lines read from the same window.
        assertNull(shadowOf(app).nextStartedActivity)
        val form = dialog.window!!.decorView
        form.all(EditText::class.java).single().setText("too slow")
        form.all(Button::class.java).single { it.text == home.getString(R.string.rating_dialog_submit) }.performClick()
        assertTrue(ShadowLog.getLogsForTag("CountdownTimer").any { it.msg == "onRatingBarFormSubmit: too slow" })
        assertFalse(dialog.isShowing)
    }

    @Test
    fun drawerRowsOpenTheirPageHighlightAndClose() {
        val (home, b) = home()
        val rv = b.navigationRv
        val blue = home.getColor(R.color.colorBlue)
        for (row in listOf(1, 2, 0)) {
            // Opening without animation lets the rows be laid out after a single idle.
            home.drawerLayout.openDrawer(GravityCompat.START, false)
            idle()
            val item = rv.findViewHolderForAdapterPosition(row)!!.itemView
            val x = item.x + item.width / 2f
            val y = item.y + item.height / 2f
            // Down and up at the row's centre go to the RecyclerView itself, so the tap passes
            // through the list's own touch handling rather than a direct view click.
            val t = SystemClock.uptimeMillis()
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
            val started = shadowOf(app).nextStartedActivity
            when (row) {
                0 -> assertEquals(WebViewActivity::class.java.name, started.component?.className)
                1 -> assertEquals(WebViewActivityTerms::class.java.name, started.component?.className)
                else -> {
                    assertEquals(Intent.ACTION_CHOOSER, started.action)
                    @Suppress("DEPRECATION") val mail = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                    assertEquals(Intent.ACTION_SEND, mail.action)
                    assertTrue(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.isNotEmpty())
                }
            }
            // Right after the tap the drawer is still open, because the close is done later.
            assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START))
            // One second of clock lets the delayed close start.
            idle(1000)
            // Robolectric draws nothing, so the closing slide is settled as a frame's draw would
            home.drawerLayout.computeScroll()
            idle()
            assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START))
            // Only the tapped row may be colorBlue. For example, after tapping row 2, rows 0 and 1
            // must not be blue and row 2 must be. The cast assumes each row's background is a
            // ColorDrawable.
            for (pos in 0..2) {
                val bg = rv.findViewHolderForAdapterPosition(pos)!!.itemView.background as ColorDrawable
                assertEquals("row $pos after tapping $row", pos == row, bg.color == blue)
            }
        }
    }

    @Test
    fun trafficReadingReachesSpeedLabels() {
        ShadowTrafficStats.setTotalTxBytes(1000)
        ShadowTrafficStats.setTotalRxBytes(1000)
        // With a null prepare result, VpnService.prepare reports no consent needed, so no consent
        // screen is queued.
        ShadowVpnService.setPrepareResult(null) // VPN consent granted on an earlier run
        val (_, b) = home()
        // Frames (the ripples) then move the clock only when the test does, so one interval is 1 s
        ShadowChoreographer.setPaused(true)
        b.connectButton.performClick()
        // Robolectric does not run requested services, so the intent from the connect tap is used
        // to create and start CharonVpnService by hand.
        Robolectric.buildService(CharonVpnService::class.java, shadowOf(app).nextStartedService).create()
            .startCommand(0, 1)
        // CONNECTED waits behind the next frame: 1 ms steps start the measuring within 1 ms of the clock
        repeat(100) { if (!DataManager.isConnected) idle(1) }
        assertTrue(DataManager.isConnected)
        assertEquals(View.VISIBLE, b.kbS.visibility)
        ShadowTrafficStats.setTotalTxBytes(1000 + 1536)
        ShadowTrafficStats.setTotalRxBytes(1000 + 3 * 1024 * 1024)
        // One second of clock is one measuring interval, and with the totals changed a reading is
        // taken.
        idle(1000)
        // The labels may be set by work posted back from another thread, so waitFor keeps idling
        // until the download text appears.
        AppRun.waitFor { b.downloadSpeedText.text.toString().takeIf { it == "3.0 MB/s" } }
        assertEquals("1.5 kB/s", b.uploadSpeedText.text.toString())
        assertEquals(View.GONE, b.kbS.visibility)
        assertEquals(View.GONE, b.kbSs.visibility)
    }

    @Test
    fun updateDialogOnlyForNewerStoreVersion() {
        // The dialog must appear for 1.0.10 but not for 1.0.7, so versions are compared part by
        // part as numbers; as plain strings "1.0.10" sorts before "1.0.7".
        System.setProperty("appupdater.latestVersion", "1.0.7")
        home()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        System.setProperty("appupdater.latestVersion", "1.0.10")
        home()
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("New update available!", shadowOf(dialog).title.toString())
    }

    @Test
    fun bannerForFreeUserOnly() {
        // The banner is decided at launch, so the paid case needs a second home() after
        // free_or_paid is set.
        assertEquals(View.VISIBLE, home().second.banner.visibility)
        DataManager.free_or_paid = true
        assertEquals(View.GONE, home().second.banner.visibility)
    }

    @Test
    fun notificationServicePostsNotificationOpeningHome() {
        // Creating the service alone must post exactly one notification, whose content intent
        // opens HomeActivity.
        Robolectric.buildService(NotificationService::class.java).create()
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val note = shadowOf(nm).allNotifications.single()
        assertEquals(HomeActivity::class.java.name, shadowOf(note.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun accountBackClosesAndRestoreToasts() {
        // AccountActivity is built on its own, without going through the home screen.
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        // The account layout's root is the first child of the content frame.
        val b = ActivityAccountBinding.bind(account.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        b.resotrePurchaseButton.performClick()
        assertEquals("Restore Purchase clicked.", ShadowToast.getTextOfLatestToast())
        b.backIcon.performClick()
        assertTrue(account.isFinishing)
    }

    @Test
    fun parseSpeedInBytesAndBits() {
        // 1023 stays below the 1024 step, so it is shown as whole bytes. In bits, 112.5 × 8 = 900
        // stays below 1000, 125 × 8 = 1000 gives "1.0 kb/s", and 1e9 × 8 divided by 1000 three
        // times gives "8.0 Gb/s".
        assertEquals("0 B/s", Utils.parseSpeed(0.0, false))
        assertEquals("1023 B/s", Utils.parseSpeed(1023.0, false))
        assertEquals("1.5 MB/s", Utils.parseSpeed(1.5 * 1024 * 1024, false))
        assertEquals("900 b/s", Utils.parseSpeed(112.5, true))
        assertEquals("1.0 kb/s", Utils.parseSpeed(125.0, true))
        assertEquals("8.0 Gb/s", Utils.parseSpeed(1e9, true))
    }

    @Test
    fun countriesSortedByLowestLatency() {
        // Every server field is fixed except country and latency, the only inputs the sort reads.
        fun server(country: String, latency: Long?): Server =
            Ikev2Server(1, "s", "IKEV2", country, "c", "u", "p", "127.0.0.1", "127.0.0.1", "0", "0", "1", 0)
                .apply { this.latency = latency }
        val map = hashMapOf(
            "Zed" to listOf(server("Zed", 300), server("Zed", 20)),
            "Amber" to listOf(server("Amber", 20)),
            "None" to listOf(server("None", null)),
            "Mid" to listOf(server("Mid", null), server("Mid", 50))
        )
        // Amber and Zed both have a lowest latency of 20, and the tie is broken by name. Mid's
        // null is skipped, leaving 50. None has no latency at all, so it sorts last.
        assertEquals(listOf("Amber", "Zed", "Mid", "None"), Constants.sortHashMapByValue(map).keys.toList())
    }
}
