/*
 * Runs the main VPN screen around one connect button whose tag, "connect" or "disconnect", decides
 * whether a tap starts or stops the tunnel. Around it sit server selection, a navigation drawer,
 * speed readouts and ads. A tap goes through onClick, which, depending on DataManager flags,
 * either asks for VPN consent directly or goes through an ad dialog and a rewarded ad whose reward
 * callback calls connectStatus. VpnManager reports progress back through onStateChange, which
 * switches between the connected, connecting and disconnected layouts, while countdown broadcasts
 * from BroadcastService reach updateGUI and disconnect at zero. onDestroy saves the button tag and
 * server details to Prefs, and onCreate reads them back after building the speed measurer and
 * context that the UI methods depend on.
 */
package com.privorix.supervpn.vpn.free.master.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.View.OnClickListener
import android.widget.Button
import android.widget.RelativeLayout

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privorix.supervpn.vpn.free.master.BroadcastService
import com.privorix.supervpn.vpn.free.master.DataManager
import com.privorix.supervpn.vpn.free.master.R
import com.privorix.supervpn.vpn.free.master.databinding.ActivityHomeBinding
import com.privorix.supervpn.vpn.free.master.firebase.DatabaseManager
import com.privorix.supervpn.vpn.free.master.manager.ActivityManager
import com.privorix.supervpn.vpn.free.master.manager.ServerManager
import com.privorix.supervpn.vpn.free.master.manager.ServerManager.Protocol
import com.privorix.supervpn.vpn.free.master.manager.VpnManager
import com.privorix.supervpn.vpn.free.master.manager.VpnManager.OnVpnStateChange
import com.privorix.supervpn.vpn.free.master.ui.ChangeServerActivity.OnServerLocationChange
import com.privorix.supervpn.vpn.free.master.util.AppUtils
import com.privorix.supervpn.vpn.free.master.util.Constants
import com.privorix.supervpn.vpn.free.master.util.Logger
import com.privorix.supervpn.vpn.free.master.util.SharedPreferencesManager
import com.privorix.supervpn.vpn.free.master.util.navigateToActivity
import com.privorix.supervpn.vpn.free.master.util.vpn.server.Server
import com.codemybrainsout.ratingdialog.RatingDialog
import com.github.javiersantos.appupdater.AppUpdaterUtils
import com.github.javiersantos.appupdater.enums.AppUpdaterError
import com.github.javiersantos.appupdater.enums.UpdateFrom
import com.github.javiersantos.appupdater.objects.Update
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.appbar.AppBarLayout
import com.pixplicity.easyprefs.library.Prefs

import android.view.inputmethod.InputMethodManager

import org.jetbrains.anko.doAsync

/**
 * Serves as the listener for its own view clicks, for VpnManager state changes and for server
 * picks from ChangeServerActivity, so all three flows end in methods of this class.
 */
