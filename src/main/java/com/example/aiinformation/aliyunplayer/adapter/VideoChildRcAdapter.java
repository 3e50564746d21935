/*
 * Binds the lessons of one chapter into rows showing the number, title, date, play count and
 * duration, and marks the lesson that is playing. The selection state lives in each
 * LessonAllBean's select flag. While the "isFistLoad" preference is true, a lesson whose video_id
 * equals the "fistvid" preference is marked selected and the preference is turned off. After that,
 * only the flag set by VideoRcInForAdapter's click handler decides the marking.
 */
package com.example.aiinformation.aliyunplayer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.bean.VideoRcInForBean;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.RecyclerAdapter;

@SuppressWarnings("ALL")
public class VideoChildRcAdapter extends RecyclerAdapter<VideoRcInForBean.DataBean.LessonAllBean> {

    /**
     * Kept so each holder can read and write ShareUtils preferences while binding.
     */
    Context context;

    public VideoChildRcAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected ViewHolder<VideoRcInForBean.DataBean.LessonAllBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root,context);
    }

    @Override
    protected int getItemViewType(int position, VideoRcInForBean.DataBean.LessonAllBean lessonAllBean) {
        return R.layout.video_child_rc_item;
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<VideoRcInForBean.DataBean.LessonAllBean>{

        TextView mNumber;
        TextView mTitle;
        TextView mTime;
        TextView mPlayState;
        ImageView mIvPlay;
        TextView mTvPlayNumber;
        TextView mTvPlayTime;
        RelativeLayout bg;

        Context context;
        public MyViewHolder(View itemView,Context context) {
            super(itemView);
            this.context=context;
            mNumber = itemView.findViewById(R.id.number);
            mTitle = itemView.findViewById(R.id.title);
            mTime = itemView.findViewById(R.id.time1);
            mPlayState = itemView.findViewById(R.id.tv_play_state);
            mIvPlay = itemView.findViewById(R.id.iv_play);
            mTvPlayNumber = itemView.findViewById(R.id.tv_play_number);
            mTvPlayTime = itemView.findViewById(R.id.tv_play_time);
            bg = itemView.findViewById(R.id.bg);
        }

        @Override
        protected void onBind(VideoRcInForBean.DataBean.LessonAllBean child) {
            Log.e("77991133", "onNext: "+child.isSelect());
            mTitle.setText(child.getLesson_name());
            mTime.setText(child.getCreate_date());
            // Shows a 1-based row number from the adapter position, so the third row shows 3.
            mNumber.setText(""+(getAdapterPosition()+1));
            mTvPlayNumber.setText(child.getPv());
            mTvPlayTime.setText(child.getDuration());
            Log.e("9977", "onBind: "+child.getLook() );
            // Lessons with look 1 get a white background; other values keep the background the
            // view already has.
            if (child.getLook()==1){
                bg.setBackgroundColor(Color.WHITE);
            }
            // This selection from preferences runs once: the flag is turned off at the first
            // lesson whose video id matches, so later binds skip it.
            if (ShareUtils.getBoolean(context,"isFistLoad",false)){
                Log.e("165599", "onBind: fistvID"+ ShareUtils.getString(context,"fistvid","no"));
                Log.e("165599", "onBind: nowID"+child.getVideo_id());
                if (ShareUtils.getString(context,"fistvid","no").equals(child.getVideo_id())){
                    child.setSelect(true);
                    Log.e("1655", "onBind: "+child.isSelect() );
                    ShareUtils.putBoolean(context,"isFistLoad",false);
                }
            }
            // A selected lesson shows the play state and icon in place of its number; the else
            // branch undoes this for recycled rows.
            if (child.isSelect()){
                mTitle.setSelected(true);
                mPlayState.setVisibility(View.VISIBLE);
                mIvPlay.setVisibility(View.VISIBLE);
                mNumber.setVisibility(View.GONE);
            }else {
                mTitle.setSelected(false);
                mPlayState.setVisibility(View.GONE);
                mIvPlay.setVisibility(View.GONE);
                mNumber.setVisibility(View.VISIBLE);
            }
        }
    }
}
