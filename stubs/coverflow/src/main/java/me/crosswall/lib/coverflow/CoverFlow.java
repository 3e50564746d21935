// Stand-in for me.crosswall.lib.coverflow.CoverFlow (crosswall Android-Coverflow), written for this app.
package me.crosswall.lib.coverflow;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Gives a ViewPager the cover-flow look: the page margin it is given (in px, negative to overlap
 * neighbours), and pages shrinking by up to `scale` as they move away from the centre, pulled
 * together by `spaceSize` px.
 */
public class CoverFlow {

    private final ViewPager viewPager;
    private final float scale;
    private final float spaceSize;

    private CoverFlow(Builder builder) {
        viewPager = builder.viewPager;
        scale = builder.scale;
        spaceSize = builder.spaceSize;
        viewPager.setPageMargin((int) builder.pagerMargin);
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                float offset = Math.max(-1f, Math.min(1f, position));
                float pageScale = 1f - scale * Math.abs(offset);
                page.setScaleX(pageScale);
                page.setScaleY(pageScale);
                page.setTranslationX(-offset * spaceSize);
            }
        });
    }

    public static class Builder {

        private ViewPager viewPager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            return new CoverFlow(this);
        }
    }
}
