package com.example.aiinformation.ui.mission;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;

/**
 * 每日任务: opened from AIFragment after the task centre is set up (the subject and grade it uses are in ShareUtils' mission_* keys).
 */
public class MissionEveryDataActivity extends BaseActivity {
    ImageView back;
    TextView title;

    @Override
    protected int getContentLayoutId() {
        return R.layout.simple_page;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        // The shared simple_page layout is filled with only a title and a back arrow; nothing here
        // reads the mission_* keys.
        title.setText("每日任务");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
