/*
 * Callbacks for an ad closing, failing to load, or loading from a network.
 */
package lansatix.myinterface;

public interface OnAdsListener {

    public void OnCloseAds();

    void OnLoadFail();

    void OnLoaded(AdNetworks adNetworks);
}
