/*
 * Shows a list of wrong-answered question records. Each row gets the question ID, the question
 * type, the redo count with the correct rate, and the question title rendered as HTML in a
 * WebView. getItemViewType returns the same layout resource id for every item. onCreateViewHolder
 * ignores that type and builds a MyViewHolder that keeps the Context passed to the adapter
 * constructor. All per-row work happens in MyViewHolder.onBind, which reads the nested questions
 * object for both the type and the title.
 */
package com.example.aiinformation.adapter;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.WrongListBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class WorongAdapter extends RecyclerAdapter<WrongListBean.DataBean> {
    Context context;

    public WorongAdapter(Context context) {
        this.context = context;

    }


    @Override
    protected ViewHolder<WrongListBean.DataBean> onCreateViewHolder(View root, int type) {
        return new MyViewHolder(root,context);

    }

    @Override
    protected int getItemViewType(int position, WrongListBean.DataBean dataBean) {

        return R.layout.item_worong;
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<WrongListBean.DataBean> {
        TextView tvId;
        WebView webview;
        Context context;
        TextView tvType;
        TextView tvCuoti;
        public MyViewHolder(View root, Context context) {
            super(root);
            this.context=context;
         // The holder finds its own views here, so its fields are set whether or not the Butter
         // Knife binding is also run.
         tvId = root.findViewById(R.id.tv_id);
         tvCuoti = root.findViewById(R.id.tv_cuoti);
         tvType = root.findViewById(R.id.tv_type);
         webview = root.findViewById(R.id.webview);
        }
        @Override
        protected void onBind(WrongListBean.DataBean dataBean) {

            tvId.setText("ID :" + dataBean.getQuestion_id());
            tvType.setText( dataBean.getQuestions().getQtype());
            // Example: answer_total 3 and rate_right 50 give "重做次数: 3  正确率：50%".
            tvCuoti.setText("重做次数: "+dataBean.getAnswer_total()+ "  正确率："+ dataBean.getRate_right()+"%");
            WebSettings webSettings = webview.getSettings();
            // Wide viewport with overview mode lays the HTML out at page width and scales it to
            // fit the WebView. The text zoom then enlarges the text to 300 percent. These settings
            // are applied again on every bind because holders are reused.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setTextZoom(300);
            webview.setHorizontalScrollBarEnabled(false);
            webview.setVerticalScrollBarEnabled(false);

            // Loaded as plain UTF-8 HTML, so a '#' or '%' in the question is not read as URL
            // encoding.
            webview.loadDataWithBaseURL(null, dataBean.getQuestions().getTitle(), "text/html", "utf-8", null);
        }
    }

}
