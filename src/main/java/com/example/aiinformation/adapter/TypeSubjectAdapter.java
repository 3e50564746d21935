/*
 * Lists type entries as selectable rows in the shared dialog item layout: the selected entry is
 * drawn in blue at 17sp, and the others in grey at 15sp.
 */
package com.example.aiinformation.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.TypeDataBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class TypeSubjectAdapter extends RecyclerAdapter<TypeDataBean.DataBean> {
@Override
protected RecyclerAdapter.ViewHolder<TypeDataBean.DataBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
        }

@Override
protected int getItemViewType(int position, TypeDataBean.DataBean dataBean) {
        return R.layout.subject_dialog_item;
        }

class MyViewHolder extends RecyclerAdapter.ViewHolder<TypeDataBean.DataBean> {
    TextView title;
    RelativeLayout myBg;

    public MyViewHolder(@NonNull View itemView) {
        super(itemView);
        title=itemView.findViewById(R.id.title);
        myBg=itemView.findViewById(R.id.myBg);

    }

    @Override
    protected void onBind(TypeDataBean.DataBean dataBean) {
        title.setText(dataBean.getName());
        // Each branch sets both color and size, so a reused row drops an earlier entry's selected
        // look; the flag is read only here, during binding.
        if (dataBean.isSelect()){
            title.setTextColor(Color.parseColor("#4a93ee"));
            title.setTextSize(17);


        }else {
            title.setTextColor(Color.parseColor("#999999"));
            title.setTextSize(15);
        }
    }
}
}
