/*
 * Feeds a ViewPager with two pages for one video id: VideoInforFragment at position 0 and
 * VideoCurriculumFragment at position 1. Each gets the id under the "id" argument key, while the
 * page count and titles come from the taitles list.
 */
package com.example.aiinformation.aliyunplayer.adapter;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.aiinformation.fragments.video.VideoCurriculumFragment;
import com.example.aiinformation.fragments.video.VideoInforFragment;

import java.util.List;

@SuppressWarnings("ALL")
public class AllVideoPageAdapter extends FragmentPagerAdapter {
    List<String> taitles;
    String id;
    public AllVideoPageAdapter(FragmentManager fm, List<String> taitles,String id) {
        super(fm);
        this.taitles=taitles;
        this.id=id;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 build a fragment; any other position returns null.
        Fragment fragment=null;
        if (position==0){
            fragment=new VideoInforFragment();
            Bundle bundle=new Bundle();
            bundle.putString("id",id);
            fragment.setArguments(bundle);
        }else if (position==1){
            fragment=new VideoCurriculumFragment();
            Bundle bundle=new Bundle();
            Log.e("165556", "initID: "+id );
            bundle.putString("id",id);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows the title list, not the two fragment kinds built in getItem.
        return taitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return taitles.get(position);
    }
}
