/*
 * Loads and shows a rewarded video ad, trying Facebook Audience Network first and falling back to
 * AdMob when Facebook reports an error other than 7004. One shared instance holds both ad objects,
 * the caller's listener and a few flags that link the asynchronous SDK callbacks. Call init before
 * startLoadingAds or showRewardedVideo, because a null context stops all loading. A show request
 * made before any ad is ready sets forceShow, so whichever network loads next shows at once.
 * Reload attempts are capped, and each successful load resets the count.
 */
package lib.bazookastudio.admanager;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import mylibsutil.util.L;

public class ManagerRewardedVideoAd{

    private static final String TAG = "ManagerRewardedVideoAd";
    /**
     * Most Facebook loadAd calls allowed in reload before a successful load must reset countLoad.
     */
    private static final int COUNT_RELOAD_ADS = 2;
    /**
     * Lazily created on first getInstance and cleared by releaseAllDefault, so the next
     * getInstance after onDestroy builds a fresh manager.
     */
    private static ManagerRewardedVideoAd managerRewardedVideoAd;

    private Activity mContext;
    private RewardedVideoAd rewardedVideoAdmob;
    private com.facebook.ads.RewardedVideoAd rewardedVideoFacebook;
    private String keyRewardedVideoAdmob;
    private String keyRewardedVideoFacebook;
    private boolean isTestMode = false;
    /**
     * Counts Facebook loadAd calls made by reload since the last successful load or reset.
     */
    private int countLoad = 0;
    /**
     * Set when a show was requested with no ad ready, so the next load callback shows the ad or
     * the next failure reports onFailed.
     */
    private boolean forceShow = false;
    private boolean isDestroyed = false;
    /**
     * Lets showRewardedVideo avoid starting a second load while one is in progress.
     */
    private boolean isAdLoading = false;
    /**
     * Set by each showRewardedVideo call and dropped when loading stops or the manager is
     * destroyed.
     */
    private MyRewardedVideoAdListenerShorted myRewardedVideoAdListenerShorted;

    public static ManagerRewardedVideoAd getInstance(){
        if (managerRewardedVideoAd == null) {
            managerRewardedVideoAd = new ManagerRewardedVideoAd();
        }
        return managerRewardedVideoAd;
    }

    private ManagerRewardedVideoAd(){
    }

    /**
     * Resets the reload counter and stores the context and ad unit ids; returns this so calls can
     * be chained.
     */
    public ManagerRewardedVideoAd init(Activity mContext, String keyRewardedVideoAdmob, String keyRewardedVideoFacebook, boolean isTestMode){
        L.d(TAG, "Ad Init");

        countLoad = 0;
        this.isTestMode = isTestMode;
        this.mContext = mContext;
        this.keyRewardedVideoAdmob = keyRewardedVideoAdmob;
        this.keyRewardedVideoFacebook = keyRewardedVideoFacebook;
        return this;
    }

    public void startLoadingAds(){
        handlerSwitchAds();
    }

    private void handlerSwitchAds(){
        // Returns without loading only when a Facebook ad exists, is already loaded, isDestroyed
        // is false and a load is marked in progress.
        if(rewardedVideoFacebook == null || !rewardedVideoFacebook.isAdLoaded() || isDestroyed|| !isAdLoading) {
            loadVideoFacebook();
        }
    }

