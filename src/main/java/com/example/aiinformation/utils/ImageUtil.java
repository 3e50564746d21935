package com.example.aiinformation.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image loading helpers.
 */
public class ImageUtil {

    /**
     * Loads a picture into the view, cropped to fill it, with corners rounded by radius px.
     */
    public static void loadRadiusImage(String url, int radius, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the filled image. In
        // the other order, the crop would cut the rounded corners away.
        Glide.with(imageView.getContext())
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .into(imageView);
    }
}
