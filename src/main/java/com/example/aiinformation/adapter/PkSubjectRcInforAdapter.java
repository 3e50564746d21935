/*
 * Shows a subject's knowledge points in two row shapes, chosen by the bean's isHaveData flag. One
 * is a plain row with a title and up to five star images. The other is a summary row listing child
 * knowledge names, with a circle showing the percentage of children that have positive
 * proficiency. getItemViewType returns a layout id and onCreateViewHolder compares that same id to
 * pick the holder class, so the two methods must stay in step. The summary row also writes its
 * count string back into the bean through setInfor.
 */
package com.example.aiinformation.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.widget.CirclePercentView;
import com.example.aiinformation.widget.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PkSubjectRcInforAdapter extends RecyclerAdapter<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX> {
    @Override
    protected int getItemViewType(int position, SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX childrenBeanXX) {
        // A bean whose flag is true gets the summary layout; any other bean gets the star layout.
        if (childrenBeanXX.isHaveData()) {
            return R.layout.subject_item_have_data;
        } else {
            return R.layout.pk_subject_infor_item;
        }
    }

    @Override
    protected ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX> onCreateViewHolder(View root, int viewType) {
        if (viewType == R.layout.subject_item_have_data) {
            return new MyMoreViewHolder(root);
        } else if (viewType == R.layout.pk_subject_infor_item) {
            return new MyViewHolder(root);
        }
        // This line runs only for a view type that matches neither layout id, which
        // getItemViewType here never returns.
        return null;
    }

    class MyViewHolder extends ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX> {
        TextView subjectTitle;
        ImageView start1, start2, start3, start4, start5;

        public MyViewHolder(View itemView) {
            super(itemView);
            subjectTitle = itemView.findViewById(R.id.subjectTitle);
            start1 = itemView.findViewById(R.id.start1);
            start2 = itemView.findViewById(R.id.start2);
            start3 = itemView.findViewById(R.id.start3);
            start4 = itemView.findViewById(R.id.start4);
            start5 = itemView.findViewById(R.id.start5);

        }

        @Override
        protected void onBind(SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX data) {
            subjectTitle.setText(data.getKnowledgeName());
            start(data.getStart());
        }

        /**
         * All stars are hidden first, then as many as the value are shown; values above 5 show none.
         */
        public void start(int start) {
            // 先隐藏全部星星，复用的行不留上一行的星星
            for (ImageView star : new ImageView[]{start1, start2, start3, start4, start5}) star.setVisibility(View.GONE);
            // The cases are cumulative: 3 makes start1 through start3 visible and leaves the last
            // two hidden by the loop above. A negative value also matches no case, so every star
            // stays hidden.
            switch (start) {
                case 0:
                    break;
                case 1:
                    start1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);
                    start4.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);
                    start4.setVisibility(View.VISIBLE);
                    start5.setVisibility(View.VISIBLE);
                    break;
            }

        }

    }

    class MyMoreViewHolder extends ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX> {
        TextView subject_infor, title, zhangwo;
        ImageView my_subject_iv;
        CirclePercentView mCircle;
        /**
         * Holds the count string from the last bind, such as 3/5, which is also stored in the
         * bean.
         */
        String needInfor;
        /**
         * This list is reused across binds of the same holder, so onBind clears it before filling
         * it.
         */
        List<String> childTitle = new ArrayList<>();

        public MyMoreViewHolder(View itemView) {
            super(itemView);
            my_subject_iv = itemView.findViewById(R.id.my_subject_iv);
            subject_infor = itemView.findViewById(R.id.subject_infor);
            title = itemView.findViewById(R.id.title);
            mCircle = itemView.findViewById(R.id.mCircle);
            zhangwo = itemView.findViewById(R.id.zhangwo);
        }

        @Override
        protected void onBind(SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX data) {
            Log.e("1999", "onBind: " + data.getChildren().size());
            // The total is kept as a double so the division below is floating-point. With no
            // children, 0 / 0.0 is NaN, and the int cast turns that into 0, so the circle shows
            // 0%.
            double allData = data.getChildren().size();
            List<Integer> datas = new ArrayList<>();
            childTitle.clear();
            for (int i = 0; i < data.getChildren().size(); i++) {
                // Concatenating with an empty string turns a null name into the text null, so the
                // list never holds null.
                childTitle.add(data.getChildren().get(i).getKnowledgeName() + "");
                // Only children with proficiency above 0 count toward the numerator; zero or
                // negative values are left out, though their names are still listed.
                if (data.getChildren().get(i).getProficiency() > 0) {
                    datas.add(data.getChildren().get(i).getProficiency());
                }
            }
            // For example, 5 children of which 3 have positive proficiency gives 3/5.
            needInfor = datas.size() + "/" + data.getChildren().size();
            data.setInfor(needInfor);
            // Continuing the example: 3 / 5.0 = 0.6, times 100 is 60.0, which casts to 60. The
            // cast truncates, so 2 of 3 gives 66, not 67.
            int percentage = (int) ((datas.size() / allData) * 100);
            mCircle.setPercentage(percentage);
            zhangwo.setText(percentage + "%");
            String childs = "";
            for (int i = 0; i < childTitle.size(); i++) {
                childs += childTitle.get(i) + ",";
            }
            // Drops the trailing comma; with no children childs is empty and stays empty.
            String show = childs.substring(0, Math.max(0, childs.length() - 1));
            subject_infor.setText(show);
            title.setText(data.getName());
        }
    }

}
