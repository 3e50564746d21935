// Stand-in for com.youth.banner.BannerConfig (youth5201314 Banner), written for this app.
package com.youth.banner;

/**
 * Banner style constants (the app only asks for no indicator).
 */
public class BannerConfig {

    /** No indicator and no title. */
    public static final int NOT_INDICATOR = 0;
}
