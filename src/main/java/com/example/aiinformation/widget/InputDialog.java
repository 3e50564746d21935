/*
 * Shows a full-width comment box docked at the bottom of the screen and posts the trimmed text as
 * a comment on the item whose id was passed to the constructor. The constructor inflates and wires
 * the layout right away, so the dialog is ready before show. A tap on the send button reads the
 * text and sends any non-empty entry through the API on an I/O thread, with the result handled on
 * the main thread. On success the server message is toasted, the Ok callback runs, the keyboard is
 * hidden and the dialog closes, so setmOk must be called before the first send.
 */
package com.example.aiinformation.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.bean.PutCommentBean;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InputDialog extends Dialog implements View.OnClickListener {
    public Context mContext;
    public View mRootView;
    RelativeLayout mPL;
    EditText mEPL;
    String info = "";
    Ok mOk;
    /**
     * Kept as text and parsed to an int only when posting, so it must hold a decimal integer.
     */
    String id;

    public Ok getmOk() {
        return mOk;
    }

    public void setmOk(Ok mOk) {
        this.mOk = mOk;
    }

    public InputDialog(Context context, String id) {
        super(context);
        this.id = id;
        init(context);
    }

    public void init(Context context) {
        this.mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        setContentView(mRootView);
        WindowManager.LayoutParams attributes;
        Window window = getWindow();
        attributes = window.getAttributes();
        // Stretches the window across the screen width; with the bottom gravity set below, this
        // docks the box along the bottom edge.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.drawable.alivc_dialog_bg);

        mPL = mRootView.findViewById(R.id.btn_pl);
        mEPL = mRootView.findViewById(R.id.et);
        mPL.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        info = mEPL.getText().toString().trim();
        // Blank or whitespace-only input makes no request, so tapping send with nothing typed does
        // nothing.
        if (!info.equals("")) {
            putComment(info, v);
        }

    }

    public void putComment(String content, View v) {
        Log.e("997733", "onError: " + id);
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .putComment(Integer.parseInt(id), content, 0, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PutCommentBean>() {

                    @Override
                    public void onNext(PutCommentBean putCommentBean) {
                        super.onNext(putCommentBean);
                        Toast.makeText(mContext, putCommentBean.getMsg(), Toast.LENGTH_LONG).show();
                        mOk.onOK();
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The tapped button's window token identifies this dialog's window, which
                        // the keyboard is hidden from.
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failures are only logged; the dialog stays open and keeps the typed
                        // text, so the user can tap send again.
                        Log.e("997733", "onError: " + e.toString());
                    }
                });
    }

    public interface Ok {
        void onOK();
    }
}
