/*
 * Stand-in for the crash-reporting library, which is not served here (see README). It keeps the
 * user id that the app hands it and reports nothing anywhere.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;
    private String userId;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
