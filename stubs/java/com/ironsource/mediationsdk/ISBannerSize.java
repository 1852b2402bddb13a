// Stand-in for the IronSource mediation SDK, which no package registry serves: the banner size,
// of which the app uses only BANNER.
package com.ironsource.mediationsdk;

public class ISBannerSize {

    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}
