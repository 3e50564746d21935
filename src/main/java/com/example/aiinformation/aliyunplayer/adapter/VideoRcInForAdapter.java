/*
 * Lists a course's chapters, each row showing the lesson count, the chapter name and a nested
 * VideoChildRcAdapter list that the header toggle shows or hides. Tapping a lesson with look 0
 * only shows a toast. Any other lesson sends a PlayInForEvent through EventBus with its video id,
 * position, name, lesson id, total duration and look, and turns off the "isFistLoad" preference.
 * It then clears select on every lesson of every chapter, marks the tapped lesson selected and
 * rebinds all chapters.
 */
package com.example.aiinformation.aliyunplayer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.bean.VideoRcInForBean;
import com.example.aiinformation.aliyunplayer.event.PlayInForEvent;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.RecyclerAdapter;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("ALL")
public class VideoRcInForAdapter extends RecyclerAdapter<VideoRcInForBean.DataBean> {


    Context context=null;
    public VideoRcInForAdapter(Context context){
        this.context=context;
    }
    @Override
    protected ViewHolder<VideoRcInForBean.DataBean> onCreateViewHolder(View root, int viewType) {

        return new MyViewHolder(root,context);
    }

    @Override
    protected int getItemViewType(int position, VideoRcInForBean.DataBean s) {
        return R.layout.video_infor_rc_item;
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<VideoRcInForBean.DataBean>{

        /**
         * Expand state belongs to the holder, not to the chapter data, so a recycled holder keeps
         * whatever state it last had.
         */
        boolean isShow =true;

        LinearLayout down_or_up;

        ImageView iv_down_or_up;

        TextView count;
        TextView title;
        RecyclerView childRc;
        VideoChildRcAdapter adapter;
        Context context;
        public MyViewHolder(View itemView,Context context) {
            super(itemView);
            this.context=context;
            iv_down_or_up=itemView.findViewById(R.id.down);
            down_or_up=itemView.findViewById(R.id.down_or_up);
            count=itemView.findViewById(R.id.count);
            title=itemView.findViewById(R.id.title);
            childRc = itemView.findViewById(R.id.video_infor_child_rc);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            childRc.setLayoutManager(manager);
            // Each chapter holder owns one child adapter, created once and refilled on every bind.
            adapter=new VideoChildRcAdapter(context);

            down_or_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShow==true){
                        isShow=false;
                        childRc.setVisibility(View.GONE);
                        iv_down_or_up.setBackgroundResource(R.mipmap.up01);
                    }else {
                        isShow=true;
                        childRc.setVisibility(View.VISIBLE);
                        iv_down_or_up.setBackgroundResource(R.mipmap.down01);
                    }
                }
            });
        }

        @Override
        protected void onBind(VideoRcInForBean.DataBean dataBean) {
            // For example, a chapter with 5 lessons shows "更新了5讲".
            count.setText("更新了"+dataBean.getLesson_all().size()+"讲");
            title.setText(mDataList.get(getAdapterPosition()).getChapter_name());
            // Clearing first stops a recycled holder from keeping the previous chapter's lessons
            // under the new ones.
            adapter.mDataList.clear();
            adapter.add(mDataList.get(getAdapterPosition()).getLesson_all());
            childRc.setAdapter(adapter);
            // The listener is replaced on each bind so it refers to the chapter now shown in this
            // holder.
            adapter.setListener(new AdapterListener<VideoRcInForBean.DataBean.LessonAllBean>() {
                @Override
                public void onItemClick(ViewHolder holder, VideoRcInForBean.DataBean.LessonAllBean child) {
                    // Lessons with look 0 are paid ones; the tap only shows a toast and sends no
                    // event.
                    if (child.getLook()==0){
                        Toast.makeText(context, "付费课程,购买后观看", Toast.LENGTH_LONG).show();
                        return;
                    }
                    PlayInForEvent eventBean = new PlayInForEvent();
                    eventBean.setVid(child.getVideo_id());
                    eventBean.setPos(holder.getAdapterPosition());
                    eventBean.setLesson_name(child.getLesson_name());
                    eventBean.setLesson_id(child.getLesson_id());
                    eventBean.setDuration_all(child.getDuration_all());
                    eventBean.setLook(child.getLook());
                    EventBus.getDefault().post(eventBean);
                    // Turns off the one-time selection from preferences so it cannot override the
                    // lesson chosen here.
                    ShareUtils.putBoolean(context,"isFistLoad",false);

                    // Clears the flag across all chapters so only one lesson in the whole list
                    // stays selected.
                    for (int i = 0; i < mDataList.size(); i++) {
                        for (int j = 0; j <mDataList.get(i).getLesson_all().size() ; j++) {
                            mDataList.get(i).getLesson_all().get(j).setSelect(false);
                        }
                    }
                    // Selects the tapped lesson when index i matches its position in the child
                    // list and the lesson at i has the same name; for example, tapping the third
                    // lesson matches at i = 2. notifyDataSetChanged on the outer adapter then
                    // rebinds every chapter and refills each child list.
                    for (int i = 0; i < adapter.mDataList.size(); i++) {
                        if (i==holder.getAdapterPosition()&&dataBean.getLesson_all().get(i).getLesson_name()
                                .equals(child.getLesson_name())){
                            child.setSelect(true);
                            notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onItemLongClick(ViewHolder holder, VideoRcInForBean.DataBean.LessonAllBean s) {

                }
            });
        }
    }
}
