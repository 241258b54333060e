/*
 * Builds the premium dialog's content. The close button dismisses it, two buttons open
 * WebViewActivity and WebViewActivityTerms, and buy and restore only report the tap.
 */
package com.privorix.supervpn.vpn.free.master.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.privorix.supervpn.vpn.free.master.databinding.PremiumActivityBinding
import com.privorix.supervpn.vpn.free.master.util.navigateToActivity
import com.privorix.supervpn.vpn.free.master.util.showToast

/**
 * Shows premium_activity. No billing is available: buy and restore only show a toast, and the
 * user stays unpaid.
 */
class Premium_dialog(context: Context, theme: Int) : Dialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // layoutInflater belongs to the dialog, so the views use the context and theme passed to
        // the constructor.
        val binding = PremiumActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.premiumCloseBtn.setOnClickListener { dismiss() }
        binding.privacyTermsButton.setOnClickListener {
            navigateToActivity(context, WebViewActivity::class.java)
        }
        binding.termsButton.setOnClickListener {
            navigateToActivity(context, WebViewActivityTerms::class.java)
        }
        binding.buyButton.setOnClickListener {
            // The toast reuses the button's current label, so a label of Buy gives "Buy clicked."
            showToast(context, "${binding.buyButton.text} clicked.")
        }
        binding.restore.setOnClickListener {
            showToast(context, "${binding.restore.text} clicked.")
        }
    }
}
