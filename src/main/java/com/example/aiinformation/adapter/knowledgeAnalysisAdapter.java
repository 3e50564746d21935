/*
 * Shows a list of knowledge points. Every item uses the same layout, and the only bound value is
 * each item's knowledge name, written into a single title TextView found once per holder.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.MainDataBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class knowledgeAnalysisAdapter extends RecyclerAdapter<MainDataBean.DataBean.KnowledgeVideoBeanX> {
    @Override
    protected int getItemViewType(int i, MainDataBean.DataBean.KnowledgeVideoBeanX knowledgeVideoBeanX) {
        return R.layout.knowledge_analysis_item;
    }

    @Override
    protected ViewHolder<MainDataBean.DataBean.KnowledgeVideoBeanX> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }
    class MyViewHolder extends RecyclerAdapter.ViewHolder<MainDataBean.DataBean.KnowledgeVideoBeanX> {
        TextView title;
        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }

        @Override
        protected void onBind(MainDataBean.DataBean.KnowledgeVideoBeanX knowledgeVideoBeanX) {
            title.setText(knowledgeVideoBeanX.getKnowledgeName());
        }
    }
}
