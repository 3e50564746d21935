// Stand-in for com.youth.banner.loader.ImageLoaderInterface (youth5201314 Banner), written for this app.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Makes one page view of a Banner and shows an image (URL, resource id, ...) in it.
 */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
