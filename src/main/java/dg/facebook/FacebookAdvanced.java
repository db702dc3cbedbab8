/*
 * Loads Facebook Audience Network native ads and shows them in a caller's LinearLayout, all
 * through one process-wide instance. Ads come from one of two sources: a NativeAdsManager batch
 * that loadFacebookStack loads ahead of time, or a single NativeAd that reloadAds requests when
 * the batch is not ready. reloadAds picks the source and notifies its listener, then passes
 * deferred work to UtilLib's handler; that work inflates or reuses a RelativeLayout and hands it
 * to fillData. fillData attaches the view to the root, adds the AdChoices icon, sets the text and
 * registers the clickable views. Ads are kept under a caller key so destroy can release them, and
 * a 5-second check reports a timeout when neither source has loaded.
 */
package dg.facebook;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privoza.firebasetrackerlib.FirebaseUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lansatix.AdSizeAdvanced;
import mylibsutil.myinterface.IHandler;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

public class FacebookAdvanced {
    private static final String TAG = "FacebookAdvanced";
    /**
     * Delay in milliseconds before the timeout check that reloadAds schedules on its single-ad
     * path.
     */
    private static final int TIMEOUT = 5000; //ms
    /**
     * Created lazily by getInstance and dropped by clear(), after which the next getInstance
     * builds a fresh instance with an empty map and reset flags.
     */
    private static FacebookAdvanced facebookAdvanced;
    /**
     * Holds ads handed out by reloadAds, keyed by the caller's keyManager, so destroy can later
     * unregister and release them.
     */
    private HashMap<String, NativeAd> nativeAdHashMap = new HashMap<>();
    /**
     * Set to true only when the timeout check finds that neither the single ad nor the batch has
     * loaded.
     */
    private boolean isTimeOut = false;
    /**
     * isStartCheckTimeOut lets only one timeout check be pending at a time. isLoadFirst becomes
     * true in the batch's onAdsLoaded and false in its onAdError, and reloadAds takes ads from the
     * batch only while it is true.
     */
    private boolean isStartCheckTimeOut = false, isLoadFirst = false;
    /**
     * Null until loadFacebookStack runs, and reset to null when the batch fails, which makes the
     * next single-ad reloadAds request a new batch.
     */
    private NativeAdsManager nativeAdsManager;
    /**
     * Number of ads the batch asks for. Each loadFacebookStack overwrites it with its index, and
     * reloadAds reuses it when it starts a batch itself, so with no earlier call it asks for 2.
     */
    private int mNumRequests = 2;
    private OnFacebookTimeOutListener onFacebookTimeOutListener;

    /**
     * Private so the only instance comes from getInstance.
     */
    private FacebookAdvanced() {
        nativeAdHashMap = new HashMap<>();
        isTimeOut = false;
        isStartCheckTimeOut = false;
        onFacebookTimeOutListener = null;
    }

    /**
     * Returns the shared instance, creating it on the first call or after clear().
     */
    public static FacebookAdvanced getInstance() {
        if (facebookAdvanced == null) {
            facebookAdvanced = new FacebookAdvanced();
            L.i(TAG, "Create new FacebookAdvanced");
        }
        return facebookAdvanced;
    }

    /**
     * Only drops the reference; ads still held in the map are not unregistered or destroyed, so
     * call destroy for each key first if they must be released.
     */
    public static void clear() {
        facebookAdvanced = null;
    }

    /**
     * Same as the four-argument form, with no callback for success or failure.
     */
    public void loadFacebookStack(final Activity activity, final String placementId, final int index) {
        loadFacebookStack(activity, placementId, index, null);
    }

    /**
     * Does nothing when activity is null or there is no network, so any earlier manager and
     * isLoadFirst stay as they were. index is the number of ads requested; for example, 3 asks for
     * up to three. Each call replaces the previous manager.
     */
    public void loadFacebookStack(final Activity activity, final String placementId, final int index, final OnFacebookStackLoadListener onFacebookStackLoadListener) {
        if (activity == null || !UtilLib.getInstance().haveNetworkConnection(activity)) {
            return;
        }
        mNumRequests = index;
        L.d(TAG, ">>> STARTING > loadFacebookStack :" + placementId + " > Index: " + index);

        // Instantiate manager using placement id
        nativeAdsManager = new NativeAdsManager(activity.getApplicationContext(), placementId, mNumRequests);
        // Request to load ads
        nativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
        nativeAdsManager.setListener(new NativeAdsManager.Listener() {

            @Override
            public void onAdsLoaded() {
                // Marks the batch ready, so the next reloadAds takes nextNativeAd from it instead
                // of requesting a single ad.
                isLoadFirst = true;
                if (onFacebookStackLoadListener != null) {
                    onFacebookStackLoadListener.onLoaded();
                }
                L.d(TAG, ">>> loadFacebookStack : onAdsLoaded ");
            }

            @Override
            public void onAdError(AdError error) {
                isLoadFirst = false;
                // Dropping the manager makes the single-ad branch of reloadAds call
                // loadFacebookStack again on its next run.
                nativeAdsManager = null;
                if (onFacebookStackLoadListener != null) {
                    onFacebookStackLoadListener.onFailed();
                }
                L.d(TAG, ">>> loadFacebookStack : onAdError ");
            }
        });
    }

