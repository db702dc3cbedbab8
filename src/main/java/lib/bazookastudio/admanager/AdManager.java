/*
 * Chooses between the AdMob and Facebook ad networks for interstitial, native ("advanced") and
 * banner ads, and decides which one to try first. Each public load method wraps its per-network
 * calls in a CallLoadAd object and passes it to callLoadAd. callLoadAd reads the current
 * Advertisement settings and picks one network alone, or a primary network with the other as
 * fallback. Interstitial results are kept in two flags that showInterstitialAd reads later, and
 * the caller's OnAdsListener gets load, failure and close events. Keys come from
 * setKeyAdParameter; until it is called, routed loads do nothing, and destroy or clear release the
 * network helpers.
 */
package lib.bazookastudio.admanager;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privoza.networklibs.core.model.Advertisement;
import com.facebook.ads.AdSettings;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import dg.admob.AdMobAd;
import dg.admob.AdMobAdvanced;
import dg.admob.AppInstallOptions;
import dg.admob.OnAppInstallListener;
import dg.facebook.FacebookAd;
import dg.facebook.FacebookAdvanced;
import dg.facebook.FacebookAdvancedOptions;
import dg.facebook.OnFacebookAdvancedListener;
import dg.facebook.OnFacebookStackLoadListener;
import dg.facebook.OnFacebookTimeOutListener;

import lansatix.AdSizeAdvanced;
import lansatix.AdSizeBanner;
import lansatix.myinterface.AdNetworks;
import lansatix.myinterface.OnAdsListener;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

public class AdManager {

        /**
         * The single shared instance, created lazily by getInstance and dropped by clear.
         */
        private static AdManager adManager;
        /**
         * Ad unit keys for both networks, set by setKeyAdParameter; while it is null, callLoadAd
         * and the stack loaders return without loading anything.
         */
        private KeyAdParameter keyAdParameter;

        /**
         * Starts true, so test mode is on until setTestAd(false) is called; setFacebookTestMode
         * reads it.
         */
        private boolean isTestAd = true;
        /**
         * Gate for interstitials: when false, initInterstitialAd loads nothing and
         * showInterstitialAd only fires OnCloseAds.
         */
        private boolean isShowFull = true;
        /**
         * Gate for banners: when false, createBanner fires OnCloseAds and returns without loading.
         */
        private boolean isShowBanner = true;
        /**
         * Gate for native ads: when false, createAdvancedAndAddView fires OnCloseAds and returns
         * without loading.
         */
        private boolean isShowAdvanced = true;
        /**
         * Only read and written through isAdvanced and setAdvanced in this class.
         */
        private boolean isAdvanced = true;

        /**
         * Prepared AdMob native views that callers store here and read back through the accessors
         * below, so one view can be reused across screens.
         */
        private UnifiedNativeAdView adViewAdMob100dpForLibPicImage_Detail, adViewAdMob100dpForLibPicImage_Category, adViewAdMob100dpForSticker;
        /**
         * Facebook counterparts of the stored AdMob views, kept the same way.
         */
        private RelativeLayout adViewFacebook100dpForLibPicImage_Detail, adViewFacebook100dpForLibPicImage_Category,adViewFacebook100dpForSticker;

        private final String TAG = "AdManager";
        /**
         * Network selection settings read by callLoadAd on every load; null means Facebook first
         * with AdMob as fallback.
         */
        private Advertisement advertisement = null;
        /**
         * Per-request load strategy: callLoadAd calls exactly one of these methods, chosen from
         * the Advertisement settings, and each caller fills it with its own interstitial, native
         * or banner calls.
         */
        private interface CallLoadAd {
            void loadFacebook();
            void loadAdMob();
            void loadAdMobLoadFacebook();
            void loadFacebookLoadAdMob();
        }
        /**
         * Records which network's interstitial is loaded and ready to show. Every load callback
         * writes both flags, so at most one is true at a time; a failure leaves both false.
         */
        private boolean showInterstitialAdMob = false;
        private boolean showInterstitialFacebook = false;

        public boolean isShowInterstitialFacebook() {
                return showInterstitialFacebook;
        }

        public boolean isShowInterstitialAdMob() {
                return showInterstitialAdMob;
        }

        /**
         * Lazily creates the shared instance on first call; after clear(), the next call builds a
         * new one and registers the timeout listener again.
         */
        public static AdManager getInstance() {
                if (adManager == null) {
                        adManager = new AdManager();
                        L.e("AdManager", "Create new AdManager");
                }
                return adManager;
        }

        /**
         * Resets every flag to its default and registers the Facebook timeout handler, which then
         * lives as long as this instance.
         */
        private AdManager() {
                isTestAd = true;
                isShowFull = true;
                isShowBanner = true;
                isShowAdvanced = true;
                isAdvanced = true;
                showInterstitialAdMob = false;
                showInterstitialFacebook = false;
                onAdsListener = null;

                advertisement = null;

                // When the Facebook native loader reports a timeout, the stored settings are
                // switched so that later callLoadAd calls take the "only AdMob" branch.
                FacebookAdvanced.getInstance().setOnFacebookTimeOutListener(new OnFacebookTimeOutListener() {
                        @Override
                        public void OnTimeOut() {
                                // Only changes the settings when an Advertisement exists and
                                // already has AdMob enabled. Facebook is then turned off, so
                                // both-enabled checks fail and AdMob is used alone.
                                if (advertisement != null && advertisement.isAdMob()) {
                                        advertisement.setAdMob(true);
                                        advertisement.setFacebook(false);
                                        advertisement.setTypeAdFirst(true);
                                }
                                L.e(TAG, "Facebook is TIMEOUT, set AdMob is FIRST PRIORITY");
                        }
                });
        }

