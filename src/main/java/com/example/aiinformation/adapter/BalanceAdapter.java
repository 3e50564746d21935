/*
 * Shows a list of balance records, one row per record, with its date and its amount after a yuan
 * sign. The base RecyclerAdapter gets a layout id back as the view type and hands the row's root
 * to onCreateViewHolder, which wraps it in a holder that fills the row with each record it is
 * bound to.
 */
package com.example.aiinformation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.TxListBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * Balance records: the date and the amount of each entry.
 */
public class BalanceAdapter extends RecyclerAdapter<TxListBean.DataBean> {
    Context context;

    public BalanceAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected int getItemViewType(int position, TxListBean.DataBean dataBean) {
        return R.layout.balance_item;
    }

    @Override
    protected ViewHolder<TxListBean.DataBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<TxListBean.DataBean> {
        TextView time, money;

        public MyViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            money = itemView.findViewById(R.id.money);
        }

        @Override
        protected void onBind(TxListBean.DataBean dataBean) {
            time.setText(dataBean.getCreate_date());
            // The amount is shown as it comes, with "￥" in front: a money of 12.5 reads "￥12.5".
            money.setText("￥" + dataBean.getMoney());
        }
    }
}
