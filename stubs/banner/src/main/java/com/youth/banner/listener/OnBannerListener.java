// Stand-in for com.youth.banner.listener.OnBannerListener (youth5201314 Banner), written for this app.
package com.youth.banner.listener;

/**
 * Told which page of a Banner was tapped.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
