/*
 * Shows grade-ranking rows in the same layout as the ranking lists, but takes the rank from the
 * row's place in the adapter and not from a field of the record. Each row also shows the user's
 * name and dan.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.PkMainBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * Grade ranking on the PK home: the rank from the row's position, the user name and the dan.
 */
public class GradeOrSurgeAdapter extends RecyclerAdapter<PkMainBean.DataBean.DdsInfoBean> {
    @Override
    protected int getItemViewType(int position, PkMainBean.DataBean.DdsInfoBean ddsInfoBean) {
        return R.layout.bang_item;
    }

    @Override
    protected ViewHolder<PkMainBean.DataBean.DdsInfoBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<PkMainBean.DataBean.DdsInfoBean> {
        TextView number, name, score;

        public MyViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.number);
            name = itemView.findViewById(R.id.name);
            score = itemView.findViewById(R.id.score);
        }

        @Override
        protected void onBind(PkMainBean.DataBean.DdsInfoBean ddsInfoBean) {
            // The position is 0-based, so the first row shows "1" and the rank follows the order
            // of the list as given; String.valueOf keeps setText from reading the int as a
            // resource id.
            number.setText(String.valueOf(getAdapterPosition() + 1));
            name.setText(ddsInfoBean.getUser().getUser_name());
            score.setText(ddsInfoBean.getDan());
        }
    }
}