        /**
         * Preloads a stack of Facebook native ads for the given slot using the advanced key; does
         * nothing if no keys are set yet.
         */
        public void loadingFacebookAdStack(final Activity activity, int adSlot, final OnFacebookStackLoadListener onFacebookStackLoadListener) {
                if (getKeyAdParameter() != null)
                        FacebookAdvanced.getInstance().loadFacebookStack(activity, getKeyAdParameter().getKeyFacebookParameter().getKEY_FACEBOOK_ADVANCED(), adSlot, onFacebookStackLoadListener);
        }

        /**
         * Same as the listener overload, but no callback reports when the stack is ready.
         */
        public void loadingFacebookAdStack(final Activity activity, int adSlot) {
                if (getKeyAdParameter() != null)
                        FacebookAdvanced.getInstance().loadFacebookStack(activity, getKeyAdParameter().getKeyFacebookParameter().getKEY_FACEBOOK_ADVANCED(), adSlot);
        }

        /**
         * Preloads AdMob native ads for the given slot with the advanced key; skipped silently
         * when no keys are set.
         */
        public void loadingAdmobAdStack(final Activity activity, int adSlot) {
                if (getKeyAdParameter() != null)
                        AdMobAdvanced.getInstance().loadAdmobFirst(activity, getKeyAdParameter().getKeyAdMobParameter().getKEY_ADMOB_ADVANCED(), adSlot);
        }

        /**
         * This and the following accessors only store and return the caller's views; nothing else
         * in this class reads them.
         */
        public UnifiedNativeAdView getAdViewAdMob100dpForLibPicImage_Detail() {
                return adViewAdMob100dpForLibPicImage_Detail;
        }

        public void setAdViewAdMob100dpForLibPicImage_Detail(UnifiedNativeAdView adViewAdMob100dpForLibPicImage_Detail) {
                this.adViewAdMob100dpForLibPicImage_Detail = adViewAdMob100dpForLibPicImage_Detail;
        }

        public UnifiedNativeAdView getAdViewAdMob100dpForLibPicImage_Category() {
                return adViewAdMob100dpForLibPicImage_Category;
        }

        public void setAdViewAdMob100dpForLibPicImage_Category(UnifiedNativeAdView adViewAdMob100dpForLibPicImage_Category) {
                this.adViewAdMob100dpForLibPicImage_Category = adViewAdMob100dpForLibPicImage_Category;
        }

        public UnifiedNativeAdView getAdViewAdMob100dpForSticker() {
                return adViewAdMob100dpForSticker;
        }

        public void setAdViewAdMob100dpForSticker(UnifiedNativeAdView adViewAdMob100dpForSticker) {
                this.adViewAdMob100dpForSticker = adViewAdMob100dpForSticker;
        }

        public RelativeLayout getAdViewFacebook100dpForLibPicImage_Detail() {
                return adViewFacebook100dpForLibPicImage_Detail;
        }

        public void setAdViewFacebook100dpForLibPicImage_Detail(RelativeLayout adViewFacebook100dpForLibPicImage_Detail) {
                this.adViewFacebook100dpForLibPicImage_Detail = adViewFacebook100dpForLibPicImage_Detail;
        }

        public RelativeLayout getAdViewFacebook100dpForLibPicImage_Category() {
                return adViewFacebook100dpForLibPicImage_Category;
        }

        public void setAdViewFacebook100dpForLibPicImage_Category(RelativeLayout adViewFacebook100dpForLibPicImage_Category) {
                this.adViewFacebook100dpForLibPicImage_Category = adViewFacebook100dpForLibPicImage_Category;
        }

        public RelativeLayout getAdViewFacebook100dpForSticker() {
                return adViewFacebook100dpForSticker;
        }

        public void setAdViewFacebook100dpForSticker(RelativeLayout adViewFacebook100dpForSticker) {
                this.adViewFacebook100dpForSticker = adViewFacebook100dpForSticker;
        }

        /**
         * Forces AdMob-only routing: with Facebook off, callLoadAd takes the "only AdMob" branch
         * no matter what the priority, country or target-list fields hold.
         */
        public void onlyAdMob() {
                advertisement = new Advertisement();
                advertisement.setAdMob(true);
                advertisement.setFacebook(false);
                advertisement.setTypeAdFirst(false);
                // Empty country and null target list mean no country-based priority switch can
                // apply to these settings.
                advertisement.setLocal("");
                advertisement.setListCountryFacebookTarget(null);
                setAdvertisement(advertisement);
        }

        /**
         * Forces Facebook-only routing by enabling Facebook alone, so callLoadAd always takes the
         * "only Facebook" branch.
         */
        public void onlyFacebook() {
                advertisement = new Advertisement();
                advertisement.setAdMob(false);
                advertisement.setFacebook(true);
                advertisement.setTypeAdFirst(false);
                advertisement.setLocal("");
                advertisement.setListCountryFacebookTarget(null);
                setAdvertisement(advertisement);
        }

        /**
         * Tears down the network helper singletons and drops this instance, so the next
         * getInstance starts fresh with default flags, no keys and no Advertisement.
         */
        public static void clear() {
                FacebookAdvanced.clear();
                AdMobAdvanced.clear();
                AdMobAd.clear();
                adManager = null;
        }

