/*
 * Inflates the layout whose id the subclass supplies, binds its views, then splits setup into two
 * steps: initWidget(root) runs inside onCreateView, before the view is returned, and initData()
 * runs afterward in onViewCreated, so binding and widget setup are always done before data loading
 * starts.
 */
package com.example.aiinformation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates getContentLayoutId(), binds the views and runs
 * initWidget(root); initData() runs once the view is created.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would add it twice.
        View root = inflater.inflate(getContentLayoutId(), container, false);
        ButterKnife.bind(this, root);
        initWidget(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    protected abstract int getContentLayoutId();

    protected void initWidget(View root) {
    }

    protected void initData() {
    }
}
