// Stand-in for AppUpdater's AppUpdaterUtils (com.github.javiersantos.appupdater): the store can't be reached, so
// the system property appupdater.latestVersion gives the store's latest version name.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;

public class AppUpdaterUtils {

    private final Context context;
    private UpdateListener listener;

    public AppUpdaterUtils(Context context) {
        this.context = context;
    }

    /** The property is the only source, whatever the store. */
    public AppUpdaterUtils setUpdateFrom(UpdateFrom updateFrom) {
        return this;
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Calls onSuccess with whether the property's version is newer than the installed versionName (compared by
     * dotted numeric parts), or onFailed when the property is unset. onSuccess comes on the main looper, as the
     * library's does.
     */
    public void start() {
        String latest = System.getProperty("appupdater.latestVersion");
        if (latest == null) {
            listener.onFailed(AppUpdaterError.NETWORK_NOT_AVAILABLE);
            return;
        }
        String installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        boolean newer = compareVersions(latest, installed) > 0;
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(new Update(latest), newer));
    }

    private static int compareVersions(String a, String b) {
        String[] as = a.split("\\.");
        String[] bs = b.split("\\.");
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int x = i < as.length ? Integer.parseInt(as[i].trim()) : 0;
            int y = i < bs.length ? Integer.parseInt(bs[i].trim()) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    public interface UpdateListener {

        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }
}
