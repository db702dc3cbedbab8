/*
 * Load outcome callbacks: OnAdLoaded, or OnAdLoadFail carrying an error string.
 */
package dg.facebook;

public interface OnFacebookAdvancedListener {
    void OnAdLoaded();

    void OnAdLoadFail(String error);
}
