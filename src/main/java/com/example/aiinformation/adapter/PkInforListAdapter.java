/*
 * Lists PK records with the opponent's name, the creation date, right answers over question count,
 * and a win or loss label. The label's enabled state marks the outcome. One layout serves every
 * row.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.PkMainBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class PkInforListAdapter extends RecyclerAdapter<PkMainBean.DataBean.PkInfoBean> {
    @Override
    protected ViewHolder<PkMainBean.DataBean.PkInfoBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, PkMainBean.DataBean.PkInfoBean pkInfoBean) {
        return R.layout.pk_infor_list_item;
    }

    class MyViewHolder extends ViewHolder<PkMainBean.DataBean.PkInfoBean> {
        TextView name, time, result, isWin;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            result = itemView.findViewById(R.id.result);
            isWin = itemView.findViewById(R.id.isWin);
        }

        @Override
        protected void onBind(PkMainBean.DataBean.PkInfoBean data) {
            time.setText(data.getCreate_date());
            if (data.getIs_success() == 1) {
                isWin.setText("成功");
                // The enabled flag is true for a win and false for a loss. An is_success value
                // other than 1 or 0 leaves both the text and the flag from the record bound
                // before.
                isWin.setEnabled(true);
            } else if (data.getIs_success() == 0) {
                isWin.setText("失败");
                isWin.setEnabled(false);
            }
            // For example, 7 right out of 10 shows 7/10; unlike the PK data list, no time is
            // appended.
            result.setText(data.getRight_question() + "/" + data.getQuestion_num());

            // A group-leader flag of 1 shows the challenged user; any other value shows the
            // initiator.
            if (data.getIs_group_leader()==1){
                name.setText(data.getChallenged().getUser_name());
            }else{
                name.setText(data.getInitiator().getUser_name());
            }

        }
    }
}
