package dg.facebook;

/** Told when the stack of Facebook native ads (NativeAdsManager) has loaded or failed. */
public interface OnFacebookStackLoadListener {
    void onLoaded();

    void onFailed();
}
