/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which cannot be had here: no ad ever fills. */
package com.facebook.ads;

public abstract class NativeAdBase extends NoFillAd {
    public enum MediaCacheFlag { ALL }
}
