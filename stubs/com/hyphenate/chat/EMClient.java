// Stand-in for the Hyphenate chat SDK client. There is no chat server here: login accepts any
// non-empty user name, and messages live in a store on this device (see EMChatStore).
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;

public class EMClient {
    /** Error code of the SDK for an empty or invalid user name. */
    private static final int INVALID_USER_NAME = 101;

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;
    private Context context;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Succeeds for any non-empty user name (the password is not checked) and makes it the current
     * user, replacing any earlier one. The callback runs at once on the calling thread.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty()) {
            callback.onError(INVALID_USER_NAME, "username is empty");
            return;
        }
        currentUser = username;
        callback.onSuccess();
    }

    /** The signed-in user, or null before the first login. */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /**
     * The application context. The SDK is normally given it by an init call, which this project
     * never makes, so it is taken from the running application.
     */
    public synchronized Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                context = (Context) app;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no running application", e);
            }
            if (context == null) {
                throw new IllegalStateException("no running application");
            }
        }
        return context;
    }
}
