package com.example.aiinformation.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.PkInForBean;

/**
 * One item of the PK home screen's flipper: a line showing the bean's name.
 */
public class PkInForView extends LinearLayout {

    public PkInForView(Context context, PkInForBean bean) {
        super(context);
        // With attachToRoot true, the layout's views become children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.pk_infor_view, this, true);
        TextView name = findViewById(R.id.pk_infor_name);
        // bean must not be null.
        name.setText(bean.getName());
    }
}