        /**
         * Picks the load strategy from the Advertisement settings. With no settings it loads
         * Facebook first with AdMob as fallback. With both networks on, the priority flag and the
         * country list decide the order. With one network on, only that network is loaded. With
         * neither on, nothing is called and the caller's listener never fires.
         */
        private void callLoadAd(CallLoadAd callLoadAd) {

                // Without keys no network call can be built, so the request is dropped without any
                // callback.
                if (getKeyAdParameter() == null) {
                        return;
                }

                // No Advertisement yet: Facebook is tried first and AdMob is used as the fallback.
                if (advertisement == null) {
                        //Facebook load first, AdMob load if fail
                        L.e(TAG, "CallLoadAd: \t advertisement = null, First load Facebook, fail load AdMob");
                        callLoadAd.loadFacebookLoadAdMob();
                } else {
                        // Both networks enabled: the order depends on isTypeAdFirst and on whether
                        // the device country is in the Facebook target list.
                        if (advertisement.isAdMob() && advertisement.isFacebook()) {
                                //both networks enabled: pick by priority
                                if (advertisement.isTypeAdFirst()) {
                                        L.e(TAG, "CallLoadAd: \t  isTypeAdFirst = true");
                                        //check facebook target local
                                        if (isContainTargetFacebookCountry(advertisement.getLocal(), getListCountryFacebook(advertisement.getListCountryFacebookTarget()))) {
                                                //load admob, if fail load facebook
                                                L.e(TAG, "CallLoadAd: \t  Load AdMob if fail load Facebook. isContainTargetFacebookCountry = true");
                                                // Example: local "VN" with target list "US,VN"
                                                // splits to ["US","VN"], finds a match, and loads
                                                // AdMob first with Facebook as fallback.
                                                callLoadAd.loadAdMobLoadFacebook();
                                        } else {
                                                //load facebook, if fail load admob
                                                L.e(TAG, "CallLoadAd: \t  Load Facebook if fail load AdMob");
                                                // The country is missing or not in the target list,
                                                // so Facebook goes first and AdMob is the fallback.
                                                callLoadAd.loadFacebookLoadAdMob();
                                        }
                                } else {
                                        //load admob, if fail load facebook
                                        L.e(TAG, "CallLoadAd: \t  isTypeAdFirst = false, Load AdMob if fail load Facebook");
                                        // With the priority flag off, AdMob always goes first and
                                        // the country list is not checked.
                                        callLoadAd.loadAdMobLoadFacebook();
                                }
                        } else if (advertisement.isFacebook()) {
                                // Only Facebook enabled: no fallback, so a Facebook failure
                                // reaches the caller's listener directly.
                                L.e(TAG, "CallLoadAd: \t  Load only Facebook");
                                callLoadAd.loadFacebook();
                        } else if (advertisement.isAdMob()) {
                                // Only AdMob enabled: no fallback network is tried.
                                L.e(TAG, "CallLoadAd: \t  Load only AdMob");
                                callLoadAd.loadAdMob();
                        }
                }
        }

        /**
         * Starts loading a full-screen ad for later display by showInterstitialAd. The outcome is
         * kept in the two interstitial flags and no listener is called here. It returns without
         * loading when interstitials are turned off or the device has no network connection.
         */
        public void initInterstitialAd(final Activity activity) {

                L.e(TAG, "Start load initInterstitialAd");

                if (!isShowFull || !UtilLib.getInstance().haveNetworkConnection(activity)) {
                        L.e(TAG, "isShowFull = false or network not connect : Stop load initInterstitialAd");
                        return;
                }

                // Maps each strategy to the matching interstitial loader for this activity;
                // callLoadAd runs exactly one of them.
                CallLoadAd callLoadAd = new CallLoadAd() {
                        @Override
                        public void loadFacebook() {
                                loadInterstitialAdFacebook(activity);
                        }

                        @Override
                        public void loadAdMob() {
                                loadInterstitialAdAdMob(activity);
                        }

                        @Override
                        public void loadAdMobLoadFacebook() {
                                loadInterstitialAd_AdMob_Fail_Load_Facebook(activity);
                        }

                        @Override
                        public void loadFacebookLoadAdMob() {
                                loadInterstitialAd_Facebook_If_Fail_Load_AdMob(activity);
                        }
                };

                callLoadAd(callLoadAd);

        }

        /**
         * Loads an AdMob interstitial and, if it fails, tries Facebook through
         * loadInterstitialAdFacebook, whose callbacks then set the flags. It reads keyAdParameter
         * directly, so keys must already be set.
         */
        public void loadInterstitialAd_AdMob_Fail_Load_Facebook(final Activity activity) {

                L.e(TAG, "Start load initInterstitialAd ADMOB");

                // The listener is set on the shared AdMob helper before the load starts, so
                // callbacks from this load reach it.
                AdMobAd.getInstance().setInterstitialAdListener(new AdMobAd.MyInterstitialAdListener() {
                        @Override
                        public void onAdFailedToLoad() {
                                L.e(TAG, "Start load initInterstitialAd ADMOB > Failed > Load FACEBOOK");
                                // Fallback: Facebook's own callbacks set or clear the flags, so
                                // this branch does not touch them.
                                loadInterstitialAdFacebook(activity);
                        }

                        @Override
                        public void onAdLoaded() {
                                L.e(TAG, "Start load initInterstitialAd ADMOB > LOADED");
                                // Marks AdMob as the ready network so showInterstitialAd picks
                                // AdMob.
                                showInterstitialFacebook = false;
                                showInterstitialAdMob = true;
                        }

                        @Override
                        public void onAdOpened() {

                        }

                        @Override
                        public void onAdLeftApplication() {

                        }

                        @Override
                        public void onAdClosed() {
                                // Close events go to whichever listener the last
                                // showInterstitialAd call stored in the shared field, not to a
                                // listener given at load time.
                                if (onAdsListener != null) {
                                        onAdsListener.OnCloseAds();
                                }
                        }
                });

                // Starts the load with the full-screen AdMob key; results arrive through the
                // listener set above.
                AdMobAd.getInstance().iniInterstitialAd(activity, keyAdParameter.getKeyAdMobParameter().getKEY_ADMOB_FULL());
        }

