package com.example.aiinformation.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.widget.CirclePercentView;
import com.kennyc.view.MultiStateView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 测试报告: the screen a finished test or practice opens. H5Activity's androidlogin bridge hands on
 * report_id, type and value1..value5, PracticeActivity report_id with type "1", SubjectPracticeActivity
 * report_id with type "3". The views are bound by AbilityTestCompleteActivity_ViewBinding; its back
 * button returns to the home screen, which then offers VIP (MainActivity's isAbilityTestCompleteActivity).
 */
public class AbilityTestCompleteActivity extends BaseActivity {

    CirclePercentView mCirclePercentView;
    CircleImageView cvHead;
    TextView tvBaifenbi;
    TextView tv_btn;
    TextView tv_title;
    TextView tvLv;
    TextView tvExperience;
    ImageView sss;
    TextView tvBriefing;
    RelativeLayout completeTest;
    RecyclerView subjectRcInfor;
    MultiStateView mMultiStateView;
    ImageView ivBack;
    TextView tvZhengqueNumber;
    TextView tvQuanbuNumber;
    TextView tvContent;
    WebView webView;
    LinearLayout llQbjx;
    LinearLayout llCtjx;
    LinearLayout llTslx;
    LinearLayout llBot;
    RelativeLayout rl_count;

    String reportId;
    String type;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_ability_test_complete;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        // Read once here. Either one is null when the opener leaves it out.
        reportId = getIntent().getStringExtra("report_id");
        type = getIntent().getStringExtra("type");
    }

    /**
     * Click handler for iv_back. Any other id falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP drops the screens above an existing MainActivity, so leaving the
                // report does not return to the test.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("isAbilityTestCompleteActivity", true);
                startActivity(intent);
                // finish() also removes the report when no MainActivity was below it.
                finish();
                break;
        }
    }
}
