/*
 * Binds a list of chapter-level entries in two forms, chosen per item by isHaveData. Entries with
 * data get MyMoreViewHolder, which summarizes the entry's children. The share of children with
 * proficiency above 0 drives a ring and a percent label, that count is written back into the bean
 * as "done/total" through setInfor, and the child names are joined into one comma-separated line.
 * Entries without data get MyViewHolder, which shows the entry's own grade band and star rating in
 * the same way as SubjectChildItemAdapter. The layout id returned by getItemViewType is the view
 * type, so getItemViewType and onCreateViewHolder must name the same two layouts.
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

public class SubjectItemAdapter extends RecyclerAdapter<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX> {

    @Override
    protected int getItemViewType(int position, SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX childrenBeanX) {
        // The layout id returned here is also the view type, which is why onCreateViewHolder
        // compares viewType against these same two ids.
        if(childrenBeanX.isHaveData()) {
            return R.layout.subject_item_have_data;
        }else {
            return R.layout.subject_item_no_data;
        }
    }

    @Override
    protected ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX> onCreateViewHolder(View view, int viewType) {
        // getItemViewType produces only these two ids, so one branch matches for every item it
        // types. A new layout added there needs a branch here as well.
        if(viewType==R.layout.subject_item_have_data){
            return new MyMoreViewHolder(view);
        }if (viewType==R.layout.subject_item_no_data){
            return new MyViewHolder(view);
        }
        return null;
    }


    /**
     * Holder for entries with data. childTitle and needInfor live on the holder and are rebuilt on
     * every bind, so they reflect only the item bound last.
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
            // Logs the child count at error level on every bind. The children list must be
            // non-null here, because it is read without a check.
            Log.e("1999", "onBind: "+childrenBeanX.getChildren().size());
            // Kept as a double so the ratio below is floating-point division; with two ints, 1/3
            // would give 0.
            double Childsize=childrenBeanX.getChildren().size();
            List<Integer>  proficiencySize=new ArrayList<>();
            childTitle.clear();
            for (int i=0;i<childrenBeanX.getChildren().size();i++){
                childTitle.add(childrenBeanX.getChildren().get(i).getKnowledgeName()+"");
                // Only children with proficiency above 0 are counted. Their values are collected,
                // but only the size of the list is used below.
                if(childrenBeanX.getChildren().get(i).getProficiency()>0){
                    proficiencySize.add(childrenBeanX.getChildren().get(i).getProficiency());
                }


            }
            // Percent of children with proficiency, truncated by the int cast. For example, 2 of 4
            // gives 0.5 × 100 = 50, and 1 of 3 gives 33.33… and shows 33. With no children, 0 /
            // 0.0 is NaN, and casting NaN to int gives 0.
            int percentage = (int) (proficiencySize.size() / Childsize* 100);

            mCircle.setPercentage(percentage);
            zhangwo.setText(percentage+"%");
            needInfor = proficiencySize.size() + "" + "/" + childrenBeanX.getChildren().size();

            // Stores the "done/total" text, e.g. "2/4", on the bean itself, so binding changes the
            // item's data and not only the view.
            childrenBeanX.setInfor(needInfor);

            // Appends a comma after every name; the cut below removes the trailing one.
            String sCir="";
            for(int i=0;i<childTitle.size();i++){
                sCir=sCir+childTitle.get(i)+",";
            }
            // Drops the trailing comma left by the loop, e.g. "A,B," becomes "A,B"; no children
            // leave it empty.
            sCir=sCir.substring(0,Math.max(0,sCir.length()-1));
            subject_infor.setText(sCir);
            title.setText(childrenBeanX.getName());
        }
    }

    /**
     * Holder for entries without data. It reads proficiency, knowledge name and star count
     * straight from the chapter bean instead of from its children.
     */
    class MyViewHolder extends ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX>{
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
        protected void onBind(SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX bean) {
            int proficiency = bean.getProficiency();
            mCirclePercentView.setPercentage(proficiency);
            subjectTitle.setText(bean.getKnowledgeName());
            // Uses the same bands as the child list: up to 20 gives 未掌握, 21–40 较差, 41–60 一般, 61–80
            // 良好 and above 80 已掌握. One branch always runs, so the label is always replaced.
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
            start(bean.getStart());
        }
        /**
         * A count of 0 shows noTi. Counts 1–5 hide it and show that many stars from start1. Stars
         * are hidden first; other values leave noTi as it was.
         */
        public void start(int start){
            // 先隐藏全部星星，复用的行不留上一行的星星
            for (ImageView star : new ImageView[]{start1, start2, start3, start4, start5}) star.setVisibility(View.GONE);
            switch (start){
                case 0:
                    // Only case 0 shows noTi. Cases 1–5 hide it again for a row that last showed a
                    // count of 0.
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
