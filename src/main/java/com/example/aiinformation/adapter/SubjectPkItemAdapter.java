/*
 * Binds chapter-level entries in two forms, chosen per item by isHaveData. Entries with data use
 * the subject_item_have_data layout and compute the same summary as SubjectItemAdapter: the share
 * of children with proficiency above 0 as a ring and percent, a "done/total" text written back
 * into the bean, and the child names joined by commas. Entries without data use
 * pk_subject_infor_item and show only the name and a star rating, with no grade, ring or noTi
 * view. The layout id doubles as the view type, so both overrides must name the same two layouts.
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

public class SubjectPkItemAdapter extends RecyclerAdapter<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX> {

    @Override
    protected int getItemViewType(int position, SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX childrenBeanX) {
        // Without braces each branch is a single return. The id returned is also the view type
        // matched in onCreateViewHolder.
        if(childrenBeanX.isHaveData())
            return R.layout.subject_item_have_data;
        else
        return R.layout.pk_subject_infor_item;
    }

    @Override
    protected ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX> onCreateViewHolder(View view, int viewType) {
        // Only the two ids from getItemViewType are handled here, so every item that method types
        // gets a holder.
        if(viewType==R.layout.subject_item_have_data){
            return new MyMoreViewHolder(view);
        }else if(viewType==R.layout.pk_subject_infor_item){
            return new MyViewHolder(view);
        }
        return null;
    }


    /**
     * childTitle and needInfor belong to the holder and are rebuilt on every bind, so they hold
     * only the item bound last.
     */
    class MyMoreViewHolder extends ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX> {
        ImageView my_subject_iv;
        TextView subject_infor;
        TextView title;
        String needInfor;
        CirclePercentView mCircle;
        TextView zhangwo;
        List<String> childTitle=new ArrayList<>();
        public MyMoreViewHolder(View view) {
            super(view);
            my_subject_iv=view.findViewById(R.id.my_subject_iv);
            subject_infor=view.findViewById(R.id.subject_infor);
            title=view.findViewById(R.id.title);
            mCircle=view.findViewById(R.id.mCircle);
            zhangwo=view.findViewById(R.id.zhangwo);

        }

        @Override
        protected void onBind(SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX childrenBeanX) {
            Log.e("1999", "onBind: "+childrenBeanX.getChildren().size());
            // Kept as a double so the ratio below divides as floating point instead of as
            // integers.
            double Childsize=childrenBeanX.getChildren().size();
            List<Integer> proficiencySize=new ArrayList<>();
            childTitle.clear();
            for (int i=0;i<childrenBeanX.getChildren().size();i++){
                childTitle.add(childrenBeanX.getChildren().get(i).getKnowledgeName()+"");
                // A child counts only when its proficiency is above 0. The collected values are
                // not used beyond their count.
                if(childrenBeanX.getChildren().get(i).getProficiency()>0){
                    proficiencySize.add(childrenBeanX.getChildren().get(i).getProficiency());
                }


            }
            // For example, 1 practiced child out of 4 gives "1/4", which setInfor stores on the
            // bean, so binding also changes the item's data.
            needInfor = proficiencySize.size() + "" + "/" + childrenBeanX.getChildren().size();

            childrenBeanX.setInfor(needInfor);
            // The int cast truncates: 1 of 4 gives 25 and 2 of 3 gives 66.66…, shown as 66. With
            // no children the ratio is NaN, and the cast turns it into 0.
            int percentage = (int) (proficiencySize.size() / Childsize* 100);

            mCircle.setPercentage(percentage);
            zhangwo.setText(percentage+"%");
            // Each name gets a trailing comma. When there are no children the string stays empty,
            // and Math.max keeps the cut from going below zero.
            String sCir="";
            for(int i=0;i<childTitle.size();i++){
                sCir=sCir+childTitle.get(i)+",";
            }
            //去除 最后一个 “，”
            sCir=sCir.substring(0,Math.max(0,sCir.length()-1));
            subject_infor.setText(sCir);
            title.setText(childrenBeanX.getName());
        }
    }

    /**
     * Holder for entries without data. Its layout has only a title and five stars.
     */
    class MyViewHolder extends ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX>{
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
        protected void onBind(SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX bean) {
            // Shows the chapter bean's own knowledge name and star count, not anything from its
            // children.
            subjectTitle.setText(bean.getKnowledgeName());
            start(bean.getStart());
        }
        /**
         * All stars are hidden first. Counts 1–5 make that many stars visible, starting from
         * start1.
         */
        public void start(int start){
            // 先隐藏全部星星，复用的行不留上一行的星星
            for (ImageView star : new ImageView[]{start1, start2, start3, start4, start5}) star.setVisibility(View.GONE);
            switch (start){
                // A count of 0 leaves every star hidden by the loop above, and this layout has no
                // noTi view to show in their place.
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
