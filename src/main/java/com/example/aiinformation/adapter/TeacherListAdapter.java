/*
 * Binds course video entries to rows of one layout, showing the cover, course name, teacher,
 * lesson and play counts, and either a VIP mark or a price. The context given to the adapter is
 * passed to each holder it creates.
 */
package com.example.aiinformation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.TeacherHomeFragmentBean;
import com.example.aiinformation.utils.ImageUtil;
import com.example.aiinformation.widget.RecyclerAdapter;

public class TeacherListAdapter extends RecyclerAdapter<TeacherHomeFragmentBean.DataBean.ReturnVideoBean> {
    Context context;

    public TeacherListAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<TeacherHomeFragmentBean.DataBean.ReturnVideoBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root, context);

    }

    @Override
    protected int getItemViewType(int position, TeacherHomeFragmentBean.DataBean.ReturnVideoBean returnVideoBean) {
        // Every entry uses the same layout, so neither the position nor the entry affects the view
        // type.
        return R.layout.my_classify_item;
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<TeacherHomeFragmentBean.DataBean.ReturnVideoBean> {

        Context context;
        TextView title, infor, teacherName, iv_vip2;
        ImageView iv_infor, isvip;

        public MyViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
            infor = itemView.findViewById(R.id.infor);
            iv_infor = itemView.findViewById(R.id.iv_infor);
            title = itemView.findViewById(R.id.title);
            teacherName = itemView.findViewById(R.id.teacher_name);
            isvip = itemView.findViewById(R.id.iv_vip);
            iv_vip2 = itemView.findViewById(R.id.iv_vip2);
        }

        @Override
        protected void onBind(TeacherHomeFragmentBean.DataBean.ReturnVideoBean returnVideoBean) {

            // The cover is loaded through ImageUtil, with 12 as the corner radius argument.
            ImageUtil.loadRadiusImage(returnVideoBean.getCover(), 12, iv_infor);
            title.setText(returnVideoBean.getCourse_name());
            teacherName.setText(returnVideoBean.getTeacher_name());
            // Two counts share one line; for example, 10 lessons and 300 plays give "10 讲/ 300播放".
            infor.setText(returnVideoBean.getLesson_num() + " 讲/ " + returnVideoBean.getPv() + "播放");

            // vip_free is compared as a string. Values other than "1" or "0", null included, leave
            // both views as they were.
            if ("1".equals(returnVideoBean.getVip_free())) {
                isvip.setVisibility(View.VISIBLE);
                iv_vip2.setVisibility(View.GONE);
            } else if ("0".equals(returnVideoBean.getVip_free())) {
                isvip.setVisibility(View.GONE);//不是VIP
                iv_vip2.setVisibility(View.VISIBLE);//显示价格
                // The price follows a yuan sign, e.g. a price of 99 reads "￥99".
                iv_vip2.setText("￥" + returnVideoBean.getPrice());
            }

        }
    }
}
