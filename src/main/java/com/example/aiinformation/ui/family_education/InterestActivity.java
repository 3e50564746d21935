/*
 * Turns the shared simple page into an interest-selection screen whose content text acts as the 完成
 * button. Completing it records a flag through ShareUtils; leaving with the back arrow does not.
 */
package com.example.aiinformation.ui.family_education;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.utils.ShareUtils;

/**
 * 选择兴趣: EducationFragment opens it on every resume until ShareUtils "interestselectok" is "ok";
 * 完成 stores that and closes it.
 */
public class InterestActivity extends BaseActivity {
    ImageView back;
    TextView title;
    TextView content;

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
        content = findViewById(R.id.content);
        title.setText("选择兴趣");
        content.setText("完成");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Backing out stores nothing, so the flag stays unset and the screen can be shown
                // again.
                finish();
            }
        });
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value must be exactly "ok", the string the opening check compares
                // against; it is written before finish so it is in place when the previous screen
                // resumes.
                ShareUtils.putString(InterestActivity.this, "interestselectok", "ok");
                finish();
            }
        });
    }
}