    /**
     * Passes no prepared view and no options, so fillData gets a layout inflated according to
     * adSize.
     */
    public void reloadAds(Activity activity, String placementId, LinearLayout layoutAdRoot, AdSizeAdvanced adSize, OnFacebookAdvancedListener onFacebookAdvancedListener, String keyManager) {
        reloadAds(activity, placementId, layoutAdRoot, null, adSize, onFacebookAdvancedListener, null, keyManager);
    }

    /**
     * Uses the caller's view when it is non-null; options are passed as null.
     */
    public void reloadAds(Activity activity, String placementId, LinearLayout layoutAdRoot, RelativeLayout adViewFacebook, AdSizeAdvanced adSize, OnFacebookAdvancedListener onFacebookAdvancedListener, String keyManager) {
        reloadAds(activity, placementId, layoutAdRoot, adViewFacebook, adSize, onFacebookAdvancedListener, null, keyManager);
    }

    /**
     * Takes an ad from the batch when isLoadFirst is true, the manager exists and it holds at
     * least one unique ad; otherwise it loads a single NativeAd. For example, after
     * loadFacebookStack(activity, id, 2) succeeds, each call takes the next batch ad. After a
     * batch error the manager is null, so calls load single ads and restart the batch.
     */
    public void reloadAds(final Activity activity, final String placementId, final LinearLayout layoutAdRoot, final RelativeLayout adViewFacebook, final AdSizeAdvanced adSize, final OnFacebookAdvancedListener onFacebookAdvancedListener,
                          final FacebookAdvancedOptions facebookAdvancedOptions, final String keyManager) {
        L.d(TAG, "call reloadAds() METHOD: > " + System.currentTimeMillis());
        if (isLoadFirst && nativeAdsManager != null && nativeAdsManager.getUniqueNativeAdCount() != 0) {
            L.i(TAG, ">>> FACEBOOK LOAD FIRST <<< ");
            // Retrieve the next ad from the manager
            final NativeAd nativeAd = nativeAdsManager.nextNativeAd();
            if (onFacebookAdvancedListener != null) {
                // On this path OnAdLoaded fires at once, before the deferred fill work has run.
                onFacebookAdvancedListener.OnAdLoaded();
            }
            UtilLib.getInstance().handlerDoWork(new IHandler() {
                @Override
                public void doWork() {
                    // The work runs later through the handler, so the activity is checked again
                    // because it may have finished in the meantime.
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    L.i(TAG, "FB LOAD FIRST > fill & show Ads " + System.currentTimeMillis());
                    RelativeLayout adView;
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    RelativeLayout currentAdViewFb = adViewFacebook;
                    // HEIGHT_300DP inflates the 300dp layout and any other size inflates the
                    // native layout. A caller-supplied adViewFacebook is used as it is for either
                    // size. Inflating with attachToRoot false leaves attaching the view to
                    // fillData.
                    if (adSize == AdSizeAdvanced.HEIGHT_300DP) {
                        if (currentAdViewFb == null) {
                            currentAdViewFb = (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_300dp, layoutAdRoot, false);
                        }

                        adView = currentAdViewFb;
                        // Exceptions from fillData, such as a NullPointerException from a caller
                        // layout that lacks a required id, are logged to Firebase under the
                        // activity's class name and not rethrown.
                        try {
                            fillData(activity, nativeAd, adSize, adView, layoutAdRoot, facebookAdvancedOptions);
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseUtils.logCrash((activity != null ? activity.getClass().getSimpleName() : "Activity: "), e.getMessage());
                        }
                    } else {
                        if (currentAdViewFb == null) {
                            currentAdViewFb = (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_native, layoutAdRoot, false);
                        }

                        adView = currentAdViewFb;
                        try {
                            fillData(activity, nativeAd, adSize, adView, layoutAdRoot, facebookAdvancedOptions);
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseUtils.logCrash((activity != null ? activity.getClass().getSimpleName() : "Activity: "), e.getMessage());
                        }
                    }
                }
            });
            // With a null or empty key the ad is not stored, so destroy can never release it.
            if (keyManager != null && keyManager.length() > 0) {
                nativeAdHashMap.put(keyManager, nativeAd);
            }
        } else {
            // Single-ad path, used whenever the batch is not ready or is empty.
            final NativeAd nativeAd = new NativeAd(activity, placementId);
            // Set a listener to get notified on changes or when the user interact
            // with the ad.
            nativeAd.setAdListener(new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                    L.i(TAG, ">> onMediaDownloaded");
                }

                @Override
                public void onError(Ad ad, AdError error) {
                    // Native ad failed to load
                    String errMess = error.getErrorMessage();
                    L.e(TAG, "reloadAds onError = " + errMess + ";errorCode = " + error.getErrorCode());
                    if (onFacebookAdvancedListener != null) {
                        onFacebookAdvancedListener.OnAdLoadFail(errMess);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    L.i(TAG, "onAdLoaded");
                    if (onFacebookAdvancedListener != null) {
                        // Mirrors the batch path: the listener is notified first, then the view is
                        // filled through the handler.
                        onFacebookAdvancedListener.OnAdLoaded();
                    }
                    UtilLib.getInstance().handlerDoWork(new IHandler() {
                        @Override
                        public void doWork() {
                            if (activity == null || activity.isFinishing()) {
                                return;
                            }
                            L.d(TAG, "onAdLoaded > fill & show Ads " + System.currentTimeMillis());
                            RelativeLayout adView;
                            LayoutInflater inflater = LayoutInflater.from(activity);
                            RelativeLayout currentAdViewFb = adViewFacebook;
                            if (adSize == AdSizeAdvanced.HEIGHT_300DP) {
                                if (currentAdViewFb == null) {
                                    currentAdViewFb = (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_300dp, layoutAdRoot, false);
                                }

                                adView = currentAdViewFb;
                                try {
                                    fillData(activity, nativeAd, adSize, adView, layoutAdRoot, facebookAdvancedOptions);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    FirebaseUtils.logCrash((activity != null ? activity.getClass().getSimpleName() : "Activity: "), e.getMessage());
                                }
                            } else {
                                if (currentAdViewFb == null) {
                                    // Inflate view without attaching it to layoutAdRoot
                                    currentAdViewFb = (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_native, layoutAdRoot, false);
                                }

                                adView = currentAdViewFb;
                                try {
                                    fillData(activity, nativeAd, adSize, adView, layoutAdRoot, facebookAdvancedOptions);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    FirebaseUtils.logCrash((activity != null ? activity.getClass().getSimpleName() : "Activity: "), e.getMessage());
                                }
                            }
                        }
                    });
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            });
            // Request an ad
            nativeAd.loadAd();
            if (keyManager != null && keyManager.length() > 0) {
                // Releases whatever ad the same key held before storing the new one, so each key
                // owns one live ad. This runs right after loadAd, before the new ad has finished
                // loading.
                destroy(keyManager);
                nativeAdHashMap.put(keyManager, nativeAd);
                L.d(TAG, "Add keyManager = " + keyManager + " nativeAdHashMap.size = " + nativeAdHashMap.size());
            }
            // Restarts the batch load whenever no manager exists, so a later reloadAds can use the
            // batch instead of a single request.
            if (nativeAdsManager == null) {
                loadFacebookStack(activity, placementId, mNumRequests);
            }
            // While a check is pending, further calls within the 5 s window schedule no new one,
            // and the pending check looks only at the nativeAd of the call that scheduled it.
            if (!isStartCheckTimeOut) {
                isStartCheckTimeOut = true;
                UtilLib.getInstance().handlerDelay(new IHandler() {
                    @Override
                    public void doWork() {
                        // A timeout counts only if neither this single ad nor the batch has loaded
                        // by TIMEOUT. For example, an ad loaded at 3000 ms gives no callback,
                        // while nothing loaded by 5000 ms fires OnTimeOut. The pending flag is
                        // cleared in both cases so a later reloadAds can schedule a new check.
                        if (!nativeAd.isAdLoaded() && !isLoadFirst) {
                            isTimeOut = true;
                            isStartCheckTimeOut = false;
                            if (onFacebookTimeOutListener != null) {
                                onFacebookTimeOutListener.OnTimeOut();
                            }
                            L.e(TAG, "Facebook time out");
                        } else {
                            isStartCheckTimeOut = false;
                        }
                    }
                }, TIMEOUT);
            }
        }
    }

