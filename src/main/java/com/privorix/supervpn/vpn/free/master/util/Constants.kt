package com.privorix.supervpn.vpn.free.master.util

import com.privorix.supervpn.vpn.free.master.util.vpn.server.Server

object Constants {
    /** Google's published test ad unit ids. */
    const val ADS_BANNER = "ca-app-pub-3940256099942544/6300978111"
    const val ADS_REWARD = "ca-app-pub-3940256099942544/5224354917"

    const val PRIVACY_POLICY_URL = "https://privorix.example/privacy"
    const val TERMS_URL = "https://privorix.example/terms"

    /**
     * Orders countries by their lowest server latency (countries without any latency last), ties
     * by country name. The returned map is a LinkedHashMap, so it iterates in that order.
     */
    fun sortHashMapByValue(map: HashMap<String, List<Server>>): HashMap<String, List<Server>> {
        val byLatency = compareBy<Map.Entry<String, List<Server>>, Long?>(nullsLast()) { entry ->
            entry.value.mapNotNull { it.latency }.minOrNull()
        }.thenBy { it.key }
        return map.entries.sortedWith(byLatency).associateTo(LinkedHashMap<String, List<Server>>()) {
            it.key to it.value
        }
    }
}
