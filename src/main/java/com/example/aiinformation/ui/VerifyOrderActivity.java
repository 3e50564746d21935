package com.example.aiinformation.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;

/**
 * 确认订单: opened by VideoPlayerActivity once the course order is placed (v_pay_pre_add).
 */
public class VerifyOrderActivity extends BaseActivity {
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
        title.setText("确认订单");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
