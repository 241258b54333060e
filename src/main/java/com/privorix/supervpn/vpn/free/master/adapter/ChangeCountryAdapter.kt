/*
 * Lists countries for choosing a server: each row shows a country's flag, name and premium mark,
 * shows whether the country holds the currently selected server, and nests an InnerServerAdapter
 * with that country's servers. Whether a row is open is kept in a set keyed by country name, not
 * in the views, so a recycled row shows the right state when it is bound again. Server taps go
 * straight to the caller's listener.
 */
package com.privorix.supervpn.vpn.free.master.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privorix.supervpn.vpn.free.master.databinding.CountryListItemBinding
import com.privorix.supervpn.vpn.free.master.util.vpn.server.Server

/**
 * A row per country, in the map's iteration order; tapping a row shows or hides its servers.
 * selectedProtocol is accepted for the caller's signature and not used.
 */
class ChangeCountryAdapter(
    private val map: HashMap<String, List<Server>>,
    private val selectedServer: Server,
    selectedProtocol: String,
    private val listener: InnerServerAdapter.ViewHolder.ServerListener
) : RecyclerView.Adapter<ChangeCountryAdapter.ViewHolder>() {

    /**
     * Row positions index this copy of the keys, so a country added to the map later gets no row.
     */
    private val countries = map.keys.toList()
    private val expanded = HashSet<String>()

    class ViewHolder(val binding: CountryListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(CountryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = countries[position]
        val servers = map.getValue(country)
        val binding = holder.binding
        // Each country needs at least one server, since the flag and the premium mark both come
        // from the first one.
        binding.countryFlag.setImageResource(servers[0].flag)
        binding.countryName.text = country
        binding.vips.visibility = if (servers[0].isPremium == "2") View.VISIBLE else View.GONE
        binding.selectedIcon.visibility =
            if (selectedServer.country == country) View.VISIBLE else View.GONE
        // A new layout manager and inner adapter are set on each bind, because the holder may last
        // have shown another country.
        binding.serverRecyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        binding.serverRecyclerView.adapter = InnerServerAdapter(servers, listener)
        binding.serverRecyclerView.visibility = if (country in expanded) View.VISIBLE else View.GONE
        binding.countryLayout.setOnClickListener {
            // remove returns false when the country is absent, so this one call toggles: an open
            // row closes and a closed row opens.
            if (!expanded.remove(country)) expanded.add(country)
            binding.serverRecyclerView.visibility = if (country in expanded) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount() = countries.size
}
