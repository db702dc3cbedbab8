/*
 * Names the ad sources an OnAdsListener can report as loaded.
 */
package lansatix.myinterface;

public enum AdNetworks {
    ADMOB,
    FACEBOOK
}
