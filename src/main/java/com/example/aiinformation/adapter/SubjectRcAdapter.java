/*
 * Binds subject entries to rows of a single layout, each showing the subject name, a tag for the
 * selected subject and a lock icon. onBind applies the selection state first and the lock state
 * second, so the lock check has the last word on the tag.
 */
package com.example.aiinformation.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.MySubjectBean;
import com.example.aiinformation.widget.RecyclerAdapter;

//科目recyclerview
public class SubjectRcAdapter extends RecyclerAdapter<MySubjectBean.DataBean.ChildBean.SubjectBean> {
    @Override
    protected int getItemViewType(int position, MySubjectBean.DataBean.ChildBean.SubjectBean subjectBean) {

        // Every entry uses the same layout, so neither the position nor the entry affects the view
        // type.
        return R.layout.subject_adapter_item;

    }

    @Override
    protected RecyclerAdapter.ViewHolder<MySubjectBean.DataBean.ChildBean.SubjectBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<MySubjectBean.DataBean.ChildBean.SubjectBean> {

        TextView tv_subject;
        RelativeLayout tag;
        ImageView iv_suo;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tag = itemView.findViewById(R.id.tag);
            iv_suo = itemView.findViewById(R.id.iv_suo);
        }

        @Override
        protected void onBind(MySubjectBean.DataBean.ChildBean.SubjectBean subjectBean) {
            Log.e("15556", "onBindzzzz: " + subjectBean.getIs_buy() + "::" + subjectBean.getSubjectName());
            tv_subject.setText(subjectBean.getSubjectName());
            // Both branches set the same white text color, so selection changes only the tag's
            // visibility; the text color is still set on every bind, so a reused row never keeps
            // an earlier color.
            if (subjectBean.isSelect()) {
                tv_subject.setTextColor(Color.parseColor("#ffffff"));
                tag.setVisibility(View.VISIBLE);
            } else {
                tv_subject.setTextColor(Color.parseColor("#ffffff"));
                tag.setVisibility(View.GONE);
            }
            Log.e("9965", "onBind: " + subjectBean.getLock());
            // Only a lock value of 1 hides the lock icon; any other value, e.g. 0, shows it and
            // hides the tag. This check has to come after the selection check, or a selected
            // locked subject would still show its tag.
            if (subjectBean.getLock() == 1) {
                iv_suo.setVisibility(View.GONE);
            } else {

                iv_suo.setVisibility(View.VISIBLE);
                tag.setVisibility(View.GONE);
            }
        }
    }



}
