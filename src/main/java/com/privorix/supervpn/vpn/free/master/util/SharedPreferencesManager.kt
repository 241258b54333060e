package com.privorix.supervpn.vpn.free.master.util

import android.content.Context
import android.content.ContextWrapper
import com.pixplicity.easyprefs.library.Prefs

object SharedPreferencesManager {
    /** Sets up Prefs on the app's default SharedPreferences; call before any Prefs read or write. */
    fun init(context: Context) {
        Prefs.Builder()
            .setContext(context)
            .setMode(ContextWrapper.MODE_PRIVATE)
            .setPrefsName(context.packageName)
            .setUseDefaultSharedPreference(true)
            .build()
    }
}
