/*
 * Lists the user's notes, each row showing the note text and when it was written. One layout
 * serves every row; each holder finds its two text views once and fills them again whenever it is
 * bound to another note, and this adapter reacts to no taps.
 */
package com.example.aiinformation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.NotesListBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * The user's notes: the note text and the time it was written.
 */
public class NotesAdapter extends RecyclerAdapter<NotesListBean.DataBean> {
    Context context;

    public NotesAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected int getItemViewType(int position, NotesListBean.DataBean dataBean) {
        return R.layout.notes_item;
    }

    @Override
    protected ViewHolder<NotesListBean.DataBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<NotesListBean.DataBean> {
        TextView content, time;

        public MyViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            time = itemView.findViewById(R.id.time);
        }

        @Override
        protected void onBind(NotesListBean.DataBean dataBean) {
            content.setText(dataBean.getContent());
            // The time is shown exactly as getCreate_date returns it, with no formatting.
            time.setText(dataBean.getCreate_date());
        }
    }
}
