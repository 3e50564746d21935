/*
 * Lists papers by name in the one-line layout also used for knowledge videos. Each holder finds
 * its title view once, and every bind puts the name of the paper it now holds into it; this
 * adapter sets no click handling of its own.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.MainDataBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * Papers whose explanations (解析) can be read: one row with the paper name.
 */
public class JiexiAdapter extends RecyclerAdapter<MainDataBean.DataBean.PaperBean> {
    @Override
    protected int getItemViewType(int position, MainDataBean.DataBean.PaperBean paperBean) {
        return R.layout.knowledge_analysis_item;
    }

    @Override
    protected ViewHolder<MainDataBean.DataBean.PaperBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<MainDataBean.DataBean.PaperBean> {
        TextView title;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }

        @Override
        protected void onBind(MainDataBean.DataBean.PaperBean paperBean) {
            title.setText(paperBean.getPaperName());
        }
    }
}
