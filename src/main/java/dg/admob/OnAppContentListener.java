/*
 * Reports one ad load: loaded, or failed with an error text.
 */
package dg.admob;

public interface OnAppContentListener {
    void OnAdLoaded();

    void OnAdLoadFail(String error);
}
