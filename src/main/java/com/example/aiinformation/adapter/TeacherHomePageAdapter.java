/*
 * Supplies a one-page pager whose only page is a TeacherHomeFragment, given the teacher id under
 * the "id" argument and titled by the single entry in tabs.
 */
package com.example.aiinformation.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.aiinformation.fragments.family_education.TeacherHomeFragment;

import java.util.ArrayList;
import java.util.List;

public class TeacherHomePageAdapter extends FragmentPagerAdapter {

    List<String> tabs = new ArrayList<>();
    String teacher_id;

    public TeacherHomePageAdapter(@NonNull FragmentManager fm, String teacher_id) {
        super(fm);
        this.teacher_id=teacher_id;
        tabs.add("讲师课程");
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Only position 0 builds a fragment; getCount returns 1, so no other position is
        // requested.
        if (position == 0) {
            fragment = new TeacherHomeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", teacher_id);

            fragment.setArguments(bundle);

        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at one page, matching the single title the constructor adds to tabs.
        return 1;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position);
    }

    /**
     * The empty body skips the superclass call, so a page's fragment is not detached when the
     * pager drops that page.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
