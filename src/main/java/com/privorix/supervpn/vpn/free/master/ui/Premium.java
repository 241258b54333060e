/*
 * Activity subclass that adds nothing beyond AppCompatActivity's own behaviour.
 */
package com.privorix.supervpn.vpn.free.master.ui;

import androidx.appcompat.app.AppCompatActivity;

public class Premium extends AppCompatActivity{
}