    /**
     * Expects adView to contain native_ad_icon, native_ad_title, native_ad_social_context,
     * native_ad_body, native_ad_call_to_action and sponsored_label. A missing one throws a
     * NullPointerException, which the callers in reloadAds catch.
     */
    private void fillData(Activity activity, NativeAd nativeAd, AdSizeAdvanced adSize, RelativeLayout adView, LinearLayout layoutAdRoot, FacebookAdvancedOptions facebookAdvancedOptions) throws NullPointerException {
        if (adView == null) {
            return;
        }

        // Unregister last ad
        nativeAd.unregisterView();

        // Leaves the root showing only this ad view.
        layoutAdRoot.removeAllViews();
        try {
            // addView throws IllegalStateException when adView already has a parent, for example a
            // reused caller view attached elsewhere. The catch detaches it from that parent and
            // adds it again.
            layoutAdRoot.addView(adView);
        } catch (IllegalStateException ill) {
            ViewParent parent = adView.getParent();
            if (parent != null) {
                L.d(TAG, "FACEBOOK: Fill Data: has Parent ");
                ((ViewGroup) parent).removeView(adView);
                layoutAdRoot.addView(adView);
            }
        }

        // Add the Ad Choices icon
        if (adView.findViewById(R.id.ad_choices_container) != null) {
            LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
            NativeAdLayout nativeAdLayout = (NativeAdLayout) adView.findViewById(R.id.native_ad_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);

            adOptionsView.setSingleIcon(true);
            int colorBlue = ExtraUtils.getColor(activity, R.color.color_text_sponsored_facebook);
            adOptionsView.setIconColor(colorBlue);
            // Clearing the container first means repeated fills of the same view keep a single
            // icon.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
        }

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = null;
        if (adView.findViewById(R.id.native_ad_media) != null) {
            nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        }

        // When the layout has no native_ad_media, a MediaView is created with width -2
        // (WRAP_CONTENT) and a height of 140dp. It replaces the children of linear_root_media if
        // that exists, otherwise it is appended to adView.
        if (nativeAdMedia == null) {
            L.d(TAG, ">>>>>> nativeAdMedia is NULL");
            int maxLength = -2;
            int height = (int) ExtraUtils.convertDpToPixel(140, activity);

            nativeAdMedia = new MediaView(activity);
            nativeAdMedia.setLayoutParams(new LinearLayout.LayoutParams(maxLength, height));
            nativeAdMedia.setId(R.id.native_ad_media);
            nativeAdMedia.setGravity(Gravity.CENTER);
            if (adView.findViewById(R.id.linear_root_media) != null) {
                LinearLayout rootMedia = (LinearLayout) adView.findViewById(R.id.linear_root_media);
                rootMedia.removeAllViews();
                rootMedia.addView(nativeAdMedia);
            } else {
                adView.addView(nativeAdMedia);
            }
        }
        // Set the Height of MediaView
        nativeAdMedia.getLayoutParams().height = (int) ExtraUtils.convertDpToPixel(140, activity);
        nativeAdMedia.setVisibility(View.VISIBLE);

        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


        TextView sponsoredLabel = adView.findViewById(R.id.sponsored_label);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title, icon, button and media respond to clicks; the body, social context and
        // sponsored label do not.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdMedia);

        // Register the clickable views to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);
        L.d(TAG, "Fill Data: DONE");
    }

    /**
     * Does nothing for an unknown key. The entry is removed before the ad is unregistered and
     * destroyed, so the map never hands back a destroyed ad.
     */
    public void destroy(String keyManager) {
        NativeAd nativeAd = nativeAdHashMap.get(keyManager);
        if (nativeAd != null) {
            nativeAdHashMap.remove(keyManager);
            nativeAd.unregisterView();
            nativeAd.destroy();
            L.i(TAG, "destroy keyManager = " + keyManager + " \t nativeAdHashMap.size = " + nativeAdHashMap.size());
        }
    }

    public OnFacebookTimeOutListener getOnFacebookTimeOutListener() {
        return onFacebookTimeOutListener;
    }

    /**
     * Each call replaces the previous listener; passing null turns off timeout notifications.
     */
    public void setOnFacebookTimeOutListener(OnFacebookTimeOutListener onFacebookTimeOutListener) {
        this.onFacebookTimeOutListener = onFacebookTimeOutListener;
    }

}
