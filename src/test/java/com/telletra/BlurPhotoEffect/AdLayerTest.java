/*
 * Robolectric tests of app start-up and of AdManager when no ad network answers. Each test begins
 * with AdManager.clear() and a freshly set-up plain Activity and clears again afterwards, so no
 * singleton state leaks from one test to the next. The Heard listener counts callbacks, so a test
 * can check that a missing or failed ad still ends in exactly one close or failure report, which
 * is what lets a screen carry on. idle() is called after each load and before its result is
 * checked.
 */
package com.telletra.BlurPhotoEffect;

import static com.telletra.BlurPhotoEffect.JobTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.StrictMode;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lansatix.AdSizeAdvanced;
import lansatix.AdSizeBanner;
import lansatix.myinterface.AdNetworks;
import lansatix.myinterface.OnAdsListener;
import lib.bazookastudio.admanager.AdManager;
import lib.bazookastudio.admanager.KeyAdParameter;

/** App start-up and the no-ad paths every screen rests on: no ad ever fills here. */
@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {

    /**
     * Built fresh in setUp; it hosts the ad loads and the containers.
     */
    private Activity activity;

    /** Counts what an ad listener hears. */
    private static class Heard implements OnAdsListener {
        /**
         * Plain counters; exact counts catch both a missing callback and a doubled one.
         */
        int loaded, failed, closed;

        @Override
        public void OnLoaded(AdNetworks adNetworks) {
            loaded++;
        }

        @Override
        public void OnLoadFail() {
            failed++;
        }

        @Override
        public void OnCloseAds() {
            closed++;
        }
    }

    @Before
    public void setUp() {
        // Clears AdManager's singleton state, so keys or loads from an earlier test cannot decide
        // this one.
        AdManager.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AdManager.clear();
    }

    /** The keys the app keeps in KeyAds, given to AdManager so its loads reach both networks. */
    private static KeyAdParameter keysFromKeyAds() {
        // Banner, full and advanced keys for each network, in that order.
        return new KeyAdParameter(
                new KeyAdParameter.KeyAdMobParameter(KeyAds.KEY_ADMOB_BANNER, KeyAds.KEY_ADMOB_FULL_BANNER, KeyAds.KEY_ADMOB_ADVANCED),
                new KeyAdParameter.KeyFacebookParameter(KeyAds.KEY_FACEBOOK_BANNER, KeyAds.KEY_FACEBOOK_FULL, KeyAds.KEY_FACEBOOK_ADVANCED));
    }

    /**
     * Start-up state: ad keys copied from resources, and the VM policy it leaves behind.
     */
    @Test
    public void appStartUpFillsAdKeysPreferencesAndLeavesAnEmptyVmPolicy() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric starts the manifest's application class, so its start-up code has already
        // run here.
        assertTrue(app instanceof GlobalApplication);

        // Each KeyAds field must equal its string resource, which shows that start-up copied every
        // id in.
        assertEquals(app.getString(R.string.admob_ad_app_id), KeyAds.ID_ADMOB);
        assertEquals(app.getString(R.string.id_admob_banner), KeyAds.KEY_ADMOB_BANNER);
        assertEquals(app.getString(R.string.id_admob_full), KeyAds.KEY_ADMOB_FULL_BANNER);
        assertEquals(app.getString(R.string.id_admob_native), KeyAds.KEY_ADMOB_ADVANCED);
        assertEquals(app.getString(R.string.id_admob_rewarded), KeyAds.KEY_ADMOB_REWARDED);
        assertEquals(app.getString(R.string.id_facebook_banner), KeyAds.KEY_FACEBOOK_BANNER);
        assertEquals(app.getString(R.string.id_facebook_native), KeyAds.KEY_FACEBOOK_ADVANCED);
        assertEquals(app.getString(R.string.id_facebook_full), KeyAds.KEY_FACEBOOK_FULL);
        assertEquals(app.getString(R.string.id_facebook_rewarded), KeyAds.KEY_FACEBOOK_REWARDED);
        assertEquals(app.getString(R.string.id_facebook_banner_native), KeyAds.KEY_FACEBOOK_NATIVE_BANNER);

        // The host's own VM policy is empty already: start the app again over a strict one.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
        // Rerunning onCreate on the live app must replace the strict policy set just above.
        app.onCreate();
        // Compared through toString, which lists the policy's settings: matching a default-built
        // policy means nothing is left on.
        assertEquals(new StrictMode.VmPolicy.Builder().build().toString(), StrictMode.getVmPolicy().toString());
    }

    @Test
    public void interstitialWithNoAdGoesOnToOnCloseAds() {
        // As the app runs: no key parameters are set, the menu loads and later asks to show.
        AdManager.getInstance().initInterstitialAd(activity);
        idle();
        Heard heard = new Heard();
        AdManager.getInstance().showInterstitialAd(heard);
        // With no keys nothing loads, so show must report a close at once and let the caller move
        // on.
        assertEquals(1, heard.closed);

        // With keys, the load goes to Facebook, fails, falls back to AdMob and fails too.
        AdManager.getInstance().setKeyAdParameter(keysFromKeyAds());
        AdManager.getInstance().initInterstitialAd(activity);
        idle();
        // Both flags stay false after every network has failed.
        assertFalse(AdManager.getInstance().isShowInterstitialFacebook());
        assertFalse(AdManager.getInstance().isShowInterstitialAdMob());
        Heard later = new Heard();
        AdManager.getInstance().showInterstitialAd(later);
        idle();
        // The later show closes once, and the first listener still counts 1, so a later show does
        // not call an earlier listener again.
        assertEquals(1, later.closed);
        assertEquals(1, heard.closed);
    }

    @Test
    public void bannerAndNativeWithNoAdReportFailureAndLeaveTheirContainersEmpty() {
        // Keys are set so the banner and native loads reach the networks instead of stopping
        // early.
        AdManager.getInstance().setKeyAdParameter(keysFromKeyAds());

        LinearLayout bannerContainer = new LinearLayout(activity);
        Heard banner = new Heard();
        AdManager.getInstance().createBanner(activity, bannerContainer, AdSizeBanner.HEIGHT_50DP, banner, "banner");
        idle();
        // One failure, no load and no child view: a failed banner adds nothing to its container.
        assertEquals(1, banner.failed);
        assertEquals(0, banner.loaded);
        assertEquals(0, bannerContainer.getChildCount());

        LinearLayout nativeContainer = new LinearLayout(activity);
        Heard nativeAd = new Heard();
        // Both networks' 100 dp native layouts are passed ready-made; neither may end up in the
        // container when the load fails.
        AdManager.getInstance().createAdvancedAndAddView(activity, nativeContainer,
                CustomLayoutAdvanced.getAdMobView100dp(activity), CustomLayoutAdvanced.getFacebookView100dp(activity),
                AdSizeAdvanced.HEIGHT_100DP, nativeAd, "native");
        idle();
        assertEquals(1, nativeAd.failed);
        assertEquals(0, nativeAd.loaded);
        assertEquals(0, nativeContainer.getChildCount());
        // Destroyed by the tags given at creation, so the ads are released before tearDown clears
        // the manager.
        AdManager.getInstance().destroy("banner");
        AdManager.getInstance().destroy("native");
    }
}
