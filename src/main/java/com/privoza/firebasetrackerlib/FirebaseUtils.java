/*
 * Wraps Firebase Analytics and Remote Config behind one lazily created shared instance, and adds
 * static Crashlytics helpers that work apart from that instance. Callers build an event Bundle
 * with setupBundleForDownloadApp and hand it to setAction, which logs it under an enum or custom
 * event name. The getRemoteConfig overloads apply developer-mode settings from RemoteConfigUtils
 * and local defaults to the single shared Remote Config object before returning it.
 * setLogCrashDebuggable sets up Fabric with the Crashlytics kit that the other static crash
 * methods go through.
 */
package com.privoza.firebasetrackerlib;

import android.content.Context;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

public class FirebaseUtils {

    private static FirebaseUtils sSelf;
    private FirebaseAnalytics firebaseAnalytics;
    private FirebaseRemoteConfig remoteConfig;

    /**
     * Only the first call's context reaches initFirebase; contexts passed on later calls are
     * ignored.
     */
    public static FirebaseUtils getInstance(Context context) {
        if (sSelf == null) {
            sSelf = new FirebaseUtils(context);
        }
        return sSelf;
    }

    private FirebaseUtils(Context context) {
        initFirebase(context);
    }

    private void initFirebase(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    /**
     * Fills the standard item name and item id params, ready to pass to setAction.
     */
    public Bundle setupBundleForDownloadApp(String nameApp, String appId) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, nameApp);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, appId);
        return bundle;
    }

    /**
     * MARK LOG EVENT TO FIREBASE ANALYTICS
     */
    public void setAction(TrackActions action, Bundle bundle) {
        if (firebaseAnalytics != null)
            firebaseAnalytics.logEvent(action.toString(), bundle);
    }

    public void setAction(String customAction, Bundle bundle) {
        if (firebaseAnalytics != null)
            firebaseAnalytics.logEvent(customAction, bundle);
    }

    /**
     * LOG CRASHED REPORT
     */
    public static void setLogCrashDebuggable(Context context, boolean enabled) {
        // Call this before the other Crashlytics methods below, since they go through the kit
        // registered with Fabric here.
        Fabric.with(new Fabric.Builder(context)
                .kits(new Crashlytics())
                .debuggable(enabled)
                .build());
    }

    public static void logException(Throwable throwable) {
        Crashlytics.logException(throwable);
    }

    /**
     * INVOKE CRASH COMMAND
     */
    public static void forceCrashed() {
        Crashlytics.getInstance().crash();
    }

    public static void logCrash(String className, String error) {
        // For example, logCrash("Main", "no bitmap") records the line "Main Error: no bitmap".
        Crashlytics.log(className + " Error: " + error);
    }

    public FirebaseRemoteConfig getRemoteConfig(boolean isDeBugMode, int localDefault) {
        // Settings go on before defaults, and both change the shared object, so each call replaces
        // the defaults set by an earlier call.
        remoteConfig.setConfigSettings(RemoteConfigUtils.getRemoteConfigDefaultSetting(isDeBugMode));
        // This overload takes the resource id of an XML file of defaults; the next one takes the
        // defaults as a key-to-value map.
        remoteConfig.setDefaults(localDefault);

        return remoteConfig;
    }

    public FirebaseRemoteConfig getRemoteConfig(boolean isDeBugMode, HashMap<String, Object> localDefault) {
        remoteConfig.setConfigSettings(RemoteConfigUtils.getRemoteConfigDefaultSetting(isDeBugMode));
        remoteConfig.setDefaults(localDefault);
        return remoteConfig;
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        // Returns the object as it stands, with only the settings and defaults an overload above
        // has already applied.
        return remoteConfig;
    }

}
