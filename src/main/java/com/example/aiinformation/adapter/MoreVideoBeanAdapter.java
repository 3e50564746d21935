/*
 * Lists the knowledge videos of a subject, one line per video with its knowledge-point name, in
 * the same one-line layout as the paper list. The holder finds its title view once and fills it on
 * each bind, and the adapter itself reacts to no taps.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.MyVideoMoreBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * All knowledge videos of a subject: one row per video with its knowledge-point name, as in
 * knowledgeAnalysisAdapter.
 */
public class MoreVideoBeanAdapter extends RecyclerAdapter<MyVideoMoreBean.DataBean.KnowledgeVideoBeanX> {
    @Override
    protected int getItemViewType(int position, MyVideoMoreBean.DataBean.KnowledgeVideoBeanX knowledgeVideoBeanX) {
        return R.layout.knowledge_analysis_item;
    }

    @Override
    protected ViewHolder<MyVideoMoreBean.DataBean.KnowledgeVideoBeanX> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<MyVideoMoreBean.DataBean.KnowledgeVideoBeanX> {
        TextView title;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }

        @Override
        protected void onBind(MyVideoMoreBean.DataBean.KnowledgeVideoBeanX knowledgeVideoBeanX) {
            // Only the knowledge name is shown; nothing else from the bean is read here.
            title.setText(knowledgeVideoBeanX.getKnowledgeName());
        }
    }
}
