/*
 * Shows the account screen, where the back icon runs onBackPressed and the restore-purchase button
 * does nothing but show a toast.
 */
package com.privorix.supervpn.vpn.free.master.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.privorix.supervpn.vpn.free.master.databinding.ActivityAccountBinding
import com.privorix.supervpn.vpn.free.master.util.showToast

class AccountActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       binding = ActivityAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backIcon.setOnClickListener {
            onBackPressed()
        }

        // The toast text is built from whatever label the button currently shows, followed by "
        // clicked.".
        binding.resotrePurchaseButton.setOnClickListener {
            showToast(this, "${binding.resotrePurchaseButton.text} clicked.")
        }
    }
}
