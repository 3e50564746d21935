/*
 * Lists grades taken from subject data as plain text rows. A selected item is drawn in blue and
 * every other item in grey. The holder finds its single text view in its constructor.
 */
package com.example.aiinformation.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.MySubjectBean;
import com.example.aiinformation.widget.RecyclerAdapter;

import butterknife.BindView;

public class AiDialogGradeAdapter extends RecyclerAdapter<MySubjectBean.DataBean> {
    @Override
    protected ViewHolder<MySubjectBean.DataBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, MySubjectBean.DataBean data) {
        // Every position returns the same layout id, so all rows share one view type.
        return R.layout.ai_dialog_grade_item;
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<MySubjectBean.DataBean> {

        @BindView(R.id. tv_subject)
        TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The field is filled by hand from tv_subject, matching the id in the annotation.
            textView = itemView.findViewById(R.id.tv_subject);
        }

        @Override
        protected void onBind(MySubjectBean.DataBean data) {
            textView.setText(data.getGradeName());
            // The colour is set on both branches because reused views would otherwise keep the
            // colour of their previous item. The selected state comes from the item itself, so it
            // must be changed on the data and the row rebound before the colour changes.
            if (data.isSelected()) {
                textView.setTextColor(Color.parseColor("#4a93ee"));
            } else {
                textView.setTextColor(Color.parseColor("#999999"));
            }
        }
    }
}
