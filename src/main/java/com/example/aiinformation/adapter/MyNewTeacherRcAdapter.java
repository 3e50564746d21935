/*
 * Lists recommended teachers, each with a round portrait, a name and an introduction. Glide loads
 * the portrait from the teacher's image link on every bind, so a reused row takes the picture of
 * the teacher it now shows; the text views are found once per holder and filled again each time.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.new_bean.XueNeangBean;
import com.example.aiinformation.widget.RecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Recommended teachers: portrait, name and introduction.
 */
public class MyNewTeacherRcAdapter extends RecyclerAdapter<XueNeangBean.DataBean.TeacherBean> {
    @Override
    protected int getItemViewType(int position, XueNeangBean.DataBean.TeacherBean teacherBean) {
        return R.layout.teacher_item;
    }

    @Override
    protected ViewHolder<XueNeangBean.DataBean.TeacherBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<XueNeangBean.DataBean.TeacherBean> {
        CircleImageView icon;
        TextView teacher_name, infor;

        public MyViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            teacher_name = itemView.findViewById(R.id.teacher_name);
            infor = itemView.findViewById(R.id.infor);
        }

        @Override
        protected void onBind(XueNeangBean.DataBean.TeacherBean teacherBean) {
            // Glide is tied to the image view's own context, so the adapter needs no Context of
            // its own.
            Glide.with(icon.getContext()).load(teacherBean.getImage_url()).into(icon);
            teacher_name.setText(teacherBean.getTeacher_name());
            infor.setText(teacherBean.getIntroduction());
        }
    }
}
