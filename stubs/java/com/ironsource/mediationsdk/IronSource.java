// Stand-in for the IronSource mediation SDK, which no package registry serves: only the members
// the consent screen and the Super screen call. It loads no ad; the consent and metadata it is
// given are kept so that tests can read them.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import java.util.HashMap;
import java.util.Map;

public class IronSource {

    public enum AD_UNIT { BANNER }

    private static Boolean consent = null;
    private static final Map<String, String> metaData = new HashMap<>();

    private IronSource() {
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    public static void setConsent(boolean given) {
        consent = given;
    }

    /** The last consent given, or null if setConsent was never called; for tests. */
    public static Boolean getConsent() {
        return consent;
    }

    /** The last value set for the key, or null; for tests. */
    public static String getMetaData(String key) {
        return metaData.get(key);
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /** There is never an ad, so the banner's listener is told the load failed. */
    public static void loadBanner(IronSourceBannerLayout banner) {
        if (banner == null || banner.isDestroyed()) {
            return;
        }
        BannerListener listener = banner.getBannerListener();
        if (listener != null) {
            listener.onBannerAdLoadFailed(new IronSourceError(606, "no ad here"));
        }
    }

    /** A null banner is ignored, as the Super screen passes one when no banner was made. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) {
            banner.destroy();
        }
    }
}
