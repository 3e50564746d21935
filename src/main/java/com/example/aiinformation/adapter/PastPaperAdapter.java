/*
 * Lists past papers by name, each with a 做题 button. Tapping the button reports the paper bound to
 * that row to the listener set through setMyClickListener, and what happens next is up to the
 * host.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.MainDataBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * Past papers of the AI home: the paper name and a 做题 button that hands the paper to the host.
 */
public class PastPaperAdapter extends RecyclerAdapter<MainDataBean.DataBean.PaperBean> {
    /**
     * Null until setMyClickListener is called, so taps before that do nothing.
     */
    OnMyClickListener myClickListener;

    public void setMyClickListener(OnMyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    @Override
    protected int getItemViewType(int position, MainDataBean.DataBean.PaperBean paperBean) {
        return R.layout.past_paper_item;
    }

    @Override
    protected ViewHolder<MainDataBean.DataBean.PaperBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    public interface OnMyClickListener {
        void onMyClick(MainDataBean.DataBean.PaperBean paper);
    }

    class MyViewHolder extends ViewHolder<MainDataBean.DataBean.PaperBean> implements View.OnClickListener {
        TextView title, toDo;
        /**
         * Updated on each bind, so a reused holder reports the paper it shows now and not the
         * first one it held.
         */
        MainDataBean.DataBean.PaperBean paper;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            toDo = itemView.findViewById(R.id.toDo);
            // Only the button reacts to taps; the holder is its listener and is set once, when the
            // holder is made.
            toDo.setOnClickListener(this);
        }

        @Override
        protected void onBind(MainDataBean.DataBean.PaperBean paperBean) {
            this.paper = paperBean;
            title.setText(paperBean.getPaperName());
        }

        @Override
        public void onClick(View v) {
            if (myClickListener != null) {
                myClickListener.onMyClick(paper);
            }
        }
    }
}
