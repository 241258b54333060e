/*
 * Builds a plain-text send intent whose text is the store link for this app's package name, and
 * shows it in a system chooser.
 */
package com.privorix.supervpn.vpn.free.master.util

import android.app.Activity
import android.content.Intent

object AppUtils {
    /** Opens a share chooser with the app's store link. */
    fun shareApp(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=" + activity.packageName
        )
        activity.startActivity(Intent.createChooser(intent, "Share via"))
    }
}