        /**
         * Loads a Facebook interstitial with no fallback; an error clears both ready flags so
         * showInterstitialAd only fires OnCloseAds.
         */
        private void loadInterstitialAdFacebook(Activity activity) {

                L.e(TAG, "Start load initInterstitialAd Facebook");

                FacebookAd.getInstance().setMyInterstitialAdListener(new FacebookAd.MyInterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed() {

                        }

                        @Override
                        public void onInterstitialDismissed() {
                                if (onAdsListener != null) {
                                        onAdsListener.OnCloseAds();
                                }
                                L.e(TAG, "Close initInterstitialAd Facebook");
                        }

                        @Override
                        public void onAdLoaded() {
                                // Marks Facebook as ready and clears AdMob, so showInterstitialAd
                                // shows the Facebook ad.
                                showInterstitialFacebook = true;
                                showInterstitialAdMob = false;
                                L.e(TAG, "Load initInterstitialAd Facebook done");
                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onError() {
                                // Both flags are cleared so that no stale ready state remains from
                                // an earlier load.
                                showInterstitialFacebook = false;
                                showInterstitialAdMob = false;

                                L.e(TAG, "Load initInterstitialAd Facebook Error");
                        }
                });

                // Starts the load with the full-screen Facebook key after the listener is in
                // place.
                FacebookAd.getInstance().initInterstitialAd(activity, keyAdParameter.getKeyFacebookParameter().getKEY_FACEBOOK_FULL());

        }

        /**
         * Loads a Facebook interstitial and, on error, hands over to loadInterstitialAdAdMob,
         * whose callbacks set or clear the flags.
         */
        private void loadInterstitialAd_Facebook_If_Fail_Load_AdMob(final Activity activity) {

                L.e(TAG, "Start load initInterstitialAd Facebook if fail then load initInterstitialAd AdMob");

                FacebookAd.getInstance().setMyInterstitialAdListener(new FacebookAd.MyInterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed() {

                        }

                        @Override
                        public void onInterstitialDismissed() {
                                if (onAdsListener != null) {
                                        onAdsListener.OnCloseAds();
                                }
                                L.e(TAG, "Close initInterstitialAd Facebook");
                        }

                        @Override
                        public void onAdLoaded() {
                                showInterstitialFacebook = true;
                                showInterstitialAdMob = false;
                                L.e(TAG, "Load initInterstitialAd Facebook done");
                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onError() {
                                L.e(TAG, "Load initInterstitialAd Facebook Error");
                                // Fallback to AdMob: its callbacks decide the final flags, so none
                                // are changed here.
                                loadInterstitialAdAdMob(activity);
                        }
                });

                FacebookAd.getInstance().initInterstitialAd(activity, keyAdParameter.getKeyFacebookParameter().getKEY_FACEBOOK_FULL());

        }

        /**
         * Loads an AdMob interstitial with no fallback, setting the flags on success and clearing
         * both on failure.
         */
        private void loadInterstitialAdAdMob(Activity activity) {

                L.e(TAG, "Start load initInterstitialAd AdMob");

                AdMobAd.getInstance().setInterstitialAdListener(new AdMobAd.MyInterstitialAdListener() {
                        @Override
                        public void onAdFailedToLoad() {
                                // With both flags cleared, a later showInterstitialAd skips both
                                // networks and only fires OnCloseAds.
                                showInterstitialFacebook = false;
                                showInterstitialAdMob = false;
                                L.e(TAG, "Load initInterstitialAd AdMob Error");
                        }

                        @Override
                        public void onAdLoaded() {
                                showInterstitialFacebook = false;
                                showInterstitialAdMob = true;
                                L.e(TAG, "Load initInterstitialAd AdMob done");
                        }

                        @Override
                        public void onAdOpened() {

                        }

                        @Override
                        public void onAdLeftApplication() {

                        }

                        @Override
                        public void onAdClosed() {
                                if (onAdsListener != null) {
                                        onAdsListener.OnCloseAds();
                                }
                                L.e(TAG, "Close initInterstitialAd AdMob");
                        }

                });

                // Starts the AdMob load after its listener is set, so no result arrives before a
                // listener is in place.
                AdMobAd.getInstance().iniInterstitialAd(activity, keyAdParameter.getKeyAdMobParameter().getKEY_ADMOB_FULL());
        }

        /**
         * Shows whichever interstitial is ready, AdMob first. When nothing can be shown, the
         * stored listener still gets OnCloseAds, so the caller can always continue after this
         * call.
         */
        private void showInterstitialAd(){

                // With interstitials off, the caller is released right away through OnCloseAds.
                if(!isShowFull){
                        if (onAdsListener != null) {
                                onAdsListener.OnCloseAds();
                        }
                        return;
                }

                L.e(TAG, "Show InterstitialAd: \t  Call Show Full showInterstitialAdMob = " + isShowInterstitialAdMob() + " showInterstitialFacebook = " + isShowInterstitialFacebook());

                // AdMob wins when both flags are true, although the load callbacks never leave
                // both set.
                if (isShowInterstitialAdMob()) {
                        L.e(TAG, "Show InterstitialAd: \t  Show Full AdMob");
                        AdMobAd.getInstance().showInterstitialAd();
                } else if (isShowInterstitialFacebook()) {
                        L.e(TAG, "Show InterstitialAd: \t  Show Full Facebook");
                        FacebookAd.getInstance().showInterstitialAd();
                } else {
                        // No interstitial loaded, or the last load failed: report a close so the
                        // caller's flow goes on.
                        if (onAdsListener != null) {
                                onAdsListener.OnCloseAds();
                        }
                }
        }

        /**
         * Stores the listener in the shared field before showing, so the close callbacks of a
         * loaded interstitial report to this caller.
         */
        public void showInterstitialAd(OnAdsListener onAdsListener) {
                this.onAdsListener = onAdsListener;
                showInterstitialAd();
        }

        /**
         * Returns true only when the country code matches one of the target entries exactly,
         * case-sensitively.
         */
        private boolean isContainTargetFacebookCountry(String countryLocal, String[] targetList) {
                // An empty country or an empty or missing list means no Facebook country
                // targeting, so callLoadAd loads Facebook first.
                if (TextUtils.isEmpty(countryLocal) || targetList == null || targetList.length <= 0)
                        return false;
                for (String c : targetList) {
                        // Entries are not trimmed: from "US, VN", the entry " VN" does not equal
                        // "VN".
                        if (c.equals(countryLocal))
                                return true;
                }
                return false;
        }

