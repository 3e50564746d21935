/*
 * Lists the children of one subject node and opens a tapped item as a web page. The title and
 * description come from the launching intent. The list arrives as a sticky SubjectChildChildEvent,
 * whose handler stores the items and only then builds the RecyclerView and its adapter. Tapping an
 * item builds a URL from the item's fields and the saved token, and starts H5Activity with it.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.SubjectChildItemAdapter;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.event.SubjectChildChildEvent;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.RecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivitySubjectInforChildItem extends BaseActivity implements View.OnClickListener {

    TextView mTitle;
    ImageView back;
    RecyclerView mSubjectItemRc;
    TextView mInfor;
    /**
     * Values of the icon, title and infor intent extras.
     */
    String url;
    String title;
    String infor;
    SubjectChildItemAdapter subjectItemAdapter;
    /**
     * Items of the received event, set by receiveData just before initRc reads them.
     */
    List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> childData;

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registering happens in initWidget, and the unregister in onDestroy balances it. A sticky
        // post made before this point is delivered on registering.
        EventBus.getDefault().register(this);
        url = getIntent().getStringExtra("icon");
        title = getIntent().getStringExtra("title");
        infor = getIntent().getStringExtra("infor");
        mTitle.setText(title);
        mInfor.setText(infor);
        back.setOnClickListener(this);

    }

    /**
     * Builds a fresh layout manager and adapter each time it runs, so a second event replaces the
     * list instead of adding to it.
     */
    public void initRc() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mSubjectItemRc.setLayoutManager(manager);
        subjectItemAdapter = new SubjectChildItemAdapter();
        mSubjectItemRc.setAdapter(subjectItemAdapter);
        subjectItemAdapter.add(childData);
        subjectItemAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean data) {
                super.onItemClick(holder, data);
                // Parameters follow ? as name$value pairs joined by &. Example: link L, token t,
                // id 5, name A, grade 3, subject 2 and gradeId_p 1 give
                // L?accessUserToken$t&knowledgeid$5&title$A&grade_id$3&subject_id$2&gradeId_p$1.
                String h5Url = data.getKnowledge_url() + "?accessUserToken" + "$" +
                        ShareUtils.getString(ActivitySubjectInforChildItem.this, "token", "")+ "&knowledgeid$" +
                        data.getKnowledgeId() + "&title$"+ data.getKnowledgeName() + "&grade_id$" + data.getGradeId() +
                        "&subject_id$" + data.getSubjectId()+ "&gradeId_p$" + data.getGradeId_p();
                Log.e("HHHHH", "onItemClick: " + data.getKnowledge_url());
                Intent intent = new Intent(ActivitySubjectInforChildItem.this,H5Activity.class);
                intent.putExtra("h5_url",h5Url);
                startActivity(intent);
            }

        });
    }

    /**
     * This runs on the main thread because it touches the RecyclerView. childData must not be
     * null, since size() is called on it. The event is sticky, so it also arrives when this screen
     * registers after the post; it is taken off the bus once received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveData(SubjectChildChildEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        childData = event.getChildData();
        // initRc reads childData, so childData must be assigned first.
        initRc();
        Log.e("1999", "receiveData: " + childData.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back image has this activity as its listener, set in initWidget.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_subject_infor_child_item;
    }
}
