/*
 * Lists question entries labelled by their 1-based position, each with the bean's win-or-failure
 * text. The bean's selected flag is copied onto both text views so the row can reflect the chosen
 * question.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.PkNumberBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class PkNumberAdapter extends RecyclerAdapter<PkNumberBean> {
    @Override
    protected ViewHolder<PkNumberBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, PkNumberBean pkNumberBean) {
        return R.layout.pk_number_item;
    }

    class MyViewHolder extends ViewHolder<PkNumberBean> {
        TextView isWin,number;

        public MyViewHolder(View itemView) {
            super(itemView);
            isWin = itemView.findViewById(R.id.isWin);
            number = itemView.findViewById(R.id.number);
        }

        @Override
        protected void onBind(PkNumberBean data) {
            // The position is wrapped in the label text: adapter position 0 gives 第1题, position 4
            // gives 第5题.
            number.setText("第"+(getAdapterPosition()+1)+"题");
            isWin.setText(data.getWinOrFailure());
            // Both branches set the flag explicitly, so a reused holder never keeps the previous
            // row's selection.
            if (data.isSelected()) {
                number.setSelected(true);
                isWin.setSelected(true);
            } else {
                number.setSelected(false);
                isWin.setSelected(false);
            }

        }
    }
}