        /**
         * Turns a comma-separated country list into entries; an empty or null string gives null,
         * which isContainTargetFacebookCountry treats as no targets.
         */
        private String[] getListCountryFacebook(String listStr) {
                if (!TextUtils.isEmpty(listStr)) {
                        // Example: "US,VN,TH" gives ["US","VN","TH"].
                        return listStr.split(",");
                }return null;
        }

        /**
         * Listener shared by the interstitial callbacks; it is replaced on each showInterstitialAd
         * call and read when a close event arrives.
         */
        private OnAdsListener onAdsListener = null;

        /**
         * Native load with custom options but no prepared views; null views are passed on to the
         * network helpers.
         */
        public void createAdvancedAndAddView(Activity activity, LinearLayout layoutContainer, AdSizeAdvanced adSizeAdvanced, AppInstallOptions appInstallOptions, FacebookAdvancedOptions facebookAdvancedOptions, OnAdsListener onAdsListener,String strKeyManager) {
                createAdvancedAndAddView(activity, layoutContainer, null, null, adSizeAdvanced, appInstallOptions, facebookAdvancedOptions, onAdsListener,strKeyManager);
        }

        /**
         * Native load with prepared views but default options.
         */
        public void createAdvancedAndAddView(Activity activity, LinearLayout layoutContainer, UnifiedNativeAdView nativeAppInstallAdView, RelativeLayout adViewFacebook, AdSizeAdvanced adSizeAdvanced, OnAdsListener onAdsListener,String strKeyManager) {
                createAdvancedAndAddView(activity, layoutContainer, nativeAppInstallAdView, adViewFacebook, adSizeAdvanced, null, null, onAdsListener,strKeyManager);
        }

        /**
         * Same as the overload with a manager key, but passes an empty key.
         */
        public void createAdvancedAndAddView(Activity activity, LinearLayout layoutContainer, UnifiedNativeAdView nativeAppInstallAdView, RelativeLayout adViewFacebook, AdSizeAdvanced adSizeAdvanced, OnAdsListener onAdsListener) {
                createAdvancedAndAddView(activity, layoutContainer, nativeAppInstallAdView, adViewFacebook, adSizeAdvanced, null, null, onAdsListener,"");
        }

        /**
         * Native load with neither prepared views nor options.
         */
        public void createAdvancedAndAddView(Activity activity, LinearLayout layoutContainer, AdSizeAdvanced adSizeAdvanced, OnAdsListener onAdsListener,String strKeyManager) {
                createAdvancedAndAddView(activity, layoutContainer, null, null, adSizeAdvanced, null, null, onAdsListener,strKeyManager);
        }

        /**
         * Loads a native ad into layoutContainer using the network order from callLoadAd. The
         * result goes to onAdsListener as OnLoaded with the network that served it, or OnLoadFail
         * after all tried networks fail. strKeyManager goes to every network helper; destroy later
         * takes the same kind of key.
         */
        public void createAdvancedAndAddView(final Activity activity, final LinearLayout layoutContainer, final UnifiedNativeAdView nativeAppInstallAdView, final RelativeLayout adViewFacebook, final AdSizeAdvanced adSizeAdvanced, final AppInstallOptions appInstallOptions, final FacebookAdvancedOptions facebookAdvancedOptions, final OnAdsListener onAdsListener,final String strKeyManager) {

                // Disabled or offline: OnCloseAds, not OnLoadFail, tells the caller that no ad
                // will come.
                if (!isShowAdvanced || !UtilLib.getInstance().haveNetworkConnection(activity)) {
                        if (onAdsListener != null)
                                onAdsListener.OnCloseAds();
                        return;
                }

                // Each strategy passes all arguments on to the matching loader; single-network
                // loaders only get the view and options for their own network.
                CallLoadAd callLoadAd = new CallLoadAd() {
                        @Override
                        public void loadFacebook() {
                                loadAdvancedFacebook(activity, layoutContainer, adViewFacebook, adSizeAdvanced, facebookAdvancedOptions, onAdsListener,strKeyManager);
                        }

                        @Override
                        public void loadAdMob() {
                                loadAdvancedAdMob(activity, layoutContainer, nativeAppInstallAdView, adSizeAdvanced, appInstallOptions, onAdsListener,strKeyManager);
                        }

                        @Override
                        public void loadAdMobLoadFacebook() {
                                loadAdvanced_AdMob_If_Fail_Load_Facebook(activity, layoutContainer, nativeAppInstallAdView, adViewFacebook, adSizeAdvanced, appInstallOptions, facebookAdvancedOptions, onAdsListener,strKeyManager);
                        }

                        @Override
                        public void loadFacebookLoadAdMob() {
                                loadAdvanced_Facebook_If_Fail_Load_AdMob(activity, layoutContainer, nativeAppInstallAdView, adViewFacebook, adSizeAdvanced, appInstallOptions, facebookAdvancedOptions, onAdsListener,strKeyManager);
                        }
                };


                callLoadAd(callLoadAd);

        }

        /**
         * Convenience form with no prepared views.
         */
        private void loadAdvanced_Facebook_If_Fail_Load_AdMob(Activity activity, LinearLayout layoutContainer, AdSizeAdvanced adSizeAdvanced, AppInstallOptions appInstallOptions, FacebookAdvancedOptions facebookAdvancedOptions, OnAdsListener onAdsListener,String strKeyManager) {

                loadAdvanced_Facebook_If_Fail_Load_AdMob(activity, layoutContainer, null, null, adSizeAdvanced, appInstallOptions, facebookAdvancedOptions, onAdsListener,strKeyManager);
        }

        /**
         * Convenience form with default options for both networks.
         */
        private void loadAdvanced_Facebook_If_Fail_Load_AdMob(Activity activity, LinearLayout layoutContainer, UnifiedNativeAdView nativeAppInstallAdView, RelativeLayout adViewFacebook, AdSizeAdvanced adSizeAdvanced, OnAdsListener onAdsListener,String strKeyManager) {

                loadAdvanced_Facebook_If_Fail_Load_AdMob(activity, layoutContainer, nativeAppInstallAdView, adViewFacebook, adSizeAdvanced, null, null, onAdsListener,strKeyManager);
        }

