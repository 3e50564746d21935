/*
 * Builds banner pages for a ViewPager, one per entry in data, each an image loaded through
 * ImageUtil. A tap on a page passes its position and the banner at that position to the listener,
 * which decides what the banner opens. Pages are made in instantiateItem, added to the container
 * and removed again in destroyItem.
 */
package com.example.aiinformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.FamilyEducationBean;
import com.example.aiinformation.utils.ImageUtil;

import java.util.List;

/**
 * Banner pages of the family-education home: one image per banner; a tap hands the page and its
 * banner to the listener.
 */
public class MyPagerAdapter extends PagerAdapter {
    List<FamilyEducationBean.DataBean.BannerBean> data;
    OnPagerItemClickListener listener;

    public MyPagerAdapter(List<FamilyEducationBean.DataBean.BannerBean> data, OnPagerItemClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The cast holds only if the root of banner_pager_item is an ImageView; otherwise it
        // throws a ClassCastException.
        ImageView imageView = (ImageView) LayoutInflater.from(container.getContext()).inflate(R.layout.banner_pager_item, container, false);
        ImageUtil.loadRadiusImage(data.get(position).getImage_url(), 12, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The banner is read from data at tap time through the captured position, so
                    // with three banners a tap on page 2 reports position 2 and data.get(2).
                    listener.pagerItemClick(position, data.get(position));
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface OnPagerItemClickListener {
        void pagerItemClick(int position, FamilyEducationBean.DataBean.BannerBean bean);
    }
}
