/*
 * Shows a list of course videos. Each row has the course title, a description, a cover image, the
 * teacher's avatar in a circular image view, the teacher's name after the label "主讲人:", and the
 * price after a "￥" sign. Every item uses the same layout resource. The holder looks its six views
 * up once, and each bind fills them from one ReturnVideoBean, with both images loaded by Glide.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.bean.CourseListBean;
import com.example.aiinformation.widget.RecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class XnjyAdapter extends RecyclerAdapter<CourseListBean.DataBean.ReturnVideoBean>{
    @Override
    protected ViewHolder<CourseListBean.DataBean.ReturnVideoBean> onCreateViewHolder(View root, int type) {
        return new MyViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, CourseListBean.DataBean.ReturnVideoBean returnVideoBean) {
        return R.layout.item_xnjy;
    }
    /**
     * Private inner class, so only this adapter creates these holders.
     */
    private class MyViewHolder extends ViewHolder<CourseListBean.DataBean.ReturnVideoBean>{
        TextView mTitle ;
        TextView infor;
        ImageView iv;
        TextView tvTeacherName;
        TextView tvPrice;
        CircleImageView icon;

        public MyViewHolder(View root) {
            super(root);
            mTitle = root.findViewById(R.id.title);
            infor = root.findViewById(R.id.infor);
            iv = root. findViewById(R.id.recommend_imge) ;
            icon = root. findViewById(R.id.icon) ;
            tvTeacherName = root. findViewById(R.id.tv_teacher_name) ;
            tvPrice = root. findViewById(R.id.tv_price) ;


        }
        @Override
        protected void onBind( CourseListBean.DataBean.ReturnVideoBean bean) {
            infor.setText(bean.getDescribe());
            mTitle.setText(bean.getCourse_name());
            // Glide is tied to each view's own context and loads the URL asynchronously. When a
            // holder is reused, the new request for the same target replaces the earlier one.
            Glide.with(iv.getContext()).load(bean.getCover()).into(iv);
            Glide.with(icon.getContext()).load(bean.getTeacher_cover()).into(icon);
            tvTeacherName.setText("主讲人:"+bean.getTeacher_name());
            // Example: a price of 99 displays as "￥99".
            tvPrice.setText("￥"+bean.getPrice());

        }
    }
}
