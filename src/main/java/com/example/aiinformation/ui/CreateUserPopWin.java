package com.example.aiinformation.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.aiinformation.R;

/**
 * The notes popup of the practice screens (PracticeActivity, SubjectPracticeActivity): opens with the
 * question's note in text_info; 保存 and 取消 (btn_save_pop, btn_quxiao_pop) go to the caller's listener.
 */
public class CreateUserPopWin extends PopupWindow {
    private Context mContext;
    private View view;
    EditText text_info;
    TextView btn_save_pop;
    TextView btn_quxiao_pop;

    public CreateUserPopWin(String notes, Activity context, View.OnClickListener itemsOnClick) {
        this.mContext = context;
        // The layout is inflated with no parent, so its root layout params are ignored. The size
        // is set below instead.
        view = LayoutInflater.from(mContext).inflate(R.layout.create_user_popwin, null);
        text_info = view.findViewById(R.id.text_info);
        btn_save_pop = view.findViewById(R.id.btn_save_pop);
        btn_quxiao_pop = view.findViewById(R.id.btn_quxiao_pop);
        text_info.setText(notes);
        // Both buttons share the same listener, so the caller has to tell 保存 from 取消 by view id.
        btn_save_pop.setOnClickListener(itemsOnClick);
        btn_quxiao_pop.setOnClickListener(itemsOnClick);
        this.setContentView(view);
        Display d = context.getWindowManager().getDefaultDisplay();
        // The popup is 80% of the display width, cut to an int. For example, 1080 px gives 864.
        this.setWidth((int) (d.getWidth() * 0.8));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // focusable, so the note can be typed
        this.setFocusable(true);
    }
}
