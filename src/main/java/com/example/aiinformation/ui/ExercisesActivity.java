package com.example.aiinformation.ui;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;

/**
 * An empty screen: its ExercisesActivity_ViewBinder binds no views. Nothing in the app starts it.
 */
public class ExercisesActivity extends BaseActivity {

    @Override
    protected int getContentLayoutId() {
        // Only the layout id is given, and no view in it is ever looked up.
        return R.layout.activity_exercises;
    }
}
