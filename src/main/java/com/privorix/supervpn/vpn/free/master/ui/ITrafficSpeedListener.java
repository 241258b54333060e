/*
 * Receives one upstream and one downstream speed reading per measurement.
 */
package com.privorix.supervpn.vpn.free.master.ui;

public interface ITrafficSpeedListener {
    void onTrafficSpeedMeasured(double upstream, double downStream);
}
