/*
 * Shows the fragment_grow_up layout as a BaseFragment, with no other setup of its own.
 */
package com.example.aiinformation.fragments.main;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseFragment;

public class GrowUpFragment extends BaseFragment {
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_grow_up;
    }
}
