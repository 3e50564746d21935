/*
 * Lists AI-recommended items. Each row shows a title and a description, and Glide loads the bean's
 * cover value into the row's image view. One layout serves every row.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.bean.AIRecommendData;
import com.example.aiinformation.widget.RecyclerAdapter;

public class RecommendAdapter extends RecyclerAdapter<AIRecommendData.DataBean.ResDataBean> {

    @Override
    protected ViewHolder<AIRecommendData.DataBean.ResDataBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, AIRecommendData.DataBean.ResDataBean resDataBean) {
        return R.layout.recommend_item;
    }

    private class MyViewHolder extends ViewHolder<AIRecommendData.DataBean.ResDataBean> {
        TextView mTitle, infor;
        ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
            infor = itemView.findViewById(R.id.infor);
            iv = itemView.findViewById(R.id.recommend_imge);
        }

        @Override
        protected void onBind(AIRecommendData.DataBean.ResDataBean data) {
            infor.setText(data.getDescribe());
            mTitle.setText(data.getTitle());
            // Glide is tied to the image view's context. Loading into a reused view replaces that
            // view's earlier request, so a recycled row switches to this row's cover once bound.
            Glide.with(iv.getContext()).load(data.getCover()).into(iv);
        }
    }
}
