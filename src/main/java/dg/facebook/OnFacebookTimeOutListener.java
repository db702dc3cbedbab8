/*
 * One no-argument callback for a timeout event; it returns nothing.
 */
package dg.facebook;

public interface OnFacebookTimeOutListener {
    void OnTimeOut();
}
