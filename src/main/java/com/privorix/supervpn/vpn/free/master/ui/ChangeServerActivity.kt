/*
 * Shows servers from ServerManager in two RecyclerViews, each grouped by country, and hands the
 * tapped server back to the caller. Callers open it through the companion's instance(), which
 * stores the current server, protocol and callback in static fields that onCreate and the adapters
 * then read. onCreate colours the screen from DataManager.isConnected, then builds the list of
 * servers flagged "2" and the list flagged "1". A tap on a "1" server, or on a "2" server while
 * DataManager.free_or_paid is true, goes to onServerLocationChange and closes the screen; any
 * other "2" tap opens Premium_dialog instead.
 */
package com.privorix.supervpn.vpn.free.master.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.privorix.supervpn.vpn.free.master.DataManager
import com.privorix.supervpn.vpn.free.master.R
import com.privorix.supervpn.vpn.free.master.adapter.ChangeCountryAdapter
import com.privorix.supervpn.vpn.free.master.adapter.InnerServerAdapter
import com.privorix.supervpn.vpn.free.master.databinding.ActivityChangeServerBinding
import com.privorix.supervpn.vpn.free.master.manager.ServerManager
import com.privorix.supervpn.vpn.free.master.manager.VpnManager
import com.privorix.supervpn.vpn.free.master.util.Constants
import com.privorix.supervpn.vpn.free.master.util.Logger
import com.privorix.supervpn.vpn.free.master.util.vpn.server.Server
import com.pixplicity.easyprefs.library.Prefs
import java.io.Serializable

