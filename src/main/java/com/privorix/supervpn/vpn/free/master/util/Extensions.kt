/*
 * Two context helpers: start an activity by its class with an explicit intent, and show a short
 * toast.
 */
package com.privorix.supervpn.vpn.free.master.util

import android.content.Context
import android.content.Intent
import android.widget.Toast

fun navigateToActivity(context: Context, cls: Class<*>) {
    context.startActivity(Intent(context, cls))
}

fun showToast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
