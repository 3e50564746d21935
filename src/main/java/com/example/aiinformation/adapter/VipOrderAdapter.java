/*
 * Binds VIP order records to rows of one layout, showing pay time, name, grade, description,
 * subject, amount and an icon loaded with Glide.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.bean.VipOrderBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class VipOrderAdapter extends RecyclerAdapter<VipOrderBean.DataBean> {
    @Override
    protected RecyclerAdapter.ViewHolder<VipOrderBean.DataBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);

    }

    @Override
    protected int getItemViewType(int position, VipOrderBean.DataBean dataBean) {
        return R.layout.vip_order_item;
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<VipOrderBean.DataBean> {
        TextView time, title, grade, infor2, money, infor1;
        ImageView icon;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            time = itemView.findViewById(R.id.time);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            grade = itemView.findViewById(R.id.grade);
            infor2 = itemView.findViewById(R.id.infor2);
            money = itemView.findViewById(R.id.money);
            infor1 = itemView.findViewById(R.id.infor1);

        }

        @Override
        protected void onBind(VipOrderBean.DataBean dataBean) {

            {
                // Every text view is set on each bind, so a reused row shows none of the previous
                // order's values.
                time.setText(dataBean.getPay_time());
                title.setText(dataBean.getName());
                grade.setText(dataBean.getGrade());
                infor2.setText(dataBean.getDescribe());
                // The amount follows a yuan sign and a space, e.g. 30 reads "￥ 30".
                money.setText("￥ " + dataBean.getAmount());
                infor1.setText(dataBean.getSubject_name());
                // Glide takes the icon view's own context, so the adapter holds none; loading into
                // the same view replaces any request that a reused row started for an earlier
                // order.
                Glide.with(icon.getContext()).load(dataBean.getPhoto()).into(icon);

            }
        }
    }
}
