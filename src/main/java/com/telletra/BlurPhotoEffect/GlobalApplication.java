/*
 * Application class that sets up process-wide libraries once per process. The Facebook ad setup
 * runs first, and in the Facebook ad process onCreate returns at once, so none of the later setup
 * runs there. Otherwise it loads ad ids into KeyAds, then configures network, toasts, logging,
 * preferences, Firebase and Analytics using the debug flag from BuildConfig. Finally it installs
 * an empty StrictMode VM policy, which detects and penalizes nothing.
 */
package com.telletra.BlurPhotoEffect;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import lansatix.util.Lo;
import lansatix.util.To;

import com.privoza.firebasetrackerlib.FirebaseUtils;
import com.privoza.firebasetrackerlib.GoogleAnalyticsUtils;
import com.privoza.networklibs.NetworkConfig;

import dg.facebook.FacebookAdConfig;

import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;

public class GlobalApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();

    //Call at 1st using Facebook Ad
    FacebookAdConfig.initFacebookAd(this);
    //Must call on the top when using Facebook
    if (FacebookAdConfig.isInAdProcess(this)) {
      // Everything below is skipped in the ad process, so KeyAds, the network config and the other
      // helpers stay uninitialized there.
      return;
    }

    // Must come before any code reads KeyAds fields; until then they keep their initial values.
    KeyAds.init(this); // Using Key ads constants on whole project.
    To.init(this);
    Lo.setDEBUG(BuildConfig.DEBUG);
    // The network layer's base address comes from BuildConfig.SERVER_ENDPOINT, with debug
    // behaviour following BuildConfig.DEBUG.
    NetworkConfig.init(BuildConfig.SERVER_ENDPOINT, BuildConfig.DEBUG);
    SharePrefUtils.init(getApplicationContext());
    T.init(getApplicationContext());
    L.setDEBUG(BuildConfig.DEBUG);
    FirebaseUtils.getInstance(getApplicationContext());
    FirebaseUtils.setLogCrashDebuggable(getApplicationContext(), BuildConfig.DEBUG);

    GoogleAnalyticsUtils.getInstance().initTracker(getApplicationContext(), "UA-00000000-0");

    // Reset the VM policy to an empty one
    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
  }

  @Override
  protected void attachBaseContext(Context base) {
    // MultiDex.install needs the base context that the super call attaches, so it runs after it.
    super.attachBaseContext(base);
    //Support MultiDex
    MultiDex.install(this);
  }
}
