/*
 * Lists subjects to choose for a PK, each row showing only the bean's name in a single text view
 * on one fixed layout.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.SelectPkInforSubjectBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class SelectPkInforSubjectAdapter extends RecyclerAdapter<SelectPkInforSubjectBean> {
    @Override
    protected ViewHolder<SelectPkInforSubjectBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, SelectPkInforSubjectBean selectPkInforSubjectBean) {
        // Every row has the same layout, so the returned id is the only view type this adapter
        // produces.
        return R.layout.pk_subject_item;
    }

    class MyViewHolder extends ViewHolder<SelectPkInforSubjectBean> {
        TextView subjectTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            subjectTitle = itemView.findViewById(R.id.subjectTitle);
        }

        @Override
        protected void onBind(SelectPkInforSubjectBean data) {
            subjectTitle.setText(data.getName());
        }
    }
}
