/*
 * Shows a row of shortcuts, each an icon with its label, built from HotBean items. The icon is a
 * drawable resource id, not a link, so it is set directly with no image loader.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.HotBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * Shortcut row of the AI home (任务, 学伴, 精粹商城): an icon and its label.
 */
public class HotRcAdapter extends RecyclerAdapter<HotBean> {
    @Override
    protected int getItemViewType(int position, HotBean hotBean) {
        return R.layout.hot_item;
    }

    @Override
    protected ViewHolder<HotBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<HotBean> {
        ImageView iv_hot;
        TextView tv_hot;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_hot = itemView.findViewById(R.id.iv_hot);
            tv_hot = itemView.findViewById(R.id.tv_hot);
        }

        @Override
        protected void onBind(HotBean hotBean) {
            // getIcon must return a valid drawable id, because setImageResource looks it up in the
            // app's resources.
            iv_hot.setImageResource(hotBean.getIcon());
            tv_hot.setText(hotBean.getContent());
        }
    }
}
