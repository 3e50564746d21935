/*
 * Shows a bare titled page whose heading is the category name taken from the launching intent,
 * with a back arrow that closes it.
 */
package com.example.aiinformation.ui.family_education;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;

/**
 * 家庭课程: one family-education category, whose name EducationFragment passes as "name".
 */
public class FamilyCourseActivity extends BaseActivity {
    ImageView back;
    TextView title;

    @Override
    protected int getContentLayoutId() {
        // The shared simple_page layout also has a content view; this page uses only back and
        // title.
        return R.layout.simple_page;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        // getStringExtra returns null when the launcher omitted "name", and setText(null) then
        // shows an empty title.
        title.setText(getIntent().getStringExtra("name"));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
