/*
 * Posts one notification each time the service is created: push builds a notification that opens
 * HomeActivity, plays the default sound and cancels itself when tapped. It always posts under id
 * 1, so a later creation replaces the earlier notification instead of adding another.
 */
package com.privorix.supervpn.vpn.free.master;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;

import com.privorix.supervpn.vpn.free.master.ui.HomeActivity;

public class NotificationService extends Service {

    NotificationManager nm;
    Notification note;
    @Override
    public void onCreate() {

        super.onCreate();


        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // This runs from onCreate, so it fires once per creation, not on every startService call
        // to a service that is already running.
        push();

    }


    @androidx.annotation.Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started.
        return null;
    }



    public void push() {

        System.out.println("kdfkdsnfdsfnlfds");
        Intent intent1;

        intent1 = new Intent(getApplicationContext(), HomeActivity.class);

        // The timestamp extra goes to HomeActivity when the notification is tapped.
        intent1.putExtra("id", String.valueOf(System.currentTimeMillis()));

        PendingIntent pendingIntent;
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
        // The fixed id 1 means each post replaces the one before.
        nm.notify(1, note);
    }
}
