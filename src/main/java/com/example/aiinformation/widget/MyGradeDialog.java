/*
 * Builds one tappable row per bean given to setTeachingMaterialBeas. Tapping a row passes its name
 * to the listener and then dismisses the dialog; the close view only dismisses. The rows are built
 * once in onCreate from the list held at that moment, so the list and the listener must be set
 * before the dialog is first shown.
 */
package com.example.aiinformation.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.MyGradeDialogBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grade picker of InputInformationActivity: one row per grade label; a tap reports the label and
 * closes the dialog.
 */
public class MyGradeDialog extends Dialog implements View.OnClickListener {
    /**
     * Used to get the inflater for the rows.
     */
    Context context;
    /**
     * Starts empty, so a dialog shown without a list has only the close button.
     */
    List<MyGradeDialogBean> grades = new ArrayList<>();
    OnGradeItemClickListener onItemClickListener;
    LinearLayout mGradeList;
    RelativeLayout close;

    public MyGradeDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnItemClickListener(OnGradeItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Swaps in the list reference. A change made after onCreate does not reach rows that are
     * already built.
     */
    public void setTeachingMaterialBeas(List<MyGradeDialogBean> grades) {
        this.grades = grades;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_grade_dialog);
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.CENTER);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        mGradeList = findViewById(R.id.grade_list);
        // Rows follow list order. Duplicate names give duplicate rows.
        for (final MyGradeDialogBean grade : grades) {
            // Inflates with attachToRoot false so the TextView comes back with the list's layout
            // params. It is then added explicitly below.
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.my_grade_dialog_item, mGradeList, false);
            row.setText(grade.getName());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener hears the name before dismiss runs.
                    onItemClickListener.onItemClick(grade.getName());
                    dismiss();
                }
            });
            mGradeList.addView(row);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close view is registered with this listener.
        if (v.getId() == R.id.close) {
            dismiss();
        }
    }

    public interface OnGradeItemClickListener {
        void onItemClick(String grade);
    }
}
