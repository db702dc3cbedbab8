/*
 * Two immutable holders sit inside one pair. Each holder's three ids are final fields set once by
 * its constructor and only read afterwards through getters. Nothing is checked, so null or empty
 * ids reach the ad code as given.
 */
package lib.bazookastudio.admanager;

/** The ad unit ids AdManager loads with: AdMob's and Facebook's banner, full-screen and native ids. */
public class KeyAdParameter {

    /**
     * Both groups are final, so changing an id means building a new KeyAdParameter.
     */
    private final KeyAdMobParameter keyAdMobParameter;
    private final KeyFacebookParameter keyFacebookParameter;

    public KeyAdParameter(KeyAdMobParameter keyAdMobParameter, KeyFacebookParameter keyFacebookParameter) {
        this.keyAdMobParameter = keyAdMobParameter;
        this.keyFacebookParameter = keyFacebookParameter;
    }

    public KeyAdMobParameter getKeyAdMobParameter() {
        return keyAdMobParameter;
    }

    public KeyFacebookParameter getKeyFacebookParameter() {
        return keyFacebookParameter;
    }

    public static class KeyAdMobParameter {
        private final String KEY_ADMOB_BANNER;
        private final String KEY_ADMOB_FULL;
        private final String KEY_ADMOB_ADVANCED;

        /**
         * Argument order is banner, full, advanced. All three are Strings, so swapping two still
         * compiles and silently swaps the ids.
         */
        public KeyAdMobParameter(String keyBanner, String keyFull, String keyAdvanced) {
            KEY_ADMOB_BANNER = keyBanner;
            KEY_ADMOB_FULL = keyFull;
            KEY_ADMOB_ADVANCED = keyAdvanced;
        }

        public String getKEY_ADMOB_BANNER() {
            return KEY_ADMOB_BANNER;
        }

        public String getKEY_ADMOB_FULL() {
            return KEY_ADMOB_FULL;
        }

        public String getKEY_ADMOB_ADVANCED() {
            return KEY_ADMOB_ADVANCED;
        }
    }

    public static class KeyFacebookParameter {
        private final String KEY_FACEBOOK_BANNER;
        private final String KEY_FACEBOOK_FULL;
        private final String KEY_FACEBOOK_ADVANCED;

        /**
         * Same order as the AdMob constructor: banner, full, advanced.
         */
        public KeyFacebookParameter(String keyBanner, String keyFull, String keyAdvanced) {
            KEY_FACEBOOK_BANNER = keyBanner;
            KEY_FACEBOOK_FULL = keyFull;
            KEY_FACEBOOK_ADVANCED = keyAdvanced;
        }

        public String getKEY_FACEBOOK_BANNER() {
            return KEY_FACEBOOK_BANNER;
        }

        public String getKEY_FACEBOOK_FULL() {
            return KEY_FACEBOOK_FULL;
        }

        public String getKEY_FACEBOOK_ADVANCED() {
            return KEY_FACEBOOK_ADVANCED;
        }
    }
}
