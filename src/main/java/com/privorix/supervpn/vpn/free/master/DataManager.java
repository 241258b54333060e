/*
 * Static fields shared across the app; BroadcastService writes PREMIUM_TIME_MS from remote config
 * before starting its countdown.
 */
package com.privorix.supervpn.vpn.free.master;

public class DataManager {
    public static boolean isConnected=false;
    public static boolean admob_enabled;
    public static int PREMIUM_TIME_MS;

    public static boolean free_or_paid=false;
}
