/*
 * Callback reporting a clicked view together with its position index.
 */
package com.privorix.supervpn.vpn.free.master.ui

import android.view.View

interface ClickListener {
    fun onClick(view: View, position: Int)
}
