/*
 * Holds one process-wide instance that forwards create and destroy events to a single registered
 * callback; callers register with currentState, and onCreate and onDestroy then relay to it.
 */
package com.privorix.supervpn.vpn.free.master.manager;

import java.io.Serializable;

public class ActivityManager implements Serializable {
    private static final ActivityManager ourInstance = new ActivityManager();
    private ActivityStateCallback stateCallback;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return ourInstance;
    }


    /**
     * Replaces any earlier callback, so only the latest one receives events; passing null stops
     * forwarding.
     */
    public void currentState(ActivityStateCallback finishCallback) {
        stateCallback = finishCallback;
    }

    public void onCreate() {
        if (stateCallback != null) stateCallback.onCreate();
    }

    public void onDestroy() {
        if (stateCallback != null) stateCallback.onDestroy();
    }

    public interface ActivityStateCallback {
        void onCreate();

        void onDestroy();
    }
}
