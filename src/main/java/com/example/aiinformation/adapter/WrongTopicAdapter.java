/*
 * Shows a list of subjects. Each row has an icon and a name and uses a single layout resource for
 * every item. onCreateViewHolder builds a MyViewHolder that finds the image and title views once.
 * Each bind then fills them from one ResSubjectInfoBean.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.MainDataBean;
import com.example.aiinformation.utils.ImageUtil;
import com.example.aiinformation.widget.RecyclerAdapter;

public class WrongTopicAdapter extends RecyclerAdapter<MainDataBean.DataBean.ResSubjectInfoBean> {

    @Override
    protected int getItemViewType(int i, MainDataBean.DataBean.ResSubjectInfoBean resSubjectInfoBean) {
        return R.layout.wrong_topic_item;
    }

    @Override
    protected ViewHolder<MainDataBean.DataBean.ResSubjectInfoBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<MainDataBean.DataBean.ResSubjectInfoBean> {
        ImageView iv;
        TextView title;
        public MyViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
            title = view.findViewById(R.id.title);
        }

        @Override
        protected void onBind(MainDataBean.DataBean.ResSubjectInfoBean resSubjectInfoBean) {
            // The icon URL goes to ImageUtil with a radius argument of 10 for the image view.
            ImageUtil.loadRadiusImage(resSubjectInfoBean.getIcon(), 10,iv);
            title.setText(resSubjectInfoBean.getName());
        }
    }

}
