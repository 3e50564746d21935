/*
 * Shows the week's new lessons as cards, each with a cover loaded through ImageUtil and the course
 * name. It is built like the free-trial cards in the same card layout and differs only in the bean
 * type it binds.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.FamilyEducationBean;
import com.example.aiinformation.utils.ImageUtil;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * New lessons of the week on the family-education home: a card with the cover and the course
 * name.
 */
public class NewLessonRcAdapter extends RecyclerAdapter<FamilyEducationBean.DataBean.WeekBean> {
    @Override
    protected int getItemViewType(int position, FamilyEducationBean.DataBean.WeekBean bean) {
        return R.layout.course_card_item;
    }

    @Override
    protected ViewHolder<FamilyEducationBean.DataBean.WeekBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<FamilyEducationBean.DataBean.WeekBean> {
        ImageView iv_cover;
        TextView title;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            title = itemView.findViewById(R.id.title);
        }

        @Override
        protected void onBind(FamilyEducationBean.DataBean.WeekBean bean) {
            // The cover is requested again on each bind, so a reused card switches to the image of
            // the lesson it is bound to now.
            ImageUtil.loadRadiusImage(bean.getCover(), 12, iv_cover);
            title.setText(bean.getCourse_name());
        }
    }
}
