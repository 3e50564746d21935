/*
 * Binds a list of questions as numbered cells, each showing its row's 1-based position rather than
 * any field of the question bean.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.KquestionBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class SubjectNumberAdapter extends RecyclerAdapter<KquestionBean.DataBean.QuestionAllBean> {

    @Override
    protected ViewHolder<KquestionBean.DataBean.QuestionAllBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, KquestionBean.DataBean.QuestionAllBean questionAllBean) {
        // Every question uses this one layout, which is also the only view type.
        return R.layout.item_question_number;
    }

    class MyViewHolder extends ViewHolder<KquestionBean.DataBean.QuestionAllBean>{
        TextView tv_number;
        public MyViewHolder(View view) {
            super(view);
            tv_number=view.findViewById(R.id.tv_number);

        }

        @Override
        protected void onBind(KquestionBean.DataBean.QuestionAllBean questionAllBean) {
           // getAdapterPosition is 0-based, so the first cell reads 1. The number depends only on
           // position, so the cells count up in list order whatever the questions contain.
           tv_number.setText((getAdapterPosition()+1)+"");

        }
    }
}
