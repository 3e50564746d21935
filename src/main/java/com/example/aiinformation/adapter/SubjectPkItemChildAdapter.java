/*
 * Binds knowledge points as rows of a name and a star rating, all in the pk_subject_infor_item
 * layout. Every item gets that one layout id as its view type, so onCreateViewHolder always
 * returns a MyViewHolder. onBind sets the title and then passes the bean's star count to start,
 * which sets visibility on all five stars each time, so a recycled row shows only its current
 * count.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class SubjectPkItemChildAdapter extends RecyclerAdapter<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> {
    @Override
    protected ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean childrenBean) {
        // This is the same layout as the no-data rows of SubjectPkItemAdapter, so a point looks
        // the same in both lists.
        return R.layout.pk_subject_infor_item;

            }


    /**
     * Unlike the holder in SubjectChildItemAdapter, this one has no ring, grade text or noTi view.
     */
    class MyViewHolder extends ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean>{
        ImageView start1;
        ImageView start2;
        ImageView start3;
        ImageView start4;
        ImageView start5;
        TextView subjectTitle;
        public MyViewHolder(View view) {
            super(view);
            subjectTitle=view.findViewById(R.id.subjectTitle);

            start1=view.findViewById(R.id.start1);
            start2=view.findViewById(R.id.start2);
            start3=view.findViewById(R.id.start3);
            start4=view.findViewById(R.id.start4);
            start5=view.findViewById(R.id.start5);


        }

        @Override
        protected void onBind(SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean bean) {
            // Only the name and star count are read. The bean's proficiency is not shown in this
            // row.
            subjectTitle.setText(bean.getKnowledgeName());
            start(bean.getStart());
        }
        /**
         * All stars are hidden first. Counts 1–5 reveal start1 up to that star.
         */
        public void start(int start){
            // 先隐藏全部星星，复用的行不留上一行的星星
            for (ImageView star : new ImageView[]{start1, start2, start3, start4, start5}) star.setVisibility(View.GONE);
            switch (start){
                // The loop has already hidden every star, so a count of 0 leaves the row showing
                // its title alone.
                case 0:
                    //未做题
                    break;
                case 1:
                    //一星
                    start1.setVisibility(View.VISIBLE);


                    break;
                case 2:
                    //二星
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);


                    break;
                case 3:
                    //三星
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);


                    break;
                case 4:
                    //四星
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);
                    start4.setVisibility(View.VISIBLE);



                    break;
                // Five is the highest count shown. A larger count matches no case, so all stars
                // stay hidden.
                case 5:
                    //五星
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
