/*
 * Shows a centred list dialog, sized to 75% of the display width and 45% of its height, for
 * picking one teaching-material entry. setTeachingMaterialBeas fills the adapter, which exists
 * from construction, so the list can be given before the dialog is shown. A tap marks that row as
 * the only selected one, reports its id and name to the OnItemClickListener, and dismisses.
 */
package com.example.aiinformation.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.TeachingMaterialAdapter;
import com.example.aiinformation.bean.TeachingMaterialBean;

import java.util.ArrayList;
import java.util.List;

public class SubjectDialog extends Dialog implements View.OnClickListener {
    Context context;
    RecyclerView mSubjectDialogRc;
    List<TeachingMaterialBean.DataBean> teachingMaterialBeas = new ArrayList<>();
    OnItemClickListener onItemClickListener;
    TeachingMaterialAdapter adapter = new TeachingMaterialAdapter();
    RelativeLayout close;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<TeachingMaterialBean.DataBean> getTeachingMaterialBeas() {
        return teachingMaterialBeas;
    }

    /**
     * Clears the adapter before adding, so each call replaces the rows; the field keeps the
     * caller's list.
     */
    public void setTeachingMaterialBeas(List<TeachingMaterialBean.DataBean> teachingMaterialBeas) {
        this.teachingMaterialBeas = teachingMaterialBeas;
        adapter.clear();
        adapter.add(teachingMaterialBeas);

    }

    public SubjectDialog(Context context) {
        super(context);
        this.context = context;
    }

    public SubjectDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected SubjectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_dialog_layout);
        // Outside taps don't close it, but back still does because setCancelable is true.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The cast truncates: a 1920 by 1080 display gives height 864 and width 810.
        lp.height = (int) (display.getHeight() * 0.45);
        lp.width = (int) (display.getWidth() * 0.75);
        lp.gravity = Gravity.CENTER;
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("19977", "onStart: " + adapter.mDataList.size() + "::" + teachingMaterialBeas.size());
    }

    public void initView() {
        mSubjectDialogRc = findViewById(R.id.subject_dialog_rc);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        mSubjectDialogRc.setLayoutManager(manager);
        mSubjectDialogRc.setAdapter(adapter);
        // The click clears selected on every row, sets it on the tapped row's adapter position and
        // redraws all rows, so one row is selected at a time.
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<TeachingMaterialBean.DataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, TeachingMaterialBean.DataBean data) {
                super.onItemClick(holder, data);
                for (int i = 0; i < adapter.mDataList.size(); i++) {
                    adapter.mDataList.get(i).setSelected(false);
                }
                adapter.mDataList.get(holder.getAdapterPosition()).setSelected(true);
                adapter.notifyDataSetChanged();
                // onItemClickListener must be set before a tap, since it is called without a null
                // check.
                onItemClickListener.onItemClick(data.getId(), data.getName());
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
        }
    }

    private void initData() {
    }

    /**
     * Receives the chosen entry's id and name once per tap.
     */
    public interface OnItemClickListener {
        void onItemClick(int id, String name);
    }
}
