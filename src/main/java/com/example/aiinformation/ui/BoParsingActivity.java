/*
 * Screen that inflates activity_bo_parsing and calls the inherited statusBar(), with no other
 * behavior of its own.
 */
package com.example.aiinformation.ui;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;

public class BoParsingActivity extends BaseActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bo_parsing;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        statusBar();


    }


}
