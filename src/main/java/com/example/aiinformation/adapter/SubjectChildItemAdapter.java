/*
 * Binds a list of knowledge points, one row each, showing its name, a ring set from its
 * proficiency, a grade text picked from five proficiency bands and a star rating. Every item gets
 * the same layout id, and that id also serves as its view type, so onCreateViewHolder always
 * builds a MyViewHolder. The holder looks up its views once in the constructor. On each call
 * onBind resets the ring, title, grade and stars, so a recycled row does not keep those from the
 * item it showed before.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.widget.CirclePercentView;
import com.example.aiinformation.widget.RecyclerAdapter;

public class SubjectChildItemAdapter extends RecyclerAdapter<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> {

    @Override
    protected ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    /**
     * The same layout id is returned for every position and bean, so this list has a single view
     * type.
     */
    @Override
    protected int getItemViewType(int position, SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean bean) {
        return R.layout.subject_item_no_data;
    }

    /**
     * Holds the views found in the constructor. start1 to start5 are the five star images, filled
     * in that order, and noTi is the view shown in place of stars when the count is 0.
     */
    class MyViewHolder extends ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> {
        ImageView start1;
        ImageView start2;
        ImageView start3;
        ImageView start4;
        ImageView start5;
        CirclePercentView mCirclePercentView;
        TextView subjectTitle;
        TextView zhangwo;
        TextView noTi;
        public MyViewHolder(View view) {
            super(view);
            subjectTitle=view.findViewById(R.id.subjectTitle);
            mCirclePercentView=view.findViewById(R.id.mCircle);
            zhangwo=view.findViewById(R.id.zhangwo);
            start1=view.findViewById(R.id.start1);
            start2=view.findViewById(R.id.start2);
            start3=view.findViewById(R.id.start3);
            start4=view.findViewById(R.id.start4);
            start5=view.findViewById(R.id.start5);
            noTi=view.findViewById(R.id.noTi);


        }

        @Override
        protected void onBind(SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean bean) {
            // Proficiency is read once and drives both the ring and the grade text, so the two
            // always agree. For example, 45 is passed to the ring unchanged and falls in the 41–60
            // band.
            int proficiency = bean.getProficiency();
            mCirclePercentView.setPercentage(proficiency);
            subjectTitle.setText(bean.getKnowledgeName());
            // The bands cover every int, and each upper bound is inclusive: up to 20 (negatives
            // too) gives 未掌握, 21–40 gives 较差, 41–60 gives 一般, 61–80 gives 良好 and above 80 gives
            // 已掌握. So 40 reads 较差 and 41 reads 一般. Exactly one branch always runs, so the label is
            // always replaced on rebind.
            if (proficiency<=20){
                zhangwo.setText("未掌握");
            }else if (proficiency>20&&proficiency<=40){
                zhangwo.setText("较差");
            }else if (proficiency>40&&proficiency<=60){
                zhangwo.setText("一般");
            }else if (proficiency>60&&proficiency<=80){
                zhangwo.setText("良好");
            }else if (proficiency>80){
                zhangwo.setText("已掌握");
            }
            // The star count comes from its own field on the bean. It is not derived from
            // proficiency here.
            start(bean.getStart());
        }
        /**
         * Maps the star count to visibility. A value of 0 shows the noTi view instead. Values 1–5
         * hide noTi and make that many stars visible, counting from start1. Stars are hidden first,
         * so any other value shows none and leaves noTi as it was.
         */
        public void start(int start){
            // 先隐藏全部星星，复用的行不留上一行的星星
            for (ImageView star : new ImageView[]{start1, start2, start3, start4, start5}) star.setVisibility(View.GONE);
            switch (start){
                case 0:
                    // Only case 0 makes noTi visible. Cases 1–5 set it back to GONE, which matters
                    // when a recycled row last showed a count of 0.
                    noTi.setVisibility(View.VISIBLE);
                    //未做题
                    break;
                case 1:
                    //一星
                    noTi.setVisibility(View.GONE);
                    start1.setVisibility(View.VISIBLE);


                    break;
                case 2:
                    //二星
                    noTi.setVisibility(View.GONE);
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);


                    break;
                case 3:
                    //三星
                    noTi.setVisibility(View.GONE);
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);


                    break;
                case 4:
                    //四星
                    noTi.setVisibility(View.GONE);
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);
                    start4.setVisibility(View.VISIBLE);



                    break;
                case 5:
                    //五星
                    noTi.setVisibility(View.GONE);
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);
                    start4.setVisibility(View.VISIBLE);
                    start5.setVisibility(View.VISIBLE);

                    break;

            }

        }
    }
}
