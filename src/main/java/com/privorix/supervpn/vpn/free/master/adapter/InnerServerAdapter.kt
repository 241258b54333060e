/*
 * Fills one country's nested list: each row binds a server's flag, city, latency and premium mark,
 * and a tap hands that row's server to the listener.
 */
package com.privorix.supervpn.vpn.free.master.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privorix.supervpn.vpn.free.master.databinding.ServerLocationItemBinding
import com.privorix.supervpn.vpn.free.master.util.vpn.server.Server

/** The servers of one country: flag, city, latency ("-" when unreachable) and the premium mark. */
class InnerServerAdapter(
    private val servers: List<Server>,
    private val listener: ViewHolder.ServerListener
) : RecyclerView.Adapter<InnerServerAdapter.ViewHolder>() {

    class ViewHolder(val binding: ServerLocationItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Receives taps; ChangeCountryAdapter hands one instance down to every country's nested
         * list.
         */
        interface ServerListener {
            fun onServerClick(server: Server)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ServerLocationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val server = servers[position]
        holder.binding.serverCountryFlag.setImageResource(server.flag)
        holder.binding.serverCountryName.text = server.city
        // A latency of 42 shows as "42 ms" and null shows "-"; a stored 0 shows as "0 ms".
        holder.binding.signalLevelText.text = server.latency?.let { "$it ms" } ?: "-"
        holder.binding.vip.visibility = if (server.isPremium == "2") View.VISIBLE else View.GONE
        // The click handler is replaced on each bind, so a recycled row reports the server it now
        // shows.
        holder.binding.root.setOnClickListener { listener.onServerClick(server) }
    }

    override fun getItemCount() = servers.size
}