        /**
         * Tries a Facebook native ad first. On failure it loads an AdMob native ad into the same
         * container, and reports OnLoadFail only when both fail.
         */
        private void loadAdvanced_Facebook_If_Fail_Load_AdMob(final Activity activity, final LinearLayout layoutContainer, final UnifiedNativeAdView nativeAppInstallAdView, final RelativeLayout adViewFacebook, final AdSizeAdvanced adSizeAdvanced, final AppInstallOptions appInstallOptions, final FacebookAdvancedOptions facebookAdvancedOptions, final OnAdsListener onAdsListener,final String strKeyManager) {

                L.e(TAG, "LOAD_FACEBOOK_FAIL_LOAD_ADMOB \t Start load Facebook if fail then load AdMob");

                // Refreshes the Facebook native ad into the container with the advanced key.
                FacebookAdvanced.getInstance().reloadAds(
                        activity,
                        keyAdParameter.getKeyFacebookParameter().getKEY_FACEBOOK_ADVANCED(),
                        layoutContainer,
                        adViewFacebook,
                        adSizeAdvanced,
                        new OnFacebookAdvancedListener() {
                                @Override
                                public void OnAdLoaded() {
                                        if (onAdsListener != null)
                                                onAdsListener.OnLoaded(AdNetworks.FACEBOOK);
                                }

                                @Override
                                public void OnAdLoadFail(String error) {
                                        L.e(TAG, "LOAD_FACEBOOK_FAIL_LOAD_ADMOB \t Load Facebook fail, start load AdMob");
                                        // Facebook failed, so the AdMob native ad is loaded into
                                        // the same container with the same size and key.
                                        AdMobAdvanced.getInstance().reloadAdsAppInstall(activity,
                                                keyAdParameter.getKeyAdMobParameter().getKEY_ADMOB_ADVANCED(),
                                                adSizeAdvanced,
                                                layoutContainer,
                                                nativeAppInstallAdView,
                                                new OnAppInstallListener() {
                                                        @Override
                                                        public void OnAdLoaded() {
                                                                if (onAdsListener != null)
                                                                        onAdsListener.OnLoaded(AdNetworks.ADMOB);
                                                        }

                                                        @Override
                                                        public void OnAdLoadFail(String error) {
                                                                L.e(TAG, "LOAD_FACEBOOK_FAIL_LOAD_ADMOB \t Load AdMob fail messageError = " + error);
                                                                // Both networks failed; only now does the caller
                                                                // learn of the failure.
                                                                if (onAdsListener != null)
                                                                        onAdsListener.OnLoadFail();
                                                        }

                                                }, appInstallOptions,strKeyManager);
                                }
                        },
                        facebookAdvancedOptions,strKeyManager
                );

        }

        /**
         * Convenience form with default options.
         */
        private void loadAdvanced_AdMob_If_Fail_Load_Facebook(Activity activity, LinearLayout layoutContainer, UnifiedNativeAdView nativeAppInstallAdView, RelativeLayout adViewFacebook, AdSizeAdvanced adSizeAdvanced, OnAdsListener onAdsListener,String strKeyManager) {

                loadAdvanced_AdMob_If_Fail_Load_Facebook(activity, layoutContainer, nativeAppInstallAdView, adViewFacebook, adSizeAdvanced, null, null, onAdsListener,strKeyManager);
        }

        /**
         * Convenience form with no prepared views.
         */
        private void loadAdvanced_AdMob_If_Fail_Load_Facebook(Activity activity, LinearLayout layoutContainer, AdSizeAdvanced adSizeAdvanced, AppInstallOptions appInstallOptions, FacebookAdvancedOptions facebookAdvancedOptions, OnAdsListener onAdsListener,String strKeyManager) {

                loadAdvanced_AdMob_If_Fail_Load_Facebook(activity, layoutContainer, null, null, adSizeAdvanced, appInstallOptions, facebookAdvancedOptions, onAdsListener,strKeyManager);
        }

        /**
         * Tries an AdMob native ad first, then Facebook into the same container, calling
         * OnLoadFail only after both fail.
         */
        private void loadAdvanced_AdMob_If_Fail_Load_Facebook(final Activity activity, final LinearLayout layoutContainer, final UnifiedNativeAdView nativeAppInstallAdView, final RelativeLayout adViewFacebook, final AdSizeAdvanced adSizeAdvanced, final AppInstallOptions appInstallOptions, final FacebookAdvancedOptions facebookAdvancedOptions, final OnAdsListener onAdsListener,final String strKeyManager) {

                AdMobAdvanced.getInstance().reloadAdsAppInstall(activity,
                        keyAdParameter.getKeyAdMobParameter().getKEY_ADMOB_ADVANCED(),
                        adSizeAdvanced,
                        layoutContainer,
                        nativeAppInstallAdView,
                        new OnAppInstallListener() {
                                @Override
                                public void OnAdLoaded() {
                                        if (onAdsListener != null)
                                                onAdsListener.OnLoaded(AdNetworks.ADMOB);
                                }

                                @Override
                                public void OnAdLoadFail(String error) {
                                        // AdMob failed, so the Facebook native ad is loaded into
                                        // the same container.
                                        FacebookAdvanced.getInstance().reloadAds(
                                                activity,
                                                keyAdParameter.getKeyFacebookParameter().getKEY_FACEBOOK_ADVANCED(),
                                                layoutContainer,
                                                adViewFacebook,
                                                adSizeAdvanced,
                                                new OnFacebookAdvancedListener() {
                                                        @Override
                                                        public void OnAdLoaded() {
                                                                if (onAdsListener != null)
                                                                        onAdsListener.OnLoaded(AdNetworks.FACEBOOK);
                                                        }

                                                        @Override
                                                        public void OnAdLoadFail(String error) {
                                                                // Second network failed too; the caller's failure
                                                                // callback ends the chain.
                                                                if (onAdsListener != null)
                                                                        onAdsListener.OnLoadFail();
                                                        }
                                                },
                                                facebookAdvancedOptions,strKeyManager
                                        );
                                }
                        }, appInstallOptions,strKeyManager);
        }

