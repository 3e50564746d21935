/*
 * Reads the new password, rejects a blank one with a toast, and otherwise sends it with
 * MyAPI.pwdedit; success shows a toast and closes the screen. The request runs off the main thread
 * and its answer returns to it. The view fields are set by the generated binding reached through
 * SetNewPasswordActivity_ViewBinder, and initWidget dereferences them, so they must be bound
 * before it runs.
 */
package com.example.aiinformation.ui.personal_centers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.UpDataPasswords;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置新密码: the password typed in editText is saved with MyAPI.pwdedit; then password login
 * (PassWordLoginActivity) works for the account.
 */
public class SetNewPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Password input; its text is trimmed before use, so spaces-only input counts as empty.
     */
    EditText editText;
    RelativeLayout commit;
    ImageView back;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_set_new_password;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        commit.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // Because of trim(), "  " is rejected like an empty field, and a password with
                // outer spaces is sent without them.
                String pwd = editText.getText().toString().trim();
                if (pwd.equals("")) {
                    Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
                } else {
                    // The call runs on Schedulers.io() and the callback on the main thread, which
                    // the Toast and finish() need. Only onNext is overridden, so a failed request
                    // goes to BaseSubscriber's own handling and the screen stays open.
                    RetrofitFactory.getInstance().create(MyAPI.class)
                            .pwdedit(pwd)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<UpDataPasswords>() {
                                @Override
                                public void onNext(UpDataPasswords bean) {
                                    // BaseSubscriber's handling runs before the success toast.
                                    super.onNext(bean);
                                    Toast.makeText(SetNewPasswordActivity.this, "密码设置成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            });
                }
                break;
        }
    }
}
