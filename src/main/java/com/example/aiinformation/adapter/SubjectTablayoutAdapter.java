package com.example.aiinformation.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.aiinformation.fragments.others.SubjectFragment;

import java.util.ArrayList;

/**
 * One SubjectFragment is created per title. The page count follows mTitle, and each page gets the
 * subject tag at its position in mTag under "tag".
 */
public class SubjectTablayoutAdapter extends FragmentStatePagerAdapter {

    private ArrayList<String> mTitle;
    private ArrayList<Integer> mTag;

    public SubjectTablayoutAdapter(FragmentManager fm, ArrayList<String> mTitle, ArrayList<Integer> mTag) {
        super(fm);
        this.mTitle = mTitle;
        this.mTag = mTag;
    }

    // 不保存页面状态
    @Override
    public Parcelable saveState() {
        return null;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new SubjectFragment();
        Bundle bundle = new Bundle();
        // Each page gets the subject tag at its own position.
        bundle.putInt("tag", mTag.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getCount() {
        return mTitle.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }
}
