// Stand-in for strongSwan's CharonVpnService (org.strongswan.android.logic): no VPN engine runs here, so it
// establishes nothing and only reports the states a connection passes through.
package org.strongswan.android.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Started with an intent carrying the String extra "gateway", it reports CONNECTING, then (posted to the main
 * looper) CONNECTED. Started with DISCONNECT_ACTION, it reports DISABLED and stops. Each report is a broadcast of
 * STATE_ACTION to this package with the state in EXTRA_STATE.
 */
public class CharonVpnService extends Service {

    public static final String DISCONNECT_ACTION = "org.strongswan.android.CharonVpnService.DISCONNECT";
    public static final String STATE_ACTION = "org.strongswan.android.CharonVpnService.STATE";
    public static final String EXTRA_STATE = "state";
    public static final String CONNECTING = "CONNECTING";
    public static final String CONNECTED = "CONNECTED";
    public static final String DISABLED = "DISABLED";

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && DISCONNECT_ACTION.equals(intent.getAction())) {
            // A CONNECTED still pending must not follow DISABLED
            handler.removeCallbacksAndMessages(null);
            report(DISABLED);
            stopSelf();
        } else if (intent != null && intent.getStringExtra("gateway") != null) {
            report(CONNECTING);
            handler.post(() -> report(CONNECTED));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void report(String state) {
        sendBroadcast(new Intent(STATE_ACTION).setPackage(getPackageName()).putExtra(EXTRA_STATE, state));
    }
}
