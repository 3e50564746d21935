/*
 * Declares an error-book screen on the activity_error_book layout. Its view fields wait for a
 * binding class to assign them, and its only action closes the screen when back is tapped.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;
import com.kennyc.view.MultiStateView;

/**
 * 错题本: grade selector, nine subject tabs, count and list, bound by ErrorBookActivity_ViewBinding.
 * Nothing in the app starts it; back closes it.
 */
public class ErrorBookActivity extends BaseActivity {

    /**
     * These fields are package-private so a binding class in this package can fill them, and each
     * is null until then. Here back is a RelativeLayout.
     */
    RelativeLayout back;
    TextView tvGrade;
    LinearLayout llGrade;
    RelativeLayout bar;
    TextView tvYuwen;
    TextView tvShuxue;
    TextView tvYingyu;
    TextView tvLishi;
    TextView tvDili;
    TextView tvZhengzhi;
    TextView tvShengwu;
    TextView tvWuli;
    TextView tvHuaxue;
    TextView tvNumber;
    RecyclerView subjectRcInfor;
    MultiStateView mMultiStateView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_error_book;
    }

    /**
     * Only R.id.back has a case; clicks on other ids pass through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
