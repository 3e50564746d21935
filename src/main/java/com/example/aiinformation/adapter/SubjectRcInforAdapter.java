/*
 * Shows knowledge points in two kinds of row, chosen by whether a node has data: a summary row for
 * nodes with children, and a detail row with a proficiency ring, a mastery label and up to five
 * stars. getItemViewType returns a layout id, and onCreateViewHolder matches that same id to pick
 * the holder, so the two methods must stay in step. The summary holder counts the children with
 * positive proficiency, shows their share as a percentage, and writes a "counted/total" text back
 * onto the node through setInfor.
 */
package com.example.aiinformation.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.widget.CirclePercentView;
import com.example.aiinformation.widget.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubjectRcInforAdapter extends RecyclerAdapter<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX> {

    @Override
    protected int getItemViewType(int position, SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX node) {

        // A node with data gets the summary layout, which MyMoreViewHolder binds from the node's
        // children; any other node gets the detail layout.
        if (node.isHaveData()){

            return R.layout.subject_item_have_data;
        }else {
            return R.layout.subject_item_no_data;

        }

    }

    @Override
    protected RecyclerAdapter.ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX> onCreateViewHolder(View root, int viewType) {
        // Only the two ids returned by getItemViewType are matched here; any other view type falls
        // through to the null return.
        if (viewType==R.layout.subject_item_have_data){
            return new MyMoreViewHolder(root);
        }else if (viewType==R.layout.subject_item_no_data){
            return new MyViewHolder(root);
        }

        return null;
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX>  {

        TextView subjectTitle, zhangwo,noTi;
        ImageView start1, start2, start3, start4, start5;
        CirclePercentView mCirclePercentView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            subjectTitle = itemView.findViewById(R.id.subjectTitle);
            mCirclePercentView = itemView.findViewById(R.id.mCircle);
            zhangwo = itemView.findViewById(R.id.zhangwo);
            start1 = itemView.findViewById(R.id.start1);
            start2 = itemView.findViewById(R.id.start2);
            start3 = itemView.findViewById(R.id.start3);
            start4 = itemView.findViewById(R.id.start4);
            start5 = itemView.findViewById(R.id.start5);
            noTi=itemView.findViewById(R.id.noTi);
        }
        /**
         * All views are reset on every bind; start() hides the stars before showing them.
         */
        @Override
        protected void onBind(SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX node) {
            mCirclePercentView.setPercentage(node.getProficiency());//圆形进度条
            subjectTitle.setText(node.getKnowledgeName());//名称
            Log.e("999111", "onBind:星星 " + node.getStart());
            start(node.getStart());  //星星

            // Proficiency maps to five bands whose inclusive upper bounds are 20, 40, 60 and 80.
            // For example, 40 gives the second label and 41 the third. Values at or below 20,
            // negatives included, take the first label, so every int gets exactly one label.
            int proficiency = node.getProficiency();
            if (proficiency <= 20) {
                zhangwo.setText("未掌握");
            } else if (proficiency > 20 && proficiency <= 40) {
                zhangwo.setText("较差");
            } else if (proficiency > 40 && proficiency <= 60) {
                zhangwo.setText("一般");
            } else if (proficiency > 60 && proficiency <= 80) {
                zhangwo.setText("良好");
            } else if (proficiency > 80) {
                zhangwo.setText("已掌握");

            }

        }

        /**
         * Start values 1 to 5 show that many stars, counting from the first. A value of 0 shows
         * noTi instead. All stars are hidden first, so other values show none.
         */
        public void start(int start) {
            // 先隐藏全部星星，复用的行不留上一行的星星
            for (ImageView star : new ImageView[]{start1, start2, start3, start4, start5}) star.setVisibility(View.GONE);
            // Values outside 0 to 5 match no case and leave noTi as the reused row last had it;
            // cases 1 to 5 hide noTi before showing their stars.
            switch (start) {
                case 0:
                    noTi.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    noTi.setVisibility(View.GONE);
                    start1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    noTi.setVisibility(View.GONE);
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    noTi.setVisibility(View.GONE);
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    noTi.setVisibility(View.GONE);
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);
                    start4.setVisibility(View.VISIBLE);
                    break;
                case 5:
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

    class MyMoreViewHolder extends RecyclerAdapter.ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX> {

        CirclePercentView mCircle;
        TextView title, zhangwo, subject_infor;
        ImageView my_subject_iv;
        /**
         * Rebuilt from the node's children on each bind; it is cleared first because the holder is
         * reused for other rows.
         */
        public List<String> childTitle = new ArrayList<>();
        String needInfor;

        public MyMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            my_subject_iv = itemView.findViewById(R.id.my_subject_iv);
            subject_infor = itemView.findViewById(R.id.subject_infor);
            title = itemView.findViewById(R.id.title);
            mCircle = itemView.findViewById(R.id.mCircle);
            zhangwo = itemView.findViewById(R.id.zhangwo);
        }

        @Override
        protected void onBind(SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX node) {
            Log.e("1999", "onBind: " + node.getChildren().size());
            // The total is held as a double so the division below is floating point; with ints,
            // 3/8 would give 0.
            double total = node.getChildren().size();
            List<Integer> list = new ArrayList<>();
            childTitle.clear();
            // Concatenating with "" turns a null knowledge name into the text "null" instead of
            // throwing.
            for (int i = 0; i < node.getChildren().size(); i++) {
                //子标题
                childTitle.add("" + node.getChildren().get(i).getKnowledgeName());
                Log.e("9997788", "onBind: " + node.getChildren().get(i).getKnowledgeName());

                // Only children with proficiency above 0 are counted; their values are collected,
                // but only the count is used.
                if (node.getChildren().get(i).getProficiency() > 0) {
                    list.add(node.getChildren().get(i).getProficiency());
                }

            }
            int currentTotal = list.size();
            // For example, 3 of 8 children gives 0.375 * 100 = 37.5, which the cast truncates to
            // 37. With no children, 0/0.0 is NaN, the int cast turns it into 0, and the info text
            // becomes "0/0".
            int percentage = (int) ((currentTotal / total) * 100);
            mCircle.setPercentage(percentage);//当前
            zhangwo.setText(percentage + "%");
            needInfor = currentTotal + "/" + node.getChildren().size();
            // The text is stored on the node itself, so anything that reads the node later sees
            // the value from its latest bind.
            node.setInfor(needInfor);
            String myString = "";
            for (int i = 0; i < childTitle.size(); i++) {
                myString += childTitle.get(i) + ",";
            }
            // This drops the trailing comma. With no children, myString is empty and stays empty.
            myString = myString.substring(0, Math.max(0, myString.length() - 1));
            // Child names appear in list order, joined by commas, e.g. "A,B,C".
            subject_infor.setText(myString);
            title.setText(node.getName());
        }
    }
}
