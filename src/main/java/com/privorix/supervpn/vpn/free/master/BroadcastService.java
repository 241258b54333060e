/*
 * Runs a foreground service that, once a remote config fetch succeeds, counts down the configured
 * number of milliseconds and broadcasts the time left on the COUNTDOWN_BR action about once a
 * second. onCreate starts the fetch, and onStartCommand puts the service in the foreground with a
 * channel notification. When the countdown ends, the service broadcasts a finished flag, leaves
 * the foreground, sends a disconnect action to CharonVpnService and stops itself, which reaches
 * onDestroy. One Intent is reused for every broadcast, so extras set earlier stay on it. The
 * fetched value is also stored in DataManager.PREMIUM_TIME_MS.
 */
package com.privorix.supervpn.vpn.free.master;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.StrictMode;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.privorix.supervpn.vpn.free.master.ui.HomeActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.strongswan.android.logic.CharonVpnService;

public class BroadcastService extends Service {

    private final static String TAG = "BroadcastService";
    /**
     * Receivers must register for this action string to get the countdown broadcasts.
     */
    public static final String COUNTDOWN_BR = "com.privorix.supervpn.vpn.free.master";
    /**
     * The channel created in createNotificationChannel and the builder in onStartCommand must use
     * this same id.
     */
    public static final String CHANNEL_ID = "ForegroundServiceChannel";

    /**
     * Extras build up on this one Intent: after onFinish it still carries countdownTimerRunning
     * true from the last tick, plus countdownTimerFinished true, until onDestroy sets running to
     * false.
     */
    Intent bi = new Intent(COUNTDOWN_BR);

    /**
     * Stays null until the remote config fetch succeeds.
     */
    CountDownTimer cdt = null;

    @Override

    public void onCreate() {

        super.onCreate();

        Log.i(TAG, "Starting timer...");
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 0 stops the library from serving cached values, so every
        // onCreate fetches again.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();

        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);




        // Without an executor, the listener runs on the main thread, which gives the
        // CountDownTimer the Looper it needs.
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        // If the fetch fails, no timer starts, and the only broadcast is the one
                        // onDestroy sends.
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            // getLong returns 0 for a missing key, so the timer would finish at
                            // once; the int cast keeps only the low 32 bits, so values above
                            // 2147483647 lose their size.
                            DataManager.PREMIUM_TIME_MS= (int) firebaseRemoteConfig.getLong("PREMIUM_TIME_MS");


                            System.out.println(DataManager.PREMIUM_TIME_MS+ "denemesüresi");

                            // With a 1000 ms interval, 900000 ms gives about 900 ticks, and the
                            // log shows whole seconds, for example 899500 / 1000 = 899.
                            cdt=   new CountDownTimer(DataManager.PREMIUM_TIME_MS, 1000) { // adjust the milli seconds here

                                    public void onTick(long millisUntilFinished) {
                                        Log.i(TAG, "Countdown seconds remaining: " + millisUntilFinished / 1000);
                                        bi.putExtra("countdown", millisUntilFinished);
                                        bi.putExtra("countdownTimerRunning", true);
                                        bi.putExtra("countdownTimerFinished", false);
                                        sendBroadcast(bi);
                                    }

                                    // The finished broadcast goes out before the service tears
                                    // down, so receivers learn of it while the service still
                                    // exists.
                                    public void onFinish() {
                                        Log.i(TAG, "Timer finished");
                                        bi.putExtra("countdownTimerFinished", true);
                                        sendBroadcast(bi);
                                        // Passing true also removes the foreground notification.
                                        stopForeground(true);
                                        Context context = getApplicationContext();
                                        Intent intent = new Intent(context, CharonVpnService.class);
                                        // The VPN is ended by sending this action to
                                        // CharonVpnService, not by a direct call.
                                        intent.setAction(CharonVpnService.DISCONNECT_ACTION);
                                        context.startService(intent);
                                        // Stopping the service leads to onDestroy, which sends the
                                        // final broadcast with running set to false.
                                        stopSelf();

                                    }

                                };

                                cdt.start();
                        }

                    }
                });


        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);






    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    NotificationManager nm;
    Notification note;
    /**
     * Posts a separate notification that opens HomeActivity, keyed by the current time.
     */
    public void push() {
        Intent intent1;

        intent1 = new Intent(getApplicationContext(), HomeActivity.class);



        // Casting to int truncates the millisecond clock; only the difference between calls
        // matters, so each push gets its own entry instead of replacing the last one.
        int id = (int) System.currentTimeMillis();

        intent1.putExtra("id", String.valueOf(System.currentTimeMillis()));

        PendingIntent pendingIntent;
        // Extras don't tell PendingIntents apart, so with request code 0 FLAG_UPDATE_CURRENT
        // rewrites the extras of any existing match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent1, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        note = new Notification.Builder(getApplicationContext())

                .setContentTitle("AppName")
                .setContentText("Title")
                .setContentIntent(pendingIntent)

                .setDefaults(Notification.DEFAULT_SOUND)

                .setAutoCancel(true)                                                   .setSmallIcon(R.mipmap.ic_launcher_logo)
                .build();



        nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nm.notify(id, note);
    }


    @Override
    public void onDestroy() {
        // cdt is assigned only once the remote config fetch succeeds, so it may still be null here.
        // Cancelling after onFinish has no effect.
        if (cdt != null) cdt.cancel();
        Log.i(TAG, "Timer cancelled");
        // Receivers learn that the countdown stopped, whether it finished or the service was
        // stopped early.
        bi.putExtra("countdownTimerRunning", false);
       sendBroadcast(bi);

        super.onDestroy();
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returning START_NOT_STICKY means the system won't restart the service with a null intent
        // after killing it.
        String input = intent.getStringExtra("inputExtra");
        String time = intent.getStringExtra("time");
        System.out.println(time+"NULL");


        // The channel has to exist before the notification is posted, and creating it again with
        // the same id is allowed.
        createNotificationChannel();
        Intent notificationIntent = new Intent(this, HomeActivity.class);

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this,
                    0, notificationIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this,
                    0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)

                .setContentTitle("Free usage time remaining:15m")
                .setContentText(input)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pendingIntent)
                .build();
        // Foreground status is set on each start command, with notification id 1.
        startForeground(1, notification);

        return START_NOT_STICKY;
    }

    /**
     * NotificationChannel needs API 26 or higher.
     */
    private void createNotificationChannel() {
        NotificationChannel serviceChannel = new NotificationChannel(
                CHANNEL_ID,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(serviceChannel);
    }
    /**
     * Set in onCreate and read inside the fetch completion callback.
     */
    FirebaseRemoteConfig firebaseRemoteConfig;
    Activity activity;
    CountDownTimer countDownTimer;
    long timestamp;

}
