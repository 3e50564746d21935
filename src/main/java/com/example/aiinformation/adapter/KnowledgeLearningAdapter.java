/*
 * Shows knowledge-learning cards, one per KnowledgeBean, with the subject name as the title and
 * the grade name below it. All cards share one layout, and each holder looks up its two text views
 * once and fills them again on each bind, so a reused card always shows the subject it is bound to
 * now.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.MainDataBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * Knowledge-learning cards of the AI home: the subject and the grade (term) of each card.
 */
public class KnowledgeLearningAdapter extends RecyclerAdapter<MainDataBean.DataBean.KnowledgeBean> {
    @Override
    protected int getItemViewType(int position, MainDataBean.DataBean.KnowledgeBean knowledgeBean) {
        return R.layout.knowledge_learning_item;
    }

    @Override
    protected ViewHolder<MainDataBean.DataBean.KnowledgeBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<MainDataBean.DataBean.KnowledgeBean> {
        TextView title, grade;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            grade = itemView.findViewById(R.id.grade);
        }

        @Override
        protected void onBind(MainDataBean.DataBean.KnowledgeBean knowledgeBean) {
            // Both names are shown unchanged from the bean.
            title.setText(knowledgeBean.getSubjectName());
            grade.setText(knowledgeBean.getGradeName());
        }
    }
}
