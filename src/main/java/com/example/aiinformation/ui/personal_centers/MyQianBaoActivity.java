/*
 * Displays the wallet balance handed over by the launching screen and links to the balance
 * details; the amount is not fetched here.
 */
package com.example.aiinformation.ui.personal_centers;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;

/**
 * 我的钱包: shows the balance that MyFragment passes as "price"; 余额明细 opens BalanceActivity.
 */
public class MyQianBaoActivity extends BaseActivity implements View.OnClickListener {
    ImageView back;
    TextView tvPrice;
    RelativeLayout balance;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_qian_bao;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back = findViewById(R.id.back);
        tvPrice = findViewById(R.id.tv_price);
        balance = findViewById(R.id.balance);
        String price = getIntent().getStringExtra("price");
        // The price string is shown as given after the currency sign. A missing extra shows ￥ 0.00
        // instead of ￥ null.
        tvPrice.setText("￥ " + (price == null ? "0.00" : price));
        back.setOnClickListener(this);
        balance.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One listener serves both views, told apart by view id; other ids are ignored.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.balance:
                startActivity(new Intent(this, BalanceActivity.class));
                break;
        }
    }
}
