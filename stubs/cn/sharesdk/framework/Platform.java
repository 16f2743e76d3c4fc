// Stand-in for a ShareSDK sign-in platform. There is no sign-in service: showUser answers with the
// profile in the System property "<name in lower case>.profile" (a JSON object whose keys become
// the result map) or with onError when it is unset or not JSON. As with the SDK, the listener is
// called on a worker thread.
package cn.sharesdk.framework;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private PlatformActionListener listener;

    protected Platform(Context context) {
    }

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** No account is kept by this stand-in, so there is nothing to remove. */
    public void removeAccount(boolean removeCookie) {
    }

    /** Whether to skip the platform's own app; the stand-in has neither way. */
    public void SSOSetting(boolean disabled) {
    }

    /** Fetches the signed-in user's profile (account null: the current user). */
    public void showUser(String account) {
        PlatformActionListener target = listener;
        String key = getName().toLowerCase(Locale.ROOT) + ".profile";
        String profile = System.getProperty(key);
        Thread worker = new Thread(() -> {
            if (target == null) {
                return;
            }
            if (profile == null || profile.isEmpty()) {
                target.onError(this, ACTION_USER_INFOR, new IllegalStateException("No " + getName() + " profile set (" + key + ")"));
                return;
            }
            HashMap<String, Object> result = new HashMap<>();
            try {
                JSONObject json = new JSONObject(profile);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String name = keys.next();
                    result.put(name, json.get(name));
                }
            } catch (JSONException e) {
                target.onError(this, ACTION_USER_INFOR, e);
                return;
            }
            target.onComplete(this, ACTION_USER_INFOR, result);
        }, "sharesdk");
        worker.start();
    }
}
