/*
 * Reuses WebViewActivity unchanged, so its onCreate loads the terms URL instead.
 */
package com.privorix.supervpn.vpn.free.master.ui

import com.privorix.supervpn.vpn.free.master.util.Constants

class WebViewActivityTerms : WebViewActivity() {
    override val url: String = Constants.TERMS_URL
}