        /**
         * Loads a Facebook native ad alone, with no fallback; the result is forwarded to the
         * caller's listener.
         */
        private void loadAdvancedFacebook(Activity activity, LinearLayout layoutContainer, RelativeLayout adViewFacebook, AdSizeAdvanced adSizeAdvanced, FacebookAdvancedOptions facebookAdvancedOptions, final OnAdsListener onAdsListener,String strKeyManager) {
                FacebookAdvanced.getInstance().reloadAds(
                        activity,
                        keyAdParameter.getKeyFacebookParameter().getKEY_FACEBOOK_ADVANCED(),
                        layoutContainer,
                        adViewFacebook,
                        adSizeAdvanced,
                        new OnFacebookAdvancedListener() {
                                @Override
                                public void OnAdLoaded() {
                                        if (onAdsListener != null)
                                                onAdsListener.OnLoaded(AdNetworks.FACEBOOK);
                                }

                                @Override
                                public void OnAdLoadFail(String error) {
                                        if (onAdsListener != null)
                                                onAdsListener.OnLoadFail();
                                }
                        },
                        facebookAdvancedOptions,strKeyManager
                );
        }

        /**
         * AdMob-only native load with a prepared view and default options.
         */
        private void loadAdvancedAdMob(Activity activity, LinearLayout layoutContainer, UnifiedNativeAdView nativeAppInstallAdView, AdSizeAdvanced adSizeAdvanced, final OnAdsListener onAdsListener,String strKeyManager) {

                loadAdvancedAdMob(activity, layoutContainer, nativeAppInstallAdView, adSizeAdvanced, null, onAdsListener,strKeyManager);
        }

        /**
         * AdMob-only native load with options and no prepared view.
         */
        private void loadAdvancedAdMob(Activity activity, LinearLayout layoutContainer, AdSizeAdvanced adSizeAdvanced, AppInstallOptions appInstallOptions, final OnAdsListener onAdsListener,String strKeyManager) {

                loadAdvancedAdMob(activity, layoutContainer, null, adSizeAdvanced, appInstallOptions, onAdsListener,strKeyManager);
        }

        /**
         * Loads an AdMob native ad with no fallback and forwards OnLoaded(ADMOB) or OnLoadFail to
         * the caller.
         */
        private void loadAdvancedAdMob(Activity activity, LinearLayout layoutContainer, UnifiedNativeAdView nativeAppInstallAdView, AdSizeAdvanced adSizeAdvanced, AppInstallOptions appInstallOptions, final OnAdsListener onAdsListener,String strKeyManager) {

                AdMobAdvanced.getInstance().reloadAdsAppInstall(activity,
                        keyAdParameter.getKeyAdMobParameter().getKEY_ADMOB_ADVANCED(),
                        adSizeAdvanced,
                        layoutContainer,
                        nativeAppInstallAdView,
                        new OnAppInstallListener() {
                                @Override
                                public void OnAdLoaded() {
                                        if (onAdsListener != null)
                                                onAdsListener.OnLoaded(AdNetworks.ADMOB);
                                }

                                @Override
                                public void OnAdLoadFail(String error) {
                                        if (onAdsListener != null)
                                                onAdsListener.OnLoadFail();
                                }

                        }, appInstallOptions,strKeyManager);
        }

        /**
         * Banner with an explicit size and no listener.
         */
        public void createBanner(final Activity activity, final LinearLayout layoutContainer, AdSizeBanner adSizeBanner,String strKeyManager) {

                createBanner(activity, layoutContainer, adSizeBanner, null,strKeyManager);
        }

        /**
         * Banner with no size and no listener; null size is passed on to the network helpers.
         */
        public void createBanner(final Activity activity, final LinearLayout layoutContainer,String strKeyManager) {

                createBanner(activity, layoutContainer, null, null,strKeyManager);
        }

        /**
         * Banner with a listener but no size.
         */
        public void createBanner(final Activity activity, final LinearLayout layoutContainer, final OnAdsListener onAdsListener,String strKeyManager) {
                createBanner(activity, layoutContainer, null, onAdsListener,strKeyManager);
        }

