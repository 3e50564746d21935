/*
 * Binds any course record that extends CourseBean into one shared row layout, so each course list
 * only has to name its bean type as T. Each row loads the cover through ImageUtil, shows the name,
 * the teacher and a line of lessons and plays, then shows either the VIP mark or the price text.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.CourseBean;
import com.example.aiinformation.utils.ImageUtil;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * The course row that the course lists share (the same row as the teacher's course list): cover,
 * name, teacher, lessons and plays, and the VIP mark or the price.
 */
public class CourseRcAdapter<T extends CourseBean> extends RecyclerAdapter<T> {

    @Override
    protected int getItemViewType(int position, T bean) {
        return R.layout.my_classify_item;
    }

    @Override
    protected ViewHolder<T> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<T> {
        TextView title, infor, teacherName, iv_vip2;
        ImageView iv_infor, isvip;

        public MyViewHolder(View itemView) {
            super(itemView);
            infor = itemView.findViewById(R.id.infor);
            iv_infor = itemView.findViewById(R.id.iv_infor);
            title = itemView.findViewById(R.id.title);
            teacherName = itemView.findViewById(R.id.teacher_name);
            isvip = itemView.findViewById(R.id.iv_vip);
            iv_vip2 = itemView.findViewById(R.id.iv_vip2);
        }

        @Override
        protected void onBind(T bean) {
            ImageUtil.loadRadiusImage(bean.getCover(), 12, iv_infor);
            title.setText(bean.getCourse_name());
            teacherName.setText(bean.getTeacher_name());
            // With 12 lessons and 300 plays the line reads "12 讲/ 300播放".
            infor.setText(bean.getLesson_num() + " 讲/ " + bean.getPv() + "播放");
            // VIP免费的课程显示VIP标志，其余显示价格
            if ("1".equals(bean.getVip_free())) {
                isvip.setVisibility(View.VISIBLE);
                iv_vip2.setVisibility(View.GONE);
            } else {
                isvip.setVisibility(View.GONE);
                iv_vip2.setVisibility(View.VISIBLE);
                iv_vip2.setText("￥" + bean.getPrice());
            }
        }
    }
}
