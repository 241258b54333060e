/*
 * Pairs a question string with its answer string as a value object.
 */
package com.privorix.supervpn.vpn.free.master.model

data class HelpQA(
    val question: String,
    val answer: String
)
