package com.privorix.supervpn.vpn.free.master.ui

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.privorix.supervpn.vpn.free.master.util.Constants

/** Shows [url] in a full-screen WebView: the privacy policy here, the terms in WebViewActivityTerms. */
open class WebViewActivity : AppCompatActivity() {

    protected open val url: String = Constants.PRIVACY_POLICY_URL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.loadUrl(url)
    }
}
