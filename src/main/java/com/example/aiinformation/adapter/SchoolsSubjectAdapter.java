/*
 * Lists school subjects as an icon and a name. Each bind picks the selected or unselected icon
 * from the bean's selection flag. Because the icon is chosen only in onBind, a changed flag shows
 * up only after the row is bound again.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.bean.SchoolSubjectsBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class SchoolsSubjectAdapter extends RecyclerAdapter<SchoolSubjectsBean> {
    @Override
    protected ViewHolder<SchoolSubjectsBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, SchoolSubjectsBean schoolSubjectsBean) {
        return R.layout.school_subject_item2;
    }

    private class MyViewHolder extends ViewHolder<SchoolSubjectsBean> {
        TextView tv_subject;
        ImageView iv_subject;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_subject = itemView.findViewById(R.id.iv_subject);
            tv_subject = itemView.findViewById(R.id.tv_subject);
        }

        @Override
        protected void onBind(SchoolSubjectsBean data) {
            // The bean supplies both icons; Glide loads whichever one the flag picks into the same
            // view, replacing the other.
            if (data.isSeclect()) {
                Glide.with(iv_subject.getContext()).load(data.getImageResourceSelect()).into(iv_subject);
            } else {
                Glide.with(iv_subject.getContext()).load(data.getImageResource()).into(iv_subject);
            }
            tv_subject.setText(data.getSchoolSubject());
        }
    }
}
