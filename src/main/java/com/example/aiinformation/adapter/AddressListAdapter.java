/*
 * Shows one row per saved address: the recipient's name, phone, a combined region and street line,
 * and a marker that appears only for the default address. The adapter's Context is passed to every
 * holder it creates, and each holder finds its four views in its constructor before onBind fills
 * them.
 */
package com.example.aiinformation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.AddressListBean;
import com.example.aiinformation.widget.RecyclerAdapter;

import butterknife.BindView;

public class AddressListAdapter extends RecyclerAdapter<AddressListBean.DataBean> {
    Context context;

    public AddressListAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected ViewHolder<AddressListBean.DataBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root, context);
    }

    @Override
    protected int getItemViewType(int position, AddressListBean.DataBean data) {
        // Every position returns the same layout id, so all rows share one view type.
        return R.layout.item_address;
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<AddressListBean.DataBean> {
        Context context;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.iv_moren)
        ImageView ivMoren;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public MyViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            // Looking the views up by hand here means they are set even if no ButterKnife binding
            // runs for this holder.
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            ivMoren = itemView.findViewById(R.id.iv_moren);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }

        @Override
        protected void onBind(AddressListBean.DataBean data) {
            tvName.setText(data.getA_name());
            // Appending an empty string turns the phone value into text, whatever type the getter
            // returns.
            tvPhone.setText(data.getA_telephone()+"");
            // Province, city and county are joined with no separator, and two spaces divide them
            // from the street part. For example, "A", "B" and "C" with street "D" give "ABC  D".
            tvAddress.setText(data.getProvince().getText() + data.getCity().getText()+data.getCounty().getText() +"  " +data.getAddress());
            // Only the string "1" shows the default marker. Every other value sets the marker to
            // GONE, so it takes no space in the layout.
            if (data.getIs_default().equals("1")) {
                ivMoren.setVisibility(View.VISIBLE);
            } else {
                ivMoren.setVisibility(View.GONE);
            }
        }
    }
}
