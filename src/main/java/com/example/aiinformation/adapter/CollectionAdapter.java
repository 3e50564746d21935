/*
 * Lists collected questions, each with its type, its title rendered from HTML and a cancel button.
 * Tapping cancel does nothing here except report the bound record and its adapter position to the
 * listener set through setSkipClickeListener, so removing the row is left to the host.
 */
package com.example.aiinformation.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.SubjectCollectBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * Collected questions: the question type and text, and a 取消收藏 button that hands the row and
 * its position to the host.
 */
public class CollectionAdapter extends RecyclerAdapter<SubjectCollectBean.DataBean> {
    Context context;
    /**
     * Null until setSkipClickeListener is called, so taps before that are ignored.
     */
    OnSkipClickeListener listener;

    public CollectionAdapter(Context context) {
        this.context = context;
    }

    public void setSkipClickeListener(OnSkipClickeListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getItemViewType(int position, SubjectCollectBean.DataBean dataBean) {
        return R.layout.collection_item;
    }

    @Override
    protected ViewHolder<SubjectCollectBean.DataBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    public interface OnSkipClickeListener {
        void onSkip(SubjectCollectBean.DataBean bean, int pos);
    }

    class MyViewHolder extends ViewHolder<SubjectCollectBean.DataBean> implements View.OnClickListener {
        TextView tv_type, tv_title, tv_cancel;
        SubjectCollectBean.DataBean data;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_cancel = itemView.findViewById(R.id.tv_cancel);
            // The holder is itself the click listener, set once here; because holders are reused
            // for other rows, the row it stands for is read from data at click time.
            tv_cancel.setOnClickListener(this);
        }

        @Override
        protected void onBind(SubjectCollectBean.DataBean dataBean) {
            // Kept so that onClick reports the record this reused holder shows now, not the one it
            // was first made for.
            this.data = dataBean;
            tv_type.setText(dataBean.getQtype());
            // 题目是HTML
            tv_title.setText(Html.fromHtml(dataBean.getTitle() + ""));
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onSkip(data, getAdapterPosition());
            }
        }
    }
}
