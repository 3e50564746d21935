/*
 * Lists papers in rows that show the paper name and a short label cut from the paper type. A name
 * can be stored on the adapter through setName, while each holder keeps its own name field for the
 * current paper's type.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.SubjectTypeInforBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class TypeSubjectInforAdapter extends RecyclerAdapter<SubjectTypeInforBean.DataBean.PaperDataBean> {
    String name;

    public void setName(String name) {
        this.name = name;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<SubjectTypeInforBean.DataBean.PaperDataBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, SubjectTypeInforBean.DataBean.PaperDataBean paperDataBean) {
        return R.layout.subject_type_item;
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<SubjectTypeInforBean.DataBean.PaperDataBean> {
        TextView title, my_subject_iv;
        RelativeLayout myBg;
        /**
         * This field hides the adapter's name inside the holder; onBind overwrites it with each
         * paper's type.
         */
        String name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            my_subject_iv = itemView.findViewById(R.id.my_subject_iv);
            myBg = itemView.findViewById(R.id.myBg);
        }

        @Override
        protected void onBind(SubjectTypeInforBean.DataBean.PaperDataBean paperDataBean) {
            // The paper name is set on every bind, so a reused row always shows the current paper;
            // for example, a five-character type shows only its first two characters as the label.
            title.setText(paperDataBean.getPaperName());


            name = paperDataBean.getPaperType();
            // An empty type clears the label, so a recycled row keeps no earlier paper's type. A
            // null type throws NullPointerException.
            if (!name.equals("")) {
                // This takes the first two characters, or the only one of a one-character type.
                String substring = name.substring(0, Math.min(2, name.length()));
                my_subject_iv.setText(substring);
            } else {
                my_subject_iv.setText("");
            }
        }
    }
}
