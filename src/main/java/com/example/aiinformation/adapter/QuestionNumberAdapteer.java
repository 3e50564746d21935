/*
 * Shows one numbered cell per question. The label is the row's 1-based adapter position, and the
 * question bean's own fields are never read.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.InitTestBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class QuestionNumberAdapteer extends RecyclerAdapter<InitTestBean.DataBean.QuestionAllBean> {
    @Override
    protected ViewHolder<InitTestBean.DataBean.QuestionAllBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, InitTestBean.DataBean.QuestionAllBean questionAllBean) {
        return R.layout.item_question_number;
    }

    class MyViewHolder extends ViewHolder<InitTestBean.DataBean.QuestionAllBean> {
        TextView tv_number;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_number = itemView.findViewById(R.id.tv_number);
        }

        @Override
        protected void onBind(InitTestBean.DataBean.QuestionAllBean data) {
            // Adding an empty string turns the int into text: position 0 reads 1 and position 9
            // reads 10. The number comes from the holder's position at bind time, not from the
            // bean.
            tv_number.setText(""+(getAdapterPosition()+1));
        }
    }
}
