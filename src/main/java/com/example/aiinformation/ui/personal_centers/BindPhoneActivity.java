/*
 * Shows a screen under a transparent status bar, whose phoneVerify entry opens AuthCodeActivity
 * with a phone extra. Both phoneVerify and faceVerify report clicks to this activity.
 */
package com.example.aiinformation.ui.personal_centers;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.aiinformation.R;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.ui.AuthCodeActivity;
import com.example.aiinformation.utils.StatusBarUtil;

import butterknife.BindView;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.bar)
    RelativeLayout bar;
    @BindView(R.id.phoneVerify)
    RelativeLayout phoneVerify;
    @BindView(R.id.faceVerify)
    RelativeLayout faceVerify;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bind_my_phone;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.transparencyBar(this);
        // The second value passed, 8 plus the status-bar height, moves the bar below the
        // transparent status bar; for a height of 24 it is 32. The other three values are 0.
        margin(bar, 0, 8 + App.getStatusBarHeight(this), 0, 0);
        phoneVerify.setOnClickListener(this);
        faceVerify.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only phoneVerify has a case, so a tap on faceVerify, which also uses this listener, does
        // nothing.
        switch (view.getId()) {
            case R.id.phoneVerify:
               Intent intent=new Intent(this,AuthCodeActivity.class);
               intent.putExtra("phone","13000000000");
               startActivity(intent);
                break;
        }
    }
}