class HomeActivity : AppCompatActivity(), OnClickListener, OnVpnStateChange,
    OnServerLocationChange {
    /**
     * Set to true only when the state callback reports 1; nothing in this class sets it back to
     * false.
     */
    private var vpnConnected: Boolean = false
    /**
     * Nullable, so views reached through binding are accessed with ?. and the access is skipped
     * before onCreate inflates the layout.
     */
    private var binding:ActivityHomeBinding?=null

    private lateinit var shareButton: Button
    private lateinit var rateButton: Button
    /**
     * Created in onCreate before any UI state method runs; connectedUI and disconnectedUI start
     * and stop it, and calling them before that assignment would throw for an uninitialized
     * lateinit.
     */
    private lateinit var mTrafficSpeedMeasurer: TrafficSpeedMeasurer
    private lateinit var ratingDialog: RatingDialog
    var PACKAGE_NAME: String? = null
    private lateinit var vpnManager: VpnManager
    lateinit var drawerLayout: DrawerLayout
    private lateinit var toggle: ActionBarDrawerToggle

    private val logTag = "CountdownTimer"
    /**
     * The server the connect button will use; it stays null until the startup ikev2Protocol click
     * or onChange sets it, and connectVpn returns early while it is null.
     */
    private var server: Server? = null
    private var SHOW_SPEED_IN_BITS = false
    var remotePre: Long = 0
    var vpnTimePremium: Long = 0
    var vpnConnectionDuration: Long = 0
    private var timer: CountDownTimer? = null
    private var timerTwo: CountDownTimer? = null
    private var interstitialAd: InterstitialAd? = null
    private var vpnState = 1
    /**
     * These four hold the previous session's details read from Prefs, or the current server's
     * values copied at the end of onCreate.
     */
    private var serverIp: String = ""
    private var serverLatency: Long? = 0
    private var serverCountry: String = ""
    private var serverProtocol: String = ""
    /**
     * The protocol name handed to ChangeServerActivity; only the ikev2Protocol click assigns it,
     * and always to IKEV2.
     */
    private var selectedProtocol: Protocol = Protocol.IKEV2
    var listserver: ArrayList<Server> = ArrayList()
    private lateinit var adapter: NavigationRVAdapter

    /**
     * Drawer entries; their indices 0 to 2 are the positions that the drawer touch listener in
     * onCreate switches on.
     */
    private var items = arrayListOf<NavigationItemModel>(
        NavigationItemModel(R.drawable.ic_privacy_policy_icon, "Privacy & Policy"),
        NavigationItemModel(R.drawable.ic_terms_icon, "Terms"),
        NavigationItemModel(R.drawable.ic_support_icon, "Support")
    )
    private var context: Context? = null
    private var mBannermBanner: AdView? = null
    private lateinit var mBanner: AdView
    lateinit var adRequest: AdRequest
    /**
     * Points at this activity from onCreate on; the server picker branches of onClick dereference
     * it with !!, so it must be set before the picker can open.
     */
    private var onServerLocationChange: OnServerLocationChange? = null
    /**
     * Null whenever no ad has finished loading or the last one has been shown; showRewardedAd
     * checks it before showing.
     */
    var rewardedVideoAd: RewardedAd? = null
    private lateinit var yesBtn: Button

    /**
     * Builds the rating dialog once during onCreate; the rate button only shows it, so
     * ratingDialog must exist before that button is tapped. Rating changes and submitted feedback
     * are only logged.
     */
    private fun rateApp() {
        ratingDialog = RatingDialog.Builder(this)
            .icon(R.mipmap.ic_launcher_round)
            .threshold(3)
            .title(R.string.rating_dialog_experience, R.color.primaryTextColor)
            .positiveButton(
                R.string.rating_dialog_maybe_later,
                R.color.colorPrimary,
                R.drawable.ic_terms_black
            )
            .negativeButton(R.string.rating_dialog_never, R.color.secondaryTextColor)
            .formTitle(R.string.app)

            .formHint(R.string.rating_dialog_suggestions)
            .feedbackTextColor(R.color.feedbackTextColor)
            .formSubmitText(R.string.rating_dialog_submit)
            .formCancelText(R.string.rating_dialog_cancel)
            .ratingBarColor(R.color.ratingBarColor)
            .playstoreUrl("https://play.google.com/store/apps/details?id=com.privorix.supervpn.vpn.free.master")

            .onRatingChanged { rating, thresholdCleared ->
                Log.i(
                    logTag,
                    "onRatingChanged: $rating $thresholdCleared"

                )
            }
            .onRatingBarFormSubmit { feedback ->
                Log.i(
                    logTag,
                    "onRatingBarFormSubmit: $feedback"
                )
            }
            .build()
    }

    /**
     * Starts an asynchronous load of one rewarded ad into rewardedVideoAd. A failed load, a
     * dismissal and a failure to show all call this again, so a fresh ad is requested whenever the
     * previous one is gone.
     */
    fun loadRewardedAd() {
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            this,
            Constants.ADS_REWARD,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(logTag, "Ad wasn't loaded")
                    rewardedVideoAd = null
                    // Requests again straight away, so loading continues until an ad arrives.
                    loadRewardedAd()
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    Log.d(logTag, "Ad was loaded.")
                    rewardedVideoAd = rewardedAd
                    // The callback is attached when the ad loads so that dismissal and show errors
                    // can trigger the next load.
                    rewardedVideoAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                Log.d(logTag, "Ad was dismissed.")
                                loadRewardedAd()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                Log.d(logTag, "Ad failed to show.")
                                loadRewardedAd()
                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.d(logTag, "Ad showed fullscreen content.")
                                // The shown ad can't be reused
                                rewardedVideoAd = null
                            }
                        }
                }
            })
    }

    /**
     * Runs the connect-or-disconnect decision after a reward is earned. Unlike the other connect
     * paths, it starts the countdown service before connecting, but only when no consent screen is
     * needed; after consent, onActivityResult connects without starting it.
     */
    private fun connectStatus() {
        if (binding?.connectButton?.tag == "connect") {

            val intent =
                vpnManager.prepareVpn()
            if (intent != null) {
                // Request code 111 is matched in onActivityResult, which connects once the user
                // grants VPN permission.
                startActivityForResult(intent, 111)
            } else {
                handleStartTimer()
                connectVpn()
            }
        } else {

            disconnectVpn()
        }
    }

    /**
     * If no ad is loaded yet, the tap that came through the dialog only starts a new load and the
     * VPN is left unchanged, so the user has to try again.
     */
    private fun showRewardedAd() {
        if (rewardedVideoAd != null) {
            // The lambda is the reward callback, so the VPN toggles only when the user earns the
            // reward, not when the ad merely closes.
            rewardedVideoAd?.show(this) { // Handle the reward.
                connectStatus()
            }
        } else {
            Log.d(logTag, "The rewarded ad wasn't ready yet.")
            loadRewardedAd()
        }
    }

    /**
     * Builds a new adapter with the new highlighted row instead of updating the existing one.
     */
    private fun updateAdapter(highlightItemPos: Int) {
        adapter = NavigationRVAdapter(items, highlightItemPos)
        findViewById<RecyclerView>(R.id.navigation_rv).adapter = adapter
        adapter.notifyDataSetChanged()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Lets the drawer toggle handle the home button tap that opens or closes the drawer.
        if (toggle.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When DataManager.free_or_paid is true the banner container is hidden, and when it is false
     * the container is shown; both branches post to the UI thread, so the method can be called
     * from any thread.
     */
    private fun hideAd() {
        if (DataManager.free_or_paid)
            runOnUiThread {
                mBanner.isEnabled = false
                findViewById<RelativeLayout>(R.id.banner).visibility = View.GONE
            }
        else
            runOnUiThread {
                mBanner.isEnabled = true
                findViewById<RelativeLayout>(R.id.banner).visibility = View.VISIBLE

            }
    }

    private fun setupClickListeners() {

        // All of these share onClick, which tells them apart by view id.
        binding?.clickPremiumMenu?.setOnClickListener(this)

        binding?.shareButton?.setOnClickListener(this)
        binding?.rateButton?.setOnClickListener(this)
        binding?.changeServerlyt2?.setOnClickListener(this)
        binding?.changeServer?.setOnClickListener(this)
        binding?.connectButton?.setOnClickListener(this)
        binding?.ikev2Protocol?.setOnClickListener(this)

    }

    /**
     * The label shows the saved server country, not the server chosen in this session.
     */
    private fun checkPreviousVpnConnection() {
        //Check if Previous VPN was Still Connected
        if (binding?.connectButton?.tag == "connect") {
            disconnectedUI()
        } else {
            connectedUI()
            // change Previous VPN Details
            serverIp = Prefs.getString("serverIp", "")
            serverLatency = Prefs.getLong("serverLatency", 0)
            serverCountry = Prefs.getString("serverCountry", serverCountry)
            val selectedServerFlag: Int = Prefs.getInt("selectedServerFlag", R.drawable.america)
            serverProtocol = Prefs.getString("selectedProtocol", Protocol.ALL.name)

            // Maps the stored name back to an enum, and any unknown value becomes ALL; here only
            // the button color matters, and the returned value is discarded.
            activeServerProtocol(
                if (serverProtocol == Protocol.IKEV2.name) Protocol.IKEV2
                else if (serverProtocol == Protocol.OVPNTCP.name) Protocol.OVPNTCP
                else if (serverProtocol == Protocol.OVPNUDP.name) Protocol.OVPNUDP
                else Protocol.ALL
            )

            binding?.changeServer?.text = serverCountry
            binding?.ivFlag?.setImageResource(selectedServerFlag)
        }
    }


    /**
     * One handler for every registered view; each branch compares the view's id with a binding
     * view's id. Both server picker views open the same ChangeServerActivity and pass this
     * activity as the listener that receives the chosen server in onChange.
     */
    override fun onClick(view: View?) {

        when (view?.id) {
            // server is only set once the startup ikev2Protocol click or an onChange has run. If
            // the app started offline or with an empty server list, there is none and a tap does
            // nothing.
            binding?.changeServerlyt2?.id -> ChangeServerActivity.instance(
                this,
                server ?: return,
                selectedProtocol.name,
                onServerLocationChange!!
            )

            binding?.changeServer?.id -> ChangeServerActivity.instance(
                this,
                server ?: return,
                selectedProtocol.name,
                onServerLocationChange!!
            )
              binding?.connectButton?.id -> {


                // When DataManager.free_or_paid is true, this toggle skips the ads and the
                // countdown service entirely. When the tag is "connect" and consent is already
                // granted, the inner check sees "connect" and so calls connectVpn.
                if (DataManager.free_or_paid)  {
                    if (binding?.connectButton?.tag == "connect") {
                        val intent =

                            vpnManager.prepareVpn()
                        if (intent != null) {
                            startActivityForResult(intent, 111)
                        } else {
                            if (binding?.connectButton?.tag=="disconnect") {
                                disconnectVpn()

                            } else {

                                connectVpn()
                            }
                        }
                    } else {
                        // Here the tag is not "connect", so a "disconnect" tag stops the VPN and
                        // any other value connects.
                        if (binding?.connectButton?.tag=="disconnect") {
                            disconnectVpn()

                        } else {

                            connectVpn()
                        }
                    }

                    return
                }

                else if (DataManager.admob_enabled && !DataManager.free_or_paid) {
                    // With ads enabled for a free user, connecting goes through the ad dialog, and
                    // disconnecting also stops the countdown service started for the session.
                    if (binding?.connectButton?.tag == "connect") {

                        // showDialog only opens the offer; the actual connect happens later, in
                        // connectStatus, after the reward.
                        showDialog()
                    } else {
                        if (binding?.connectButton?.tag=="disconnect") {
                            disconnectVpn()
                            handleCancelTimer()
                        }
                    }
                } else {
                    // With ads disabled, a free user toggles on the button tag, after the VPN
                    // consent when it is needed.
                    if (binding?.connectButton?.tag == "connect") {
                        val intent = vpnManager.prepareVpn()
                        if (intent != null) {
                            startActivityForResult(intent, 111)
                        } else {
                            connectVpn()
                        }
                    } else {
                        disconnectVpn()
                    }
                }
            }
             binding?.shareButton?.id -> {
                AppUtils.shareApp(this)
            }
            binding?.rateButton?.id -> {
                // ratingDialog was built by rateApp during onCreate.
                ratingDialog.show()
            }

            binding?.clickPremiumMenu?.id -> {

                // Opens the premium screen as a full-screen dialog and closes the drawer that
                // holds the menu entry.
                val premiumDialog = Premium_dialog(
                    this,
                    android.R.style.Theme_Black_NoTitleBar_Fullscreen

                )
                premiumDialog.show()
                drawerLayout.close()


            }
             // onCreate also triggers this branch through performClick when the device is online
             // and servers exist. It asks ServerManager for a server under the protocol that
             // activeServerProtocol returns, which is ALL, and shows its country and flag in five
             // views. The flag is read with !!, so getServer must return a server that has a flag.
             binding?.ikev2Protocol?.id -> {
                selectedProtocol = Protocol.IKEV2
                server = ServerManager.getServer(activeServerProtocol(selectedProtocol))
                binding?.changeServer?.text = server?.country
                binding?.countryName?.text = server?.country
                binding?.serverLocation?.text = server?.country
                binding?.ivFlag?.setImageResource(server?.flag!!)
                binding?.ivFlag2?.setImageResource(server?.flag!!)
            }
        }
    }



    /**
     * Starts BroadcastService, whose countdown broadcasts reach updateGUI. From Android O onward
     * it is started as a foreground service, because background service starts are restricted
     * there.
     */
    fun handleStartTimer() {
        val serviceIntent = Intent(this, BroadcastService::class.java)
        serviceIntent.putExtra("inputExtra", "")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this, serviceIntent)
        } else {
            startService(serviceIntent)
        }
    }

    /**
     * Stopping the service ends the countdown broadcasts, so updateGUI no longer triggers a
     * disconnect.
     */
    fun handleCancelTimer() {
        val serviceIntent = Intent(this, BroadcastService::class.java)
        stopService(serviceIntent)
    }

    /**
     * Registered in onResume and unregistered in onPause, so countdown updates are handled only
     * while the activity is in the foreground.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            this@HomeActivity.updateGUI(intent)
        }
    }

    /**
     * onPause has normally unregistered the receiver already; unregistering twice throws
     * IllegalArgumentException, which the catch absorbs.
     */
    override fun onStop() {
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (ignored: Exception) {
        }
        super.onStop()
    }

    /**
     * Splits the remaining milliseconds into hours, minutes and seconds and disconnects once all
     * three reach zero. For 3,725,000 ms, seconds are 3725 % 60 = 5, minutes 62 % 60 = 2 and hours
     * 1, so nothing happens. Any value under 1000 ms gives 0, 0, 0 and disconnects. An intent that
     * has extras but no countdown key reads 0 and also disconnects.
     */
    private fun updateGUI(intent: Intent) {
        if (intent.extras != null) {
            val millisUntilFinished = intent.getLongExtra("countdown", 0)
            println("longintent: " + millisUntilFinished)
            val seconds = millisUntilFinished / 1000 % 60
            val minutes = millisUntilFinished / (1000 * 60) % 60
            val hours = millisUntilFinished / (1000 * 60 * 60) % 60
            val time = "$hours : $minutes : $seconds"

            if (hours <= 0 && minutes <= 0 && seconds <= 0) {

                disconnectVpn()
            }
        }
    }

    /**
     * Only request 111 with RESULT_OK connects; a declined consent leaves the tag on "connect" and
     * nothing else happens.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 111) {

                connectVpn()
            }
        }
    }

    /**
     * The tag flips to "disconnect" before connecting, so the next tap disconnects even while the
     * state is still connecting. Without a selected server (offline start or empty list) nothing
     * happens.
     */
    private fun connectVpn() {
        val server = server ?: return
        binding?.connectButton?.tag = "disconnect"
        vpnManager.connect(server, this)
        Prefs.putLong("vpnConnectionTimestamp", System.currentTimeMillis())

    }

    /**
     * Shows the ad offer dialog. Only the yes button is wired: it starts the rewarded ad and then
     * dismisses the dialog, and closing the dialog any other way leaves the VPN untouched.
     */
    private fun showDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.ads_custom_dialog)
        // A transparent background (color 0) lets the layout's own shape show in place of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        yesBtn = dialog.findViewById(R.id.yes_opt)
        yesBtn.setOnClickListener {
            showRewardedAd()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The tag flips first, so the next tap connects even before VpnManager reports the
     * disconnected state.
     */
    private fun disconnectVpn() {
        binding?.connectButton?.tag = "connect"
        vpnManager.disconnect()
    }

    /**
     * Runs for state 1, and at startup when the restored tag says a VPN is running. It swaps the
     * ripple animations, re-enables the button and starts the speed measurer; the label shows the
     * retry text instead when isOnline finds no connected network.
     */
    private fun connectedUI() {

        binding?.ripples?.startRippleAnimation()
        binding?.ripple2?.stopRippleAnimation()
        binding?.connectButton?.visibility = View.VISIBLE

        binding?.connectButton?.isClickable = true
        this.mTrafficSpeedMeasurer.startMeasuring()

        binding?.vpnConnectionStatus?.text = resources.getString(R.string.state_connected)
        binding?.connectButton?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_home_connected
            )
        )
        if (isOnline()) {
            binding?.vpnConnectionStatus?.text = resources.getString(R.string.state_connected)

        } else {
            binding?.vpnConnectionStatus?.text = getString(R.string.retry)

        }

    }

    /**
     * Hides and disables the button for as long as the connecting state lasts, so no second tap
     * can start another connect or disconnect in the meantime.
     */
    private fun connectingUI() {

        binding?.ripple2?.startRippleAnimation()

        binding?.connectButton?.visibility = View.INVISIBLE
        binding?.connectButton?.isClickable = false
        binding?.vpnConnectionStatus?.text = resources.getString(R.string.state_connecting)

    }

    /**
     * The picker that onCreate hid when no servers were available is restored only when the "no
     * server" view is showing and a server has been chosen since.
     */
    private fun disconnectedUI() {
        if (binding?.noserver?.visibility == View.VISIBLE && server != null) {
            binding?.noserver?.visibility = View.GONE
            binding?.changeServer?.visibility = View.VISIBLE
        }
        binding?.ripples?.stopRippleAnimation()
        binding?.ripple2?.stopRippleAnimation()

        mTrafficSpeedMeasurer.stopMeasuring()
        binding?.connectButton?.visibility = View.VISIBLE
        binding?.connectButton?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_home_off
            )
        )
        // DataManager.isConnected is cleared only when a network and a server are available.
        // Otherwise it keeps its previous value and the label shows the retry text.
        if (isOnline() && server != null) {
            binding?.vpnConnectionStatus?.text = resources.getString(R.string.connect)
            DataManager.isConnected = false
        } else {
            binding?.vpnConnectionStatus?.text = getString(R.string.retry)

        }

    }

    /**
     * Maps VpnManager states: 0 clears the speed readouts, 1 is connected, 2 is connecting, and
     * any other value shows the disconnected layout. State 1 needs a current server that has a
     * flag, because the flag is read with !!.
     */
    override fun onStateChange(state: Int) {
        when (state) {
            0 -> {
                binding?.downloadSpeedText?.text = "0 kb/s"
                binding?.uploadSpeedText?.text = "0 kb/s"
            }
            1 -> {
                this.vpnConnected = true
                binding?.countryName?.text = server?.country
                binding?.serverLocation?.text = server?.country
                binding?.ivFlag2?.setImageResource(server?.flag!!)
                connectedUI()

            }
            2 -> {
                binding?.serverLocation?.text = server?.country
                connectingUI()
            }
            else -> {
                disconnectedUI()
            }
        }
    }

    companion object {
        private const val TAG = "HomeActivity"


    }

    /**
     * Saves the tag and the current server so the next onCreate can restore the connected layout.
     * When server is null, the string keys receive null and the latency and flag keys keep their
     * old values.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTrafficSpeedMeasurer.stopMeasuring()

        // tag.toString() writes the string "null" when the binding or the tag is missing.
        Prefs.putString("connectionTag", binding?.connectButton?.tag.toString())
        Prefs.putString("serverIp", server?.ipAddress)
        server?.latency?.let { Prefs.putLong("serverLatency", it) }
        Prefs.putString("serverCountry", server?.country)
        server?.flag?.let { Prefs.putInt("selectedServerFlag", it) }
        Prefs.putString("selectedProtocol", server?.protocol)
        ActivityManager.getInstance().onDestroy()
    }

    /**
     * Pairs with onResume: the speed listener and the countdown receiver are attached only while
     * the activity is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        mTrafficSpeedMeasurer.removeListener(mStreamSpeedListener)
        unregisterReceiver(broadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        mTrafficSpeedMeasurer.registerListener(mStreamSpeedListener)

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app, such as
        // the service's countdown.
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            IntentFilter(BroadcastService.COUNTDOWN_BR),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * The order here matters. The speed measurer and context are set before any call that reaches
     * connectedUI, disconnectedUI or activeServerProtocol. The click listeners are attached before
     * the ikev2Protocol performClick, so that click selects a server. The button tag is restored
     * before checkPreviousVpnConnection reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.connectButton?.isClickable = true
        rateButton = findViewById(R.id.rateButton)
        shareButton = findViewById(R.id.shareButton)
        drawerLayout = findViewById(R.id.drawerLayout)
        mTrafficSpeedMeasurer =
            TrafficSpeedMeasurer(TrafficSpeedMeasurer.TrafficType.ALL)
        binding?.kbS?.visibility = View.VISIBLE
        binding?.kbSs?.visibility = View.VISIBLE
        PACKAGE_NAME = applicationContext.packageName
        println(PACKAGE_NAME)
        println("packaage_name")

        val toolbar = findViewById<Toolbar>(R.id.activity_main_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Clearing the outline provider removes the shadow that the app bar's elevation would
        // otherwise draw.
        findViewById<AppBarLayout>(R.id.activity_main_appbarlayout).outlineProvider =
            null

        SharedPreferencesManager.init(this)

        rateApp()
        findViewById<RecyclerView>(R.id.navigation_rv).layoutManager =
            LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.navigation_rv).setHasFixedSize(true)

        //navigation view click
        findViewById<RecyclerView>(R.id.navigation_rv).addOnItemTouchListener(
            RecyclerTouchListener(
                this,
                object : ClickListener {
                    override fun onClick(
                        view: View,
                        position: Int
                    ) {
                        // Position 0 opens the privacy page, 1 the terms page and 2 a mail
                        // chooser; a failure to launch the chooser is swallowed.
                        when (position) {
                            0 -> {

                                navigateToActivity(this@HomeActivity, WebViewActivity::class.java)
                            }
                            1 -> {
                                navigateToActivity(
                                    this@HomeActivity,
                                    WebViewActivityTerms::class.java
                                )
                            }
                            2 -> {
                                try {
                                    val support = Intent(Intent.ACTION_SEND)
                                    support.type = "text/plain"
                                    support.putExtra(
                                        Intent.EXTRA_EMAIL,
                                        arrayOf("feedback@vpnsupport.example")
                                    )
                                    support.putExtra(
                                        Intent.EXTRA_SUBJECT,
                                        "Share your feedback"
                                    )
                                    startActivity(
                                        Intent.createChooser(support, "Sending mail...")
                                    )
                                } catch (ignored: Exception) {
                                }
                            }
                        }
                        // The highlight moves to the tapped row for every position other than 4
                        // and 6.
                        if (position != 6) {
                            if (position != 4) {
                                updateAdapter(position)
                            }
                        }

                        val handler =
                            Handler(Looper.getMainLooper())

                        handler.postDelayed({
                            drawerLayout.closeDrawer(
                                GravityCompat.START
                            )
                        }, 200)
                    }
                })
        )

        updateAdapter(0)
        // The toggle ties the toolbar's home button to the drawer and hides the soft keyboard
        // whenever the drawer finishes opening or closing.
        toggle = object : ActionBarDrawerToggle(
            this,
            drawerLayout,
            findViewById(R.id.activity_main_toolbar),
            R.string.app,
            R.string.netstatus
        ) {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                try {
                    val inputMethodManager: InputMethodManager = getSystemService(
                        INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        currentFocus?.windowToken,
                        0
                    )
                } catch (e: Exception) {
                    e.stackTrace
                }
            }

            override fun onDrawerOpened(drawerView: View) {

                super.onDrawerOpened(drawerView)
                try {
                    val inputMethodManager: InputMethodManager = getSystemService(
                        INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    // With no focused view, currentFocus!! throws, and the catch swallows it and
                    // leaves the keyboard as it is.
                    inputMethodManager.hideSoftInputFromWindow(
                        currentFocus!!.windowToken,
                        0
                    )
                } catch (e: Exception) {
                    e.stackTrace
                }
            }
        }
        drawerLayout.addDrawerListener(toggle)
        // syncState draws the toolbar indicator to match the drawer's current open or closed
        // state.
        toggle.syncState()
        // Asks Google Play for a newer version; the listener shows a dialog only when one exists.
        updateAvailable()
        MobileAds.initialize(this) {}
        context = this@HomeActivity
        onServerLocationChange = this@HomeActivity

        setupClickListeners()

        // VpnManager receives this activity twice, along with ServerManager.certificates, and
        // reports its states back to onStateChange through the listener set next.
        vpnManager = VpnManager(
            this, this,
            ServerManager.certificates
        )
        vpnManager.setOnVpnStateChange(this)


        // With a network and a non-empty server list, the simulated click picks a server.
        // Otherwise the picker is swapped for the no-server view, which disconnectedUI reverses
        // once a server exists.
        if (isOnline() && !DatabaseManager.serversList.isEmpty()) {
            binding?.ikev2Protocol?.performClick()
        } else {
            binding?.changeServer?.visibility = View.GONE
            binding?.noserver?.visibility = View.VISIBLE
            binding?.vpnConnectionStatus?.text = getString(R.string.retry)

        }

        // The banner is built in code and added to the banner container; hideAd then decides
        // whether that container is visible.
        mBanner = AdView(this)
        mBanner.setAdSize(AdSize.BANNER)
        mBanner.adUnitId = Constants.ADS_BANNER

        val ll: RelativeLayout = findViewById(R.id.banner)
        ll.addView(mBanner)

        val adRequest: AdRequest = AdRequest.Builder().build()
        mBanner.loadAd(adRequest)


        loadRewardedAd()


        // Runs ServerManager.setLatency on a background thread so that onCreate is not held up by
        // it.
        doAsync {
            ServerManager.setLatency()
        }

        hideAd()

        // server?.x.toString() produces the string "null" when no server has been selected.
        serverIp = server?.ipAddress.toString()
        serverLatency = server?.latency
        serverCountry = server?.country.toString()
        serverProtocol = server?.protocol.toString()
        // The tag saved by onDestroy defaults to "connect" when nothing was stored.
        binding?.connectButton?.tag = Prefs.getString("connectionTag", "connect")
        // A stored "disconnect" tag is stale when no VPN is running
        if (!isVpnActive(this)) {
            binding?.connectButton?.tag = "connect"
        }
        checkPreviousVpnConnection()
        ActivityManager.getInstance().onCreate()
    }

    /**
     * Speed callbacks are posted to the UI thread before they touch views. Each reading hides the
     * kb/s placeholders and shows the upload and download speeds formatted by Utils.parseSpeed,
     * with SHOW_SPEED_IN_BITS false.
     */
    private val mStreamSpeedListener =
        ITrafficSpeedListener { streamUp: Double, streamDown: Double ->
            runOnUiThread {
                val streamUpUnit = Utils.parseSpeed(streamUp, SHOW_SPEED_IN_BITS)
                val streamDownUnit = Utils.parseSpeed(streamDown, SHOW_SPEED_IN_BITS)
                binding?.kbS?.visibility = View.GONE
                binding?.kbSs?.visibility = View.GONE
                binding?.downloadSpeedText?.text = streamDownUnit
                binding?.uploadSpeedText?.text = streamUpUnit

            }
        }

    /**
     * Colors the ikev2Protocol button white and then blue, and returns Protocol.ALL for every
     * input, so callers that use the result always look up servers across all protocols.
     */
    private fun activeServerProtocol(protocol: Protocol): Protocol {
        binding?.ikev2Protocol?.setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
        return when (protocol) {

            Protocol.IKEV2 -> {
                binding?.ikev2Protocol?.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.colorBlue
                    )
                )
                Protocol.ALL
            }
            else -> {
                binding?.ikev2Protocol?.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.colorBlue
                    )
                )
                Protocol.ALL
            }
        }
    }


    /**
     * Called by ChangeServerActivity with the chosen server. The server becomes current and is
     * shown, and then the connect button is clicked through the normal onClick path. When
     * disconnected, one click starts connecting, through the ad dialog if ads apply. When
     * connected, the first click disconnects and a one-second CountDownTimer clicks again to
     * connect to the new server.
     */
    override fun onChange(server: Server) {
        Logger.d(logTag, "Server Clicked : $server")
        this@HomeActivity.server = server
        var protocol = server.protocol
        activeServerProtocol(
            if (protocol == Protocol.IKEV2.name) Protocol.IKEV2
            else if (protocol == Protocol.OVPNTCP.name) Protocol.OVPNTCP
            else if (protocol == Protocol.OVPNUDP.name) Protocol.OVPNUDP
            else Protocol.ALL
        )

        binding?.changeServer?.text = server.country
        // flag!! requires every chosen server to have a flag.
        binding?.ivFlag?.setImageResource(server.flag!!)
        if (binding?.connectButton?.tag.toString() == "connect") {
            binding?.connectButton?.performClick()
        } else {
            binding?.connectButton?.performClick()
            object : CountDownTimer(1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    binding?.connectButton?.performClick()
                }
            }.start()
        }


    }


    /**
     * On Android M and later, only the active network is checked for the VPN transport, and a null
     * network or missing capabilities throws inside the try and yields false. Older versions scan
     * every network and return true at the first one with a VPN transport.
     */
    fun isVpnActive(context: Context): Boolean {
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(
                activeNetwork
            )
            return try {
                capabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            } catch (e: Exception) {
                false
            }
        } else {
            val networks = connectivityManager.allNetworks
            for (network in networks) {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                if (capabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * Failures are ignored. When an update exists, the dialog only informs the user and has no
     * button that starts the update.
     */
    private fun updateAvailable() {
        Log.e("updater", "called")
        val appUpdaterUtils = AppUpdaterUtils(this@HomeActivity)
            .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
            .withListener(object : AppUpdaterUtils.UpdateListener {
                override fun onSuccess(update: Update, isUpdateAvailable: Boolean) {
                    Log.e("updateAvailabe", isUpdateAvailable.toString() + "")
                    if (isUpdateAvailable) {
                        val updateDialog = AlertDialog.Builder(
                            this@HomeActivity.context,
                            R.style.AppCompatAlertDialogStyle
                        )

                            .setTitle("New update available!")
                            .setMessage(
                                "Update " + update.latestVersion + " is available to download. By downloading the latest update you will get the latest feature, improvements and bug fixes for our team."
                            )
                            .setCancelable(true)
                        updateDialog.create().show()
                    }
                }

                override fun onFailed(error: AppUpdaterError) {}
            })
        appUpdaterUtils.start()
    }

    /**
     * True only when an active network exists and reports itself connected; with no active
     * network, activeNetworkInfo is null and the result is false.
     */
    fun isOnline(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    private fun openConnectSuccessActivity(vpnState: Int) {
    }
}
