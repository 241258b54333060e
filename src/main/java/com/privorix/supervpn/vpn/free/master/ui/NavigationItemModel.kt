package com.privorix.supervpn.vpn.free.master.ui

/** One drawer row: a drawable resource and its title. */
data class NavigationItemModel(val icon: Int, val title: String)