    private void loadVideoFacebook(){
        // With no context from init, the state is cleared and a waiting caller gets onFailed.
        if(mContext == null){
            stopReloadAndLoopAds();
            return;
        }

        isDestroyed = false;
        isAdLoading = true;
        String id = isTestMode ?  "YOUR_PLACEMENT_ID": keyRewardedVideoFacebook;
        // Builds a new Facebook ad on every call, replacing any earlier instance.
        rewardedVideoFacebook = new com.facebook.ads.RewardedVideoAd(mContext, id);
        rewardedVideoFacebook.setAdListener(new RewardedVideoAdListener() {
            // Belongs to this listener instance, so a reward is only reported for completions seen
            // by it.
            private boolean isReward = false;

            @Override
            public void onRewardedVideoCompleted() {
                L.d(TAG, "Facebook : onRewardedVideoCompleted Video DONE >>>");
                isReward = true;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                L.d(TAG, "Facebook : onLoggingImpression Start Video >>>");
                if(myRewardedVideoAdListenerShorted != null){
                    myRewardedVideoAdListenerShorted.onAdShowed();
                }
            }

            @Override
            public void onRewardedVideoClosed() {
                L.d(TAG, "Facebook : onRewardedVideoClosed >>>");
                if(isReward){
                    if(myRewardedVideoAdListenerShorted != null){
                        myRewardedVideoAdListenerShorted.onRewarded();
                    }
                }
                // Requests the next ad so one is ready for the following show.
                reload();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                L.d(TAG, "Facebook : Failed onError: " + adError.getErrorMessage() + "; code = "+adError.getErrorCode());
                // error 7004 retries Facebook, any other error falls back to AdMob
                if(adError.getErrorCode() == 7004){
                    L.d(TAG, "Facebook ERROR: TRY RELOAD 7004");

                    // Goes back through loadVideoFacebook, whose reload raises countLoad, so
                    // repeated 7004 errors end at the cap.
                    startLoadingAds();
                    return;
                }

                L.d(TAG, "Facebook : LOAD ADMOB");
                // AdMob loads outside reload, so this fallback does not raise countLoad.
                loadVideoAdmob();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isAdLoading = false;
                // A success gives the next reload cycle a full COUNT_RELOAD_ADS attempts.
                countLoad = 0;
                L.d(TAG, "Facebook : onAdLoaded >> READY FOR SHOW ADS");

                if(myRewardedVideoAdListenerShorted != null){
                    myRewardedVideoAdListenerShorted.onAdLoaded();
                }

                if(forceShow){
                    forceShow = false;

                    if(rewardedVideoFacebook != null) {
                        L.d(TAG, "Facbook: FORCE SHOW ADS");
                        rewardedVideoFacebook.show();
                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                L.d(TAG, "onAdClicked");
            }
        });
        reload();
    }

    private void loadVideoAdmob(){
        if(mContext == null){
            stopReloadAndLoopAds();
            return;
        }

        // Gets the AdMob rewarded video instance for this context and attaches a new listener on
        // each fallback.
        rewardedVideoAdmob = MobileAds.getRewardedVideoAdInstance(mContext);
        rewardedVideoAdmob.setRewardedVideoAdListener(new com.google.android.gms.ads.reward.RewardedVideoAdListener() {
            private boolean isReward = false;

            @Override
            public void onRewardedVideoAdLoaded() {
                L.d(TAG, "Admob Loaded");
                isAdLoading = false;
                countLoad = 0;
                if(myRewardedVideoAdListenerShorted != null){
                    myRewardedVideoAdListenerShorted.onAdLoaded();
                }
                if(forceShow){
                    forceShow = false;

                    if(rewardedVideoAdmob != null) {
                        L.d(TAG, "Admob: FORCE SHOW ADS");
                        rewardedVideoAdmob.show();
                    }
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {
                L.d(TAG, "Admob Opened");
                // Clears any earlier reward so that only this viewing can grant one.
                isReward = false;
                if(myRewardedVideoAdListenerShorted != null){
                    myRewardedVideoAdListenerShorted.onAdShowed();
                }
            }

            @Override
            public void onRewardedVideoStarted() {
                L.d(TAG, "Admob Started");
                isReward = false;
            }

            @Override
            public void onRewardedVideoAdClosed() {
                L.d(TAG, "Admob Closed");
                if(isReward){
                    if(myRewardedVideoAdListenerShorted != null){
                        myRewardedVideoAdListenerShorted.onRewarded();
                    }
                }

                reload();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                isReward = true;
                L.d(TAG, "Ad Rewarded");
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                L.d(TAG, "Admob Left Application");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                isAdLoading = false;
                L.d(TAG, "Admob Failed");
                if(myRewardedVideoAdListenerShorted != null) {
                    // Only a caller still waiting to show is told of the failure; a background
                    // load fails silently.
                    if (forceShow) {
                        myRewardedVideoAdListenerShorted.onFailed();
                    }
                }
                forceShow = false;
            }

            @Override
            public void onRewardedVideoCompleted() {
                L.d(TAG, "Ad onRewardedVideoCompleted");
                isReward = true;
            }
        });

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        rewardedVideoAdmob.loadAd(keyRewardedVideoAdmob, adRequest);
    }

    /**
     * Ends a load cycle: a waiting caller gets onFailed, then both ads and the listener are
     * dropped, so a later show starts from a null Facebook ad.
     */
    private void stopReloadAndLoopAds(){
        L.d(TAG, "stopReloadAndLoopAds");
        countLoad = 0;
        isAdLoading = false;
        if(forceShow && myRewardedVideoAdListenerShorted != null){
            myRewardedVideoAdListenerShorted.onFailed();
        }
        forceShow = false;
        rewardedVideoAdmob = null;
        rewardedVideoFacebook = null;
        myRewardedVideoAdListenerShorted = null;
    }

    public void reload(){
        L.d(TAG,"call RELOAD ADS() ");

        // Example: loadVideoFacebook's reload takes countLoad from 0 to 1, a 7004 error takes it
        // to 2, and the next 7004 error finds 2 >= 2 and stops.
        if(countLoad >= COUNT_RELOAD_ADS){
            stopReloadAndLoopAds();
            return;
        }

        // Loads only when a Facebook ad exists but is not ready; an already loaded ad leaves
        // reload doing nothing.
        if(rewardedVideoFacebook != null && !rewardedVideoFacebook.isAdLoaded()){
            isAdLoading = true;
            countLoad++;

            try {
                rewardedVideoFacebook.loadAd();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                startLoadingAds();
            }

            L.d(TAG,"RELOAD ADS: "+countLoad);
        } else if(rewardedVideoFacebook == null){
            startLoadingAds();
        }
    }

    /**
     * Shows Facebook if loaded, else AdMob if loaded, else waits for the next load with forceShow
     * set.
     */
    public void showRewardedVideo(MyRewardedVideoAdListenerShorted myRewardedVideoAdListenerShorted){
        this.myRewardedVideoAdListenerShorted = myRewardedVideoAdListenerShorted;

        if (rewardedVideoFacebook != null && rewardedVideoFacebook.isAdLoaded()) {
            rewardedVideoFacebook.show();
        } else if (rewardedVideoAdmob != null && rewardedVideoAdmob.isLoaded()) {
            rewardedVideoAdmob.show();
        } else {
            L.d(TAG,"showRewardedVideo > Waiting for ad load ELSSE: "+ (rewardedVideoFacebook!=null));
            forceShow = true;
            if(!isAdLoading) {
                L.d(TAG,"showRewardedVideo > RELOAD");
                // Each show request that starts a load gets a full set of attempts.
                countLoad = 0;
                reload();
            }
        }
    }

    /**
     * Only the AdMob ad is resumed; the Facebook ad has no resume call here.
     */
    public void onResume(Context context){
        if(rewardedVideoAdmob != null) {
            rewardedVideoAdmob.resume(context);
            L.d(TAG, "Ad onResume");
        }
    }

    public void onPause(Context context){
        if(rewardedVideoAdmob != null) {
            rewardedVideoAdmob.pause(context);
            L.d(TAG, "Ad onPause");
        }
    }

    /**
     * Destroys both ads and clears all state, including the singleton, so init must be called
     * again on a new instance.
     */
    public void onDestroy(Context context){
        isDestroyed = true;
        if(rewardedVideoAdmob != null) {
            rewardedVideoAdmob.destroy(mContext);
        }
        if(rewardedVideoFacebook != null){
            rewardedVideoFacebook.destroy();
        }
        releaseAllDefault();
        L.d(TAG, "Ad onDestroy");
    }

    private void releaseAllDefault(){
        countLoad = 0;
        mContext = null;
        rewardedVideoAdmob = null;
        rewardedVideoFacebook = null;
        myRewardedVideoAdListenerShorted = null;
        isAdLoading = false;
        managerRewardedVideoAd = null;
    }

    public RewardedVideoAd getRewardedVideoAdmob() {
        return rewardedVideoAdmob;
    }

    public com.facebook.ads.RewardedVideoAd getRewardedVideoFacebook() {
        return rewardedVideoFacebook;
    }

    /**
     * True when either network holds an ad ready to show.
     */
    public boolean isAdLoaded(){
        return (rewardedVideoFacebook != null && rewardedVideoFacebook.isAdLoaded())
            || (rewardedVideoAdmob != null && rewardedVideoAdmob.isLoaded());
    }

    /**
     * True before init and after onDestroy has cleared the context.
     */
    public boolean isContextNull() {
        return mContext == null;
    }
}
