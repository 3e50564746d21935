/*
 * Lists the entries within a chosen PK subject, showing the bean's name in one text view per row.
 * It uses the same pk_subject_infor_item layout as the star rows of PkSubjectRcInforAdapter but
 * binds only the title, so that layout's star images are left untouched.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.SelectPkInforSubjectListBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class SelectPkInforSubjectListAdapter extends RecyclerAdapter<SelectPkInforSubjectListBean> {
    @Override
    protected ViewHolder<SelectPkInforSubjectListBean> onCreateViewHolder(View root, int viewType) {

        return new MyViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, SelectPkInforSubjectListBean selectPkInforSubjectListBean) {
        return R.layout.pk_subject_infor_item;
    }

    class MyViewHolder extends ViewHolder<SelectPkInforSubjectListBean> {
        TextView subjectTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            subjectTitle = itemView.findViewById(R.id.subjectTitle);
        }

        @Override
        protected void onBind(SelectPkInforSubjectListBean data) {
            // Only the name is read from the bean; no other field affects the row.
            subjectTitle.setText(data.getName());
        }
    }
}
