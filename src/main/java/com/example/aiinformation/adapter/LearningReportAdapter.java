/*
 * Lists learning reports, each row showing the report title and its creation date. One layout
 * serves all rows; the holder finds its two text views when it is made and fills them from the
 * bound ReportBean, and this adapter sets no click handling of its own.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.MainDataBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * Learning reports of the AI home: the report title and its date.
 */
public class LearningReportAdapter extends RecyclerAdapter<MainDataBean.DataBean.ReportBean> {
    @Override
    protected int getItemViewType(int position, MainDataBean.DataBean.ReportBean reportBean) {
        return R.layout.learning_report_item;
    }

    @Override
    protected ViewHolder<MainDataBean.DataBean.ReportBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<MainDataBean.DataBean.ReportBean> {
        TextView title, time;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
        }

        @Override
        protected void onBind(MainDataBean.DataBean.ReportBean reportBean) {
            title.setText(reportBean.getTitle());
            // The date goes on screen unformatted, just as getCreate_date returns it.
            time.setText(reportBean.getCreate_date());
        }
    }
}
