/*
 * Supplies the fragment_teacher layout to BaseFragment and adds no behaviour of its own; the empty
 * constructor lets the fragment be re-created.
 */
package com.example.aiinformation.fragments.family_education;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseFragment;

public class TeacherFragment extends BaseFragment {
    /**
     * 名师风采页面
     */
    public TeacherFragment() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_teacher;
    }
}
