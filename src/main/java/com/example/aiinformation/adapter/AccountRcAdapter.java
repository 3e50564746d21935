/*
 * Lists categories, each row showing a category name and its icon in a circular image view. The
 * holder finds both views in its constructor, and onBind fills them for each item.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.bean.FamilyEducationBean;
import com.example.aiinformation.widget.RecyclerAdapter;

import butterknife.BindView;
import de.hdodenhof.circleimageview.CircleImageView;

public class AccountRcAdapter extends RecyclerAdapter<FamilyEducationBean.DataBean.CategoryBean> {
    @Override
    protected ViewHolder<FamilyEducationBean.DataBean.CategoryBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, FamilyEducationBean.DataBean.CategoryBean data) {
        // Every position returns the same layout id, so all rows share one view type.
        return R.layout.account_rc_item;
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<FamilyEducationBean.DataBean.CategoryBean> {

        @BindView(R.id.iv_account)
        CircleImageView iv_account;
        @BindView(R.id.name)
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Setting the fields directly means they do not depend on a ButterKnife binding for
            // this holder.
            name = itemView.findViewById(R.id.name);
            iv_account = itemView.findViewById(R.id.iv_account);

        }

        @Override
        protected void onBind(FamilyEducationBean.DataBean.CategoryBean data) {
            name.setText(data.getCategory_name());
            // Glide takes its context from the image view, so this adapter needs no Context of its
            // own. The icon value is passed straight to load, and the image is filled in once
            // loading finishes.
            Glide.with(iv_account.getContext()).load(data.getIcon()).into(iv_account);
        }
    }
}