        /**
         * Loads a banner into layoutContainer using the network order from callLoadAd. It returns
         * with OnCloseAds when banners are off or the device is offline.
         */
        public void createBanner(final Activity activity, final LinearLayout layoutContainer, final AdSizeBanner adSizeBanner, final OnAdsListener onAdsListener,final String strKeyManager) {

                L.e(TAG, "Start create banner");

                if (!isShowBanner || !UtilLib.getInstance().haveNetworkConnection(activity)) {

                        if (onAdsListener != null) {
                                onAdsListener.OnCloseAds();
                        }

                        L.e(TAG, "isShowBanner = false or network not connect. Stop create banner");
                        return;
                }

                // Single-network strategies pass the caller's listener straight to the helper.
                // Fallback strategies wrap it so the first failure starts the second network
                // instead of reaching the caller.
                CallLoadAd callLoadAd = new CallLoadAd() {
                        @Override
                        public void loadFacebook() {
                                FacebookAd.getInstance().loadBanner(
                                        activity,
                                        keyAdParameter.getKeyFacebookParameter().getKEY_FACEBOOK_BANNER(),
                                        layoutContainer,
                                        adSizeBanner,
                                        onAdsListener,strKeyManager);
                        }

                        @Override
                        public void loadAdMob() {
                                AdMobAd.getInstance().loadBanner(
                                        activity,
                                        keyAdParameter.getKeyAdMobParameter().getKEY_ADMOB_BANNER(),
                                        layoutContainer,
                                        adSizeBanner,
                                        onAdsListener,strKeyManager);
                        }

                        @Override
                        public void loadAdMobLoadFacebook() {
                                // AdMob banner first; the wrapper below decides whether Facebook
                                // is tried.
                                AdMobAd.getInstance().loadBanner(
                                        activity,
                                        keyAdParameter.getKeyAdMobParameter().getKEY_ADMOB_BANNER(),
                                        layoutContainer,
                                        adSizeBanner,
                                        new OnAdsListener() {
                                                // Success is forwarded with the network that served
                                                // the banner.
                                                @Override
                                                public void OnLoaded(AdNetworks adNetworks) {
                                                        if (onAdsListener != null) {
                                                                onAdsListener.OnLoaded(adNetworks);
                                                        }
                                                }

                                                @Override
                                                public void OnLoadFail() {
                                                        // AdMob failed: the Facebook banner gets the
                                                        // caller's own listener, so its result, success or
                                                        // failure, reaches the caller directly.
                                                        FacebookAd.getInstance().loadBanner(
                                                                activity,
                                                                keyAdParameter.getKeyFacebookParameter().getKEY_FACEBOOK_BANNER(),
                                                                layoutContainer,
                                                                adSizeBanner,
                                                                onAdsListener,strKeyManager);
                                                }

                                                // Close events from the first network are dropped
                                                // and do not reach the caller.
                                                @Override
                                                public void OnCloseAds() {

                                                }
                                        },strKeyManager);
                        }

                        @Override
                        public void loadFacebookLoadAdMob() {
                                // Facebook banner first, with AdMob as fallback through the
                                // wrapper below.
                                FacebookAd.getInstance().loadBanner(
                                        activity,
                                        keyAdParameter.getKeyFacebookParameter().getKEY_FACEBOOK_BANNER(),
                                        layoutContainer,
                                        adSizeBanner,
                                        new OnAdsListener() {
                                                @Override
                                                public void OnLoaded(AdNetworks adNetworks) {

                                                        if (onAdsListener != null) {
                                                                onAdsListener.OnLoaded(adNetworks);
                                                        }
                                                }

                                                @Override
                                                public void OnLoadFail() {
                                                        // Facebook failed: the AdMob banner reports straight
                                                        // to the caller's listener.
                                                        AdMobAd.getInstance().loadBanner(
                                                                activity,
                                                                keyAdParameter.getKeyAdMobParameter().getKEY_ADMOB_BANNER(),
                                                                layoutContainer,
                                                                adSizeBanner,
                                                                onAdsListener,strKeyManager);
                                                }

                                                @Override
                                                public void OnCloseAds() {

                                                }
                                        },strKeyManager);
                        }
                };

                callLoadAd(callLoadAd);

        }

        /**
         * Passes the same key to all four network helpers, so native and banner resources
         * registered under that key are released on both networks.
         */
        public void destroy(String strKeyManager) {
                AdMobAdvanced.getInstance().destroy(strKeyManager);
                FacebookAdvanced.getInstance().destroy(strKeyManager);
                AdMobAd.getInstance().destroy(strKeyManager);
                FacebookAd.getInstance().destroy(strKeyManager);
        }

        /**
         * Current network selection settings, or null when none are set.
         */
        public Advertisement getAdvertisement() {
                return advertisement;
        }

        /**
         * Replaces the settings used by the next callLoadAd; loads already started keep the order
         * they chose.
         */
        public void setAdvertisement(Advertisement advertisement) {
                this.advertisement = advertisement;
        }

        /**
         * Key set for both networks; null until setKeyAdParameter is called.
         */
        public KeyAdParameter getKeyAdParameter() {
                return keyAdParameter;
        }

        /**
         * Must be called before loading, since the interstitial loaders read this without a null
         * check of their own.
         */
        public void setKeyAdParameter(KeyAdParameter keyAdParameter) {
                this.keyAdParameter = keyAdParameter;
        }

        public boolean isTestAd() {
                return isTestAd;
        }

        /**
         * Stores the flag and, only when it is true, turns on Facebook test mode and the test ad
         * type.
         */
        public void setTestAd(boolean testAd) {
                isTestAd = testAd;
                // Passing false only stores the flag; Facebook test mode turns off only when
                // setFacebookTestMode is called afterwards.
                if (isTestAd) {
                        setFacebookTestMode();
                        setFacebookDemoAdTestType();
                }
        }

        /**
         * Turns Facebook test mode on or off to match isTestAd, and registers fixed test device
         * ids when it is on.
         */
        public void setFacebookTestMode() {
                AdInternalSettings.setTestMode(isTestAd);
                if (isTestAd) {
                        AdInternalSettings.addTestDevice("9FC27AF4D9575D212019F2C4FE428893");
                        AdInternalSettings.addTestDevice("9FDDFFF68221C2A158057706190D74D8");
                }
        }

        /**
         * Selects the image 16:9 link creative for Facebook test ads.
         */
        public void setFacebookDemoAdTestType() {
                AdSettings.setTestAdType(AdSettings.TestAdType.IMG_16_9_LINK);
        }

        /**
         * Sets the Facebook SDK to report integration errors through its ad callbacks instead of
         * the default mode.
         */
        public void setErrorMode() {
                AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);
        }

        public boolean isShowFull() {
                return isShowFull;
        }

        /**
         * Takes effect on the next initInterstitialAd or showInterstitialAd call.
         */
        public void setShowFull(boolean showFull) {
                isShowFull = showFull;
        }

        public boolean isShowBanner() {
                return isShowBanner;
        }

        /**
         * Takes effect on the next createBanner call.
         */
        public void setShowBanner(boolean showBanner) {
                isShowBanner = showBanner;
        }

        public boolean isShowAdvanced() {
                return isShowAdvanced;
        }

        /**
         * Takes effect on the next createAdvancedAndAddView call.
         */
        public void setShowAdvanced(boolean showAdvanced) {
                isShowAdvanced = showAdvanced;
        }

        public boolean isAdvanced() {
                return isAdvanced;
        }

        public void setAdvanced(boolean advanced) {
                isAdvanced = advanced;
        }
}
