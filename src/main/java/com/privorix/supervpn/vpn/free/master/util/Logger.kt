/*
 * Passes debug messages unchanged to Android's Log.d under the given tag.
 */
package com.privorix.supervpn.vpn.free.master.util

import android.util.Log

object Logger {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