class ChangeServerActivity : AppCompatActivity(), View.OnClickListener,
    InnerServerAdapter.ViewHolder.ServerListener {
    private lateinit var adapter: ChangeCountryAdapter
    private lateinit var binding: ActivityChangeServerBinding
    private var activity: Activity? = null
    private var vpnManager: VpnManager? = null
    private var serverListener: InnerServerAdapter.ViewHolder.ServerListener? = null
    private var vpnState = 1
    private var def: ColorStateList? = null
    private var paddingAdded = false
    var connectionTag: String = ""
    lateinit var gamingIcon: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeServerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        gamingIcon = findViewById(R.id.imageView14)
        // Read from Prefs, with "connect" as the fallback when nothing was saved under
        // "connectionTag".
        connectionTag = Prefs.getString("connectionTag", "connect")

        println(connectionTag)

        println("banane")

        // The connected state uses the red background and red gaming and streaming icons;
        // otherwise the blue set is used.
        if (DataManager.isConnected){
            binding.mainConstraint.setBackgroundColor(Color.parseColor("#F0726A"))

            binding.imageView14.setBackgroundResource(R.drawable.ic_gaming_red)
            binding.imageView15.setBackgroundResource(R.drawable.ic_streaming_red)

        }else{
            binding.imageView14.setBackgroundResource(R.drawable.ic_gaming_icon_blue)
            binding.imageView15.setBackgroundResource(R.drawable.ic_streaming_icon_blue)
            binding.mainConstraint.setBackgroundColor(Color.parseColor("#4B7BE5"))
        }


        activity = this
        serverListener = this

        binding.backIcon.setOnClickListener(this)

        // Both builders dereference server and selectedProtocol with !!, so instance() must have
        // set them before this activity starts, or onCreate throws.
        setupLocations(1)
        setupFreeLocations()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun setupLocations(isFree: Int) {
        val mProgressDialog = ProgressDialog(this)
        mProgressDialog.setTitle("Loading...")
        mProgressDialog.setMessage("Servers is loading, please wait")
        mProgressDialog.show()
        // The 1 passed here makes groupAllServersByCountry collect servers flagged "2", and this
        // adapter goes into serverRecyclerView.
        adapter = ChangeCountryAdapter(
            groupAllServersByCountry(1),
            server!!,
            selectedProtocol!!,
            this
        )
        binding.serverRecyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.serverRecyclerView.setAdapter(adapter)
        // The divider decoration is added only while paddingAdded is false, and the flag is shared
        // with setupFreeLocations.
        if (!paddingAdded) {
            val itemDecorator = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            itemDecorator.setDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_tiny)!!)
            binding.serverRecyclerView.addItemDecoration(itemDecorator)
            paddingAdded = true
        }
        mProgressDialog.dismiss()
    }
    private fun setupFreeLocations() {
        val mProgressDialog = ProgressDialog(this)
        mProgressDialog.setTitle("Loading...")
        mProgressDialog.setMessage("Servers is loading, please wait")
        mProgressDialog.show()
        // Passing 2 selects servers flagged "1" for serverRecyclerViewFree, and this assignment
        // replaces the adapter field set by setupLocations.
        adapter = ChangeCountryAdapter(
            groupAllServersByCountry(2),
            server!!,
            selectedProtocol!!,
            this
        )
        binding.serverRecyclerViewFree.setLayoutManager(LinearLayoutManager(this))
        binding.serverRecyclerViewFree.setAdapter(adapter)
        if (!paddingAdded) {
            val itemDecorator = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            itemDecorator.setDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_tiny)!!)
            binding.serverRecyclerViewFree.addItemDecoration(itemDecorator)
            paddingAdded = true
        }
        mProgressDialog.dismiss()
    }

    // isFree == 2 collects servers flagged "1", any other value collects servers flagged "2"
    private fun groupAllServersByCountry(isFree: Int): HashMap<String, List<Server>> {
        val map = HashMap<String, List<Server>>()
        val totalServers = ServerManager.getTotalServers()

        // Each matching server is appended to its country's list, which is created the first time
        // that country appears. For example, A and B in country X flagged "1" plus C in Y flagged
        // "2" give {X: [A, B]} when isFree is 2.
        for (allServer in totalServers) {
            if (isFree == 2){
                if (allServer.isPremium == "1"){
                    val country = allServer.country
                    // The cast to MutableList holds because every value put into this map is an
                    // ArrayList created in the branch below.
                    if (map.containsKey(country)){
                        (map[country]!! as MutableList<Server>).add(allServer)
                    }else{
                        val serversList = ArrayList<Server>()
                        serversList.add(allServer)
                        map[country] = serversList
                    }
                }
            }else{
                if (allServer.isPremium == "2"){
                    val country = allServer.country
                    if (map.containsKey(country)){
                        (map[country]!! as MutableList<Server>).add(allServer)
                    }else{
                        val serversList = ArrayList<Server>()
                        serversList.add(allServer)
                        map[country] = serversList
                    }
                }
            }
        }

        // Ordering is left to Constants.sortHashMapByValue, and its result is what the adapter
        // receives; each of its keys is logged under TAG.
        val sortedMap = Constants.sortHashMapByValue(map)

        for (s in sortedMap.keys) {
            Logger.d(TAG, s)
        }

        return sortedMap
    }

    override fun onClick(view: View?) {
        // Only the back icon registers this listener, so clicks on any other view fall through
        // with no action.
        if (view?.id == binding.backIcon.id) {
            onBackPressed()
        }
    }

    /**
     * Flag "1" servers are always accepted, and flag "2" servers need DataManager.free_or_paid to
     * be true. A server with any other flag is ignored.
     */
    override fun onServerClick(server: Server) {
       if (server.isPremium == "1"){
           onServerLocationChange?.onChange(server)
           onBackPressed()

       }else{
           if (server.isPremium == "2"){

               if (DataManager.free_or_paid){

                   onServerLocationChange?.onChange(server)
                   onBackPressed()
               }else{

                   // The dialog is shown full-screen over this activity, which stays open, and the
                   // callback is not called.
                   val dialog = Premium_dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                   dialog.show()
               }

           }
       }
    }

    /**
     * The caller supplies this callback through instance(), and it receives the chosen server just
     * before the activity closes.
     */
    interface OnServerLocationChange : Serializable {
        fun onChange(newServer: Server)
    }

    companion object {
        private const val TAG = "ChangeServerActivity"
        var onServerLocationChange: OnServerLocationChange? = null
        var server: Server? = null
        private var selectedProtocol: String? = null
        /**
         * The static fields outlive any one activity, so each call overwrites the previous server,
         * protocol and callback before the new screen is started with FLAG_ACTIVITY_NEW_TASK.
         */
        fun instance(activity: Activity, server: Server, selectedProtocol: String, onServerLocationChange: OnServerLocationChange) {
            ChangeServerActivity.onServerLocationChange = onServerLocationChange
            ChangeServerActivity.server = server
            ChangeServerActivity.selectedProtocol = selectedProtocol
            val intent = Intent(activity, ChangeServerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }
    }
}
