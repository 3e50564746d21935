package com.example.aiinformation.ui.family_education;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;

/**
 * 更多课程: opened from the family-education pages with "tag" "100".
 */
public class MoreDataActivity extends BaseActivity {
    ImageView back;
    TextView title;

    @Override
    protected int getContentLayoutId() {
        return R.layout.uinz_simple_page;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        title.setText("更多课程");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
