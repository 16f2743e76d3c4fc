// Stand-in for the JPush SDK (no push service here). The registration id is the System property
// "jpush.registration.id" when set, else an id made once per install and kept in preferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class JPushInterface {
    private static final String PREFS = "jpush";
    private static final String KEY = "registration_id";

    private JPushInterface() {
    }

    public static String getRegistrationID(Context context) {
        String configured = System.getProperty("jpush.registration.id");
        if (configured != null && !configured.isEmpty()) {
            return configured;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        synchronized (JPushInterface.class) {
            String id = prefs.getString(KEY, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
                prefs.edit().putString(KEY, id).apply();
            }
            return id;
        }
    }
}
