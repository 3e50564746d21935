/*
 * Shows one row per knowledge item from a grade result: its name, its victory points with a sign
 * suffix, and a five-star proficiency row. The adapter keeps the Context it was built with and
 * passes it to every holder, and onBind uses that Context to load the star drawables. Every holder
 * fills its own view fields in its constructor, so onBind only sets text and backgrounds on views
 * that already exist.
 */
package com.example.aiinformation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.BindGradeBean;
import com.example.aiinformation.widget.RecyclerAdapter;

import butterknife.BindView;

/**
 * Rows are built from BindGradeBean.DataBean.KnowledgeAllBean items held by RecyclerAdapter.
 */
public class AbiltyTestCompleteAdapter extends RecyclerAdapter<BindGradeBean.DataBean.KnowledgeAllBean> {
    /**
     * Passed to each holder, which needs it to read the star drawables from resources.
     */
    Context context;

    public AbiltyTestCompleteAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected ViewHolder<BindGradeBean.DataBean.KnowledgeAllBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root, context);
    }

    @Override
    protected int getItemViewType(int position, BindGradeBean.DataBean.KnowledgeAllBean data) {
        // Returns the same layout id for every position, so all rows share a single view type.
        return R.layout.item_ability_test_complete;
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<BindGradeBean.DataBean.KnowledgeAllBean> {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_shengdian)
        TextView tvShengdian;
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.iv_2)
        ImageView iv2;
        @BindView(R.id.iv_3)
        ImageView iv3;
        @BindView(R.id.iv_4)
        ImageView iv4;
        @BindView(R.id.iv_5)
        ImageView iv5;
        Context context;

        public MyViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            // Looking the views up here means the fields are set even if no ButterKnife binding
            // runs for this holder.
            tvName = itemView.findViewById(R.id.tv_name);
            tvShengdian = itemView.findViewById(R.id.tv_shengdian);
            iv1 = itemView.findViewById(R.id.iv_1);
            iv2 = itemView.findViewById(R.id.iv_2);
            iv3 = itemView.findViewById(R.id.iv_3);
            iv4 = itemView.findViewById(R.id.iv_4);
            iv5 = itemView.findViewById(R.id.iv_5);
        }

        @Override
        protected void onBind(BindGradeBean.DataBean.KnowledgeAllBean data) {
            // Each call rewrites all three parts of the row, so a recycled view keeps nothing from
            // its previous item, as long as proficiency is in range.
            tvName.setText(data.getKnowledge_name());
            // A zf of 1 gives a "+" suffix and any other value gives "-"; for example, 12 victory
            // points with zf 1 shows as "12+".
            if (data.getZf() == 1) {
                tvShengdian.setText(data.getVictory_points() + "+");
            } else {
                tvShengdian.setText(data.getVictory_points() + "-");
            }
            // Proficiency N marks the first N stars as selected and the rest as unchecked. For
            // example, 3 gives stars 1 to 3 selected and stars 4 and 5 unchecked.
            switch (data.getProficiency()) {
                // Every case sets all five stars, because holders are reused and a partial update
                // would leave stars from an earlier row.
                case 0:
                    iv1.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_uncheck));
                    iv2.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_uncheck));
                    iv3.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_uncheck));
                    iv4.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_uncheck));
                    iv5.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_uncheck));
                    break;
                case 1:
                    iv1.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_selected));
                    iv2.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_uncheck));
                    iv3.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_uncheck));
                    iv4.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_uncheck));
                    iv5.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_uncheck));
                    break;
                case 2:
                    iv1.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_selected));
                    iv2.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_selected));
                    iv3.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_uncheck));
                    iv4.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_uncheck));
                    iv5.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_uncheck));
                    break;
                case 3:
                    iv1.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_selected));
                    iv2.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_selected));
                    iv3.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_selected));
                    iv4.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_uncheck));
                    iv5.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_uncheck));
                    break;
                case 4:
                    iv1.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_selected));
                    iv2.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_selected));
                    iv3.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_selected));
                    iv4.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_selected));
                    iv5.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_uncheck));
                    break;
                // No case covers values outside 0 to 5, so those rows keep whatever star
                // backgrounds the reused view last had.
                case 5:
                    iv1.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_selected));
                    iv2.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_selected));
                    iv3.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_selected));
                    iv4.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_selected));
                    iv5.setBackground(context.getResources().getDrawable(R.mipmap.icon_star_selected));
                    break;
            }
        }
    }
}
