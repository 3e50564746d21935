/*
 * Shows a ranking as rows of rank, user name and dan, all taken from the record itself and not
 * from the row's place in the list. One layout serves every row, and each holder looks up its
 * three text views once, when it is made.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.BangBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * Ranking rows (年级榜 / 飙升榜): the rank, which the host stores 0-based in number, the user
 * name and the dan.
 */
public class BangAdapter extends RecyclerAdapter<BangBean.DataBean> {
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
            // The stored number starts at 0, so 1 is added: number 0 shows "1" and number 9 shows
            // "10". String.valueOf is needed because TextView.setText(int) would read the int as a
            // string resource id.
            number.setText(String.valueOf(dataBean.getNumber() + 1));
            name.setText(dataBean.getUser().getUser_name());
            score.setText(dataBean.getDan());
        }
    }
}
