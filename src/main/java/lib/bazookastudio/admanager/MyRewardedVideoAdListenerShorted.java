/*
 * Callbacks from the manager; subclasses must handle the reward and the failure cases.
 */
package lib.bazookastudio.admanager;

public abstract class MyRewardedVideoAdListenerShorted {

    public abstract void onRewarded();

    public abstract void onFailed();

    public void onAdLoaded() {
    }

    public void onAdShowed() {
    }
}
