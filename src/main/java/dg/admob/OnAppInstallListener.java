/*
 * Two outcomes of a load: success, or failure with a message.
 */
package dg.admob;

public interface OnAppInstallListener {
    void OnAdLoaded();

    void OnAdLoadFail(String error);
}
