/*
 * Builds the pages of a ViewPager of subjects, one page per entry in list, each with the subject's
 * logo loaded by Glide, its name and a tappable 请选择版本 line. Pages are inflated in instantiateItem
 * and removed again in destroyItem, and each page's key object is its own view. setPrimaryItem
 * records which view is current, so the host can reach it through getView.
 */
package com.example.aiinformation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.bean.AIPagerDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Subject pages of the AI test screen: the subject's logo and name and a 请选择版本 line; tapping
 * that line asks the listener to offer the editions. getView() is the page now shown.
 */
public class MyAIPagerAdapter extends PagerAdapter {
    List<AIPagerDataBean.DataBean> list;
    Context context;
    OnAIPagerItemClickListener listener;
    String gradeId;
    /**
     * Null until the ViewPager first calls setPrimaryItem.
     */
    View mView;

    public MyAIPagerAdapter(List<AIPagerDataBean.DataBean> list, Context context, OnAIPagerItemClickListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public List<AIPagerDataBean.DataBean> getList() {
        return list;
    }

    /**
     * @return the view of the page now shown (set in setPrimaryItem)
     */
    public View getView() {
        return mView;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's view as its key, so an identity check is enough to
        // match them.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final AIPagerDataBean.DataBean bean = list.get(position);
        // The view is inflated with attachToRoot false and added by hand below, so the page view
        // itself is returned, not the container.
        View view = LayoutInflater.from(context).inflate(R.layout.ai_pager_item, container, false);
        ImageView logo = view.findViewById(R.id.logo);
        TextView name = view.findViewById(R.id.name);
        TextView subjectVer = view.findViewById(R.id.subjectVer);
        Glide.with(context).load(bean.getLogo()).into(logo);
        name.setText(bean.getName());
        subjectVer.setText("请选择版本");
        // bean is final and captured here, so a tap reports this page's subject even after paging;
        // the list passed is always a new, empty one.
        subjectVer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.pagerItemClick(bean.getLogo(), bean.getName(), new ArrayList<String>());
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls this for the page now in front, so mView follows the user's swipes.
        mView = (View) object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface OnAIPagerItemClickListener {
        void pagerItemClick(String logo, String name, List<String> list);
    }
}
