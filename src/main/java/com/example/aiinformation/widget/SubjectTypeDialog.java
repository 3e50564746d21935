/*
 * Shows a centred list dialog, 75% of the display width by 45% of its height, for choosing one
 * type entry. setTypeBean marks the first entry selected and adds the list to the adapter. A tap
 * moves the selection to that row, passes its id and name to the OnItemClickListener and
 * dismisses.
 */
package com.example.aiinformation.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.TypeSubjectAdapter;
import com.example.aiinformation.bean.TypeDataBean;

import java.util.List;

public class SubjectTypeDialog extends Dialog implements View.OnClickListener {
    Context context;
    RecyclerView mTypeDialogRc;
    List<TypeDataBean.DataBean> mTypeBean;
    TypeSubjectAdapter adapter = new TypeSubjectAdapter();
    OnItemClickListener onItemClickListener;
    ImageView close;

    public SubjectTypeDialog(Context context) {
        super(context);
        this.context = context;
    }

    public SubjectTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected SubjectTypeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public List<TypeDataBean.DataBean> getTypeBean() {
        return mTypeBean;
    }

    /**
     * The list must hold at least one entry: get(0) marks the first as selected by default and
     * throws on an empty list. adapter.add runs without a clear, so a second call appends after
     * the rows already there.
     */
    public void setTypeBean(List<TypeDataBean.DataBean> typeBean) {
        mTypeBean = typeBean;
        mTypeBean.get(0).setSelect(true);
        adapter.add(typeBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.type_dialog_layout);
        // Outside taps are ignored; back still cancels.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Same sizing as SubjectDialog: a 1920 by 1080 display gives 864 by 810.
        lp.height = (int) (display.getHeight() * 0.45);
        lp.width = (int) (display.getWidth() * 0.75);
        lp.gravity = Gravity.CENTER;
        initView();
        initData();
    }


    public void initView() {
        mTypeDialogRc = findViewById(R.id.type_dialog_rc);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);


        LinearLayoutManager manager = new LinearLayoutManager(context);
        mTypeDialogRc.setLayoutManager(manager);
        mTypeDialogRc.setAdapter(adapter);

        // Clearing select on every row before setting the tapped one keeps a single selection;
        // notifyDataSetChanged redraws all rows.
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<TypeDataBean.DataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, TypeDataBean.DataBean data) {
                super.onItemClick(holder, data);
                for (int i = 0; i < adapter.mDataList.size(); i++) {
                    adapter.mDataList.get(i).setSelect(false);
                }
                adapter.mDataList.get(holder.getAdapterPosition()).setSelect(true);
                adapter.notifyDataSetChanged();
                // The listener is called without a null check, so it must be set before any tap.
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

    /**
     * Gets the picked entry's id and name.
     */
    public interface OnItemClickListener {
        void onItemClick(int id, String name);
    }

    private void initData() {

    }
}
