/*
 * Shows a ranked list of PK records. Each row gets a medal image for the first three adapter
 * positions, or a 1-based rank number after that. It also shows the creation date, a score of
 * right answers over question count plus time in seconds, a win or loss label, and the opponent's
 * user name. Every row uses one layout and one holder class. The whole bind runs inside a try
 * block that catches and discards any exception.
 */
package com.example.aiinformation.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.bean.PkDataBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class PkDataAdapter extends RecyclerAdapter<PkDataBean.DataBean> {
    @Override
    protected ViewHolder<PkDataBean.DataBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, PkDataBean.DataBean dataBean) {
        // Every row uses the same layout, and the returned layout id also serves as the view type.
        return R.layout.my_pk_data_item;
    }

    class MyViewHolder extends ViewHolder<PkDataBean.DataBean> {
        ImageView iv_top;
        TextView number, time, name, result, isWin;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_top = itemView.findViewById(R.id.iv_top);
            number = itemView.findViewById(R.id.number);
            time = itemView.findViewById(R.id.time);
            name = itemView.findViewById(R.id.name);
            result = itemView.findViewById(R.id.result);
            isWin = itemView.findViewById(R.id.isWin);
        }

        @Override
        protected void onBind(PkDataBean.DataBean data) {
            try {
                // Both views are reset before the position check because holders are reused: a row
                // that last showed a number may now need a medal image. Positions 0 to 2 get medal
                // images; position 3 shows the text 4.
                iv_top.setVisibility(View.VISIBLE);
                number.setVisibility(View.GONE);
                if (getAdapterPosition() == 0) {
                    Glide.with(iv_top.getContext()).load(R.mipmap.icon_one).into(iv_top);
                } else if (getAdapterPosition() == 1) {
                    Glide.with(iv_top.getContext()).load(R.mipmap.icon_two).into(iv_top);
                } else if (getAdapterPosition() == 2) {
                    Glide.with(iv_top.getContext()).load(R.mipmap.icon_three).into(iv_top);
                } else {
                    iv_top.setVisibility(View.GONE);
                    number.setVisibility(View.VISIBLE);
                    number.setText(String.valueOf(getAdapterPosition() + 1));
                }
                time.setText(data.getCreate_date());
                result.setText(data.getRight_question() + "/" + data.getQuestion_num() + " " + data.getTime() + "s");
                // An is_success value other than 1 or 0 leaves the label's text and color from the
                // record this holder showed before.
                if (data.getIs_success() == 1) {
                    isWin.setText("成功");
                    isWin.setTextColor(Color.parseColor("#79dba3"));
                } else if (data.getIs_success() == 0) {
                    isWin.setText("失败");
                    isWin.setTextColor(Color.parseColor("#d00000"));
                }
                // A group-leader flag of 1 means the other side is the challenged user; any other
                // value shows the initiator's name.
                if (data.getIs_group_leader() == 1) {
                    name.setText(data.getChallenged().getUser_name());
                } else {
                    name.setText(data.getInitiator().getUser_name());
                }
            } catch (Exception e) {

            }

        }



    }
}
