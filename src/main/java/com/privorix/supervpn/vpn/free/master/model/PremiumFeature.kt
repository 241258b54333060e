/*
 * Holds a title, a description and a nullable icon resource id.
 */
package com.privorix.supervpn.vpn.free.master.model

data class PremiumFeature(val title: String, val description: String, val iconResourceId: Int?)
