package com.example.aiinformation.utils;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;

/**
 * The bottom navigation's tabs: each menu item id maps to a Tab (its fragment class and an
 * extra), and tab changes go to the listener.
 */
public class NavHelper<T> {
    /**
     * Tabs are keyed by menu item id; adding an id that is already present replaces its tab.
     */
    private final SparseArray<Tab<T>> tabs = new SparseArray<>();
    private final Context context;
    private final int containerId;
    private final FragmentManager fragmentManager;
    private final OnTabChangedListener<T> listener;

    public NavHelper(Context context, int containerId, FragmentManager fragmentManager, OnTabChangedListener<T> listener) {
        this.context = context;
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    /**
     * Returns this so that add calls can be chained.
     */
    public NavHelper<T> add(int menuId, Tab<T> tab) {
        tabs.put(menuId, tab);
        return this;
    }

    public static class Tab<T> {
        public Class<?> clx;
        public T extra;

        public Tab(Class<?> clx, T extra) {
            this.clx = clx;
            this.extra = extra;
        }
    }

    public interface OnTabChangedListener<T> {
        void onTabChanged(Tab<T> newTab, Tab<T> oldTab);
    }
}
