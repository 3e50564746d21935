/*
 * Shows the dialog_xieyi layout in a popup window. Its text view and both buttons share the one
 * click listener supplied by the caller, which has to tell them apart by view id. The popup is
 * sized to 80% of the default display's width with its height wrapping the content, and it does
 * not take focus.
 */
package com.example.aiinformation.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.aiinformation.R;

public class XieYiPopWin extends PopupWindow {
    private Context mContext;
    private View view;
    TextView textXieyi;
    TextView btn_tongyi;
    TextView btn_quxiao;

    /**
     * The activity supplies both the inflation context and the window manager used for sizing.
     */
    public XieYiPopWin(Activity context, View.OnClickListener itemsOnClick) {
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.dialog_xieyi, null);

        textXieyi = view.findViewById(R.id.text_xieyi);
        btn_tongyi = view.findViewById(R.id.btn_tongyi);
        btn_quxiao = view.findViewById(R.id.btn_quxiao);
        //设置按钮监听
        textXieyi.setOnClickListener(itemsOnClick);
        btn_tongyi.setOnClickListener(itemsOnClick);
        btn_quxiao.setOnClickListener(itemsOnClick);
        //设置弹出窗体的View
        setOutsideTouchable(false);
        this.setContentView(view);
        Window window = context.getWindow();
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        window.getAttributes();
        //设置弹出窗体的高和宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is truncated to an int, so a 1080-pixel-wide display gives 864 pixels.
        this.setWidth((int) (d.getWidth() * 0.8));

        //设置弹出窗体不可获取焦点
        this.setFocusable(false);

    }

}
