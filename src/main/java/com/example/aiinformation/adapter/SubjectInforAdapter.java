/*
 * Binds a list of top-level subject entries as plain titles, each colored by the bean's select
 * flag.
 */
package com.example.aiinformation.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class SubjectInforAdapter extends RecyclerAdapter<SubjectInforBean.DataBean.ResKnowageBean>{

    @Override
    protected ViewHolder<SubjectInforBean.DataBean.ResKnowageBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, SubjectInforBean.DataBean.ResKnowageBean resKnowageBean) {
        // Every row uses this one layout, which is also the only view type.
        return R.layout.my_subject_infor;
    }

    class MyViewHolder extends ViewHolder<SubjectInforBean.DataBean.ResKnowageBean> {
        TextView subjectTitle;
        public MyViewHolder(View view) {
            super(view);
             subjectTitle=view.findViewById(R.id.subjectTitle);
        }

        @Override
        protected void onBind(SubjectInforBean.DataBean.ResKnowageBean bean) {
            subjectTitle.setText(bean.getName());
            // Both branches set a color, so a recycled row never keeps the highlight of its
            // previous item. Selected titles turn #4a93ee and all others #999999.
            if (bean.isSelect()) {
                subjectTitle.setTextColor(Color.parseColor("#4a93ee"));
            }else{
                subjectTitle.setTextColor(Color.parseColor("#999999"));
            }
        }
    }
}
