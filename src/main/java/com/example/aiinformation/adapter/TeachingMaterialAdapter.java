/*
 * Lists teaching material names as selectable rows of one layout: a selected entry is drawn in
 * blue at 17sp, and any other in grey at 15sp.
 */
package com.example.aiinformation.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.TeachingMaterialBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class TeachingMaterialAdapter extends RecyclerAdapter<TeachingMaterialBean.DataBean> {
    @Override
    protected RecyclerAdapter.ViewHolder<TeachingMaterialBean.DataBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, TeachingMaterialBean.DataBean dataBean) {
        return R.layout.subject_dialog_item;
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<TeachingMaterialBean.DataBean> {
        TextView title;
        RelativeLayout myBg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            myBg = itemView.findViewById(R.id.myBg);

        }

        @Override
        protected void onBind(TeachingMaterialBean.DataBean dataBean) {
            title.setText(dataBean.getName());
            // Both branches set the color and the size, so a reused row never keeps an earlier
            // entry's selected styling. setTextSize with a plain float takes sp units.
            if (dataBean.isSelected()) {
                title.setTextColor(Color.parseColor("#4a93ee"));
                title.setTextSize(17);
            } else {
                title.setTextColor(Color.parseColor("#999999"));
                title.setTextSize(15);
            }
        }
    }
}
