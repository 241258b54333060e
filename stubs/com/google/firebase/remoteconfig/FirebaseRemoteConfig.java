// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): the values come from the data file
// remote_config.properties, read from the class path.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class FirebaseRemoteConfig {

    private static final String RESOURCE = "/remote_config.properties";
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Properties active = new Properties();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads the data file and activates its values; the result tells whether the active values changed. */
    public synchronized Task<Boolean> fetchAndActivate() {
        Properties fetched = new Properties();
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream(RESOURCE)) {
            if (in == null) {
                return Tasks.forException(new FileNotFoundException(RESOURCE));
            }
            fetched.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    /** The activated value, 0 when absent. */
    public synchronized long getLong(String key) {
        String value = active.getProperty(key);
        return value == null ? 0 : Long.parseLong(value.trim());
    }
}
