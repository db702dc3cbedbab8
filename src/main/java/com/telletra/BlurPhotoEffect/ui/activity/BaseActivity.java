package com.telletra.BlurPhotoEffect.ui.activity;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;

import com.privoza.networklibs.core.ApiService;
import com.privoza.networklibs.core.model.Advertisement;
import com.privoza.networklibs.core.network.RestClient;
import com.telletra.BlurPhotoEffect.KeyAds;

import dg.facebook.OnFacebookStackLoadListener;

import lib.bazookastudio.admanager.AdManager;
import lib.bazookastudio.admanager.KeyAdParameter;

/**
 * Base of every screen: the web service, the ad start-up the splash triggers and the dialogs the
 * screens show.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Number of native ads the Facebook stack loads for the screens that follow the splash.
     */
    private static final int FACEBOOK_STACK_SLOTS = 2;

    public ApiService getWebService() {
        return RestClient.getInstance().getService();
    }

    /**
     * Hands the navigate-ad settings (null: none) to AdManager, which picks the ad networks by
     * them.
     */
    public void initAd(Advertisement advertisement) {
        AdManager.getInstance().setAdvertisement(advertisement);
    }

    /**
     * Gives AdManager the app's ad unit ids (KeyAds) and starts loading the Facebook native-ads
     * stack; the listener hears when it is loaded or failed.
     */
    public void initAds(OnFacebookStackLoadListener onFacebookStackLoadListener) {
        AdManager.getInstance().setKeyAdParameter(new KeyAdParameter(
                new KeyAdParameter.KeyAdMobParameter(KeyAds.KEY_ADMOB_BANNER, KeyAds.KEY_ADMOB_FULL_BANNER, KeyAds.KEY_ADMOB_ADVANCED),
                new KeyAdParameter.KeyFacebookParameter(KeyAds.KEY_FACEBOOK_BANNER, KeyAds.KEY_FACEBOOK_FULL, KeyAds.KEY_FACEBOOK_ADVANCED)));
        AdManager.getInstance().loadingFacebookAdStack(this, FACEBOOK_STACK_SLOTS, onFacebookStackLoadListener);
    }

    public void showDialog(DialogFragment dialogFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(dialogFragment, dialogFragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }
}
