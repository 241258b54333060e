/*
 * Process-wide holder for a nullable Context that callers set and read.
 */
package com.privorix.supervpn.vpn.free.master.manager

import android.content.Context

object CacheManager {
     var context: Context? = null
}
