package com.example.aiinformation.ui;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;

/**
 * Known only from its checked-in ExercisesActivity_ViewBinder, which binds no views. Nothing in the
 * app starts it.
 */
public class ExercisesActivity extends BaseActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_exercises;
    }
}
