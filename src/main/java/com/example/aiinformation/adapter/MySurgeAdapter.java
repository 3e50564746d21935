/*
 * Shows the surge ranking in the shared ranking layout: the rank from the row's place in the
 * adapter, the user's name and the points gained. BangAdapter instead reads the rank from the
 * record for the same bean type.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.BangBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * Surge ranking (飙升榜) on the PK home: the rank from the row's position, the user name and the
 * points gained.
 */
public class MySurgeAdapter extends RecyclerAdapter<BangBean.DataBean> {
    @Override
    protected int getItemViewType(int position, BangBean.DataBean dataBean) {
        return R.layout.bang_item;
    }

    @Override
    protected ViewHolder<BangBean.DataBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<BangBean.DataBean> {
        TextView number, name, score;

        public MyViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.number);
            name = itemView.findViewById(R.id.name);
            score = itemView.findViewById(R.id.score);
        }

        @Override
        protected void onBind(BangBean.DataBean dataBean) {
            // The 0-based position gets 1 added, so the third row shows "3".
            number.setText(String.valueOf(getAdapterPosition() + 1));
            name.setText(dataBean.getUser().getUser_name());
            // The gain gets a plus sign in front: a surge of 35 shows "+35".
            score.setText("+" + dataBean.getSurge());
        }
    }
}
