/*
 * Lists the child knowledge items of a subject for PK and opens a selection dialog for the tapped
 * item. initWidget reads the subject, edition, grade and display text from the intent and
 * registers with EventBus. The item list arrives through a sticky SubjectChildChildEvent, which
 * builds the RecyclerView. A FenXiangEvent arms a flag and caches the stored group name; if the
 * flag is still set at the next onResume, the screen opens an H5 page for the last tapped item and
 * that group. onDestroy unregisters and clears the stored group name.
 */
package com.example.aiinformation.ui.pk;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.SubjectPkItemChildAdapter;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.event.FenXiangEvent;
import com.example.aiinformation.event.SubjectChildChildEvent;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.example.aiinformation.widget.SelectPkInforDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivitySubjectChildPkInforItem extends BaseActivity implements View.OnClickListener {

    TextView mTitle;
    TextView mInfor;

    ImageView back;
    RecyclerView mSubjectItemRc;

    SubjectPkItemChildAdapter subjectItemAdapter;
    SelectPkInforDialog dialog;

    /**
     * Items of the current list; null until the sticky event arrives.
     */
    List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> childData;

    String subject_id;
    String edition_id;
    String url;
    String title;
    String dan;
    String allGradeId;
    String infor;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_subject_child_pk_infor_item;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registering also delivers any sticky SubjectChildChildEvent already posted, which is how
        // the list gets filled.
        EventBus.getDefault().register(this);
        dialog = new SelectPkInforDialog(ActivitySubjectChildPkInforItem.this);
        subject_id = getIntent().getStringExtra("subject_id");
        edition_id = getIntent().getStringExtra("edition_id");
        url = getIntent().getStringExtra("icon");
        // Kept from the intent and reused as the gradeId_p parameter of the H5 URL built in
        // onResume.
        gradeId_p = getIntent().getStringExtra("gradeId_p");
        title = getIntent().getStringExtra("title");
        dan = getIntent().getStringExtra("dan");
        allGradeId = getIntent().getStringExtra("allGradeId");
        infor=getIntent().getStringExtra("infor");
        mInfor.setText(infor);
        mTitle.setText(title);
        back.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveData(SubjectChildChildEvent subjectChildChildEvent) {
        // The sticky event is removed so a later registration does not rebuild the list from the
        // same data.
        EventBus.getDefault().removeStickyEvent(subjectChildChildEvent);
        childData = subjectChildChildEvent.getChildData();
        // Each delivery creates a new layout manager and adapter, replacing any list shown before.
        initRc();
        Log.e("1999", "receiveData: " + childData.size());
    }

    public void initRc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mSubjectItemRc.setLayoutManager(linearLayoutManager);
        subjectItemAdapter = new SubjectPkItemChildAdapter();
        mSubjectItemRc.setAdapter(subjectItemAdapter);
        subjectItemAdapter.add(childData);
        subjectItemAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean data) {
                super.onItemClick(holder, data);
                Intent intent = new Intent();
                intent.putExtra("id", "" + data.getKnowledgeId());
                // The last tapped item's id is kept so onResume can build the H5 URL for it.
                mKnowledgeId = data.getKnowledgeId();
                // One dialog instance is reused for every tap, and each field is overwritten
                // before show: the score comes from the intent's dan value, and the edition and
                // subject ids come from this screen.
                dialog.setmKnowledgeId(data.getKnowledgeId());
                dialog.setGrade_id(data.getGradeId() + "");
                dialog.setScore(dan);
                dialog.setIcon(data.getIcon());
                dialog.setTitle(data.getKnowledgeName());
                dialog.setH5(data.getH5_url());
                dialog.setInfor(data.getName());
                dialog.setEdition_id(edition_id);
                dialog.setSubject_id(subject_id);
                dialog.setGradeId_p(data.getGradeId_p());
                dialog.setTag("child");
                dialog.show();

            }
        });
    }

    int mKnowledgeId;

    /**
     * Set by FenXiangEvent and cleared in onPause and onStop, so it survives to onResume only when
     * the event arrived while this screen was not in the foreground.
     */
    boolean isFenxiang = false;

    @Override
    protected void onResume() {
        super.onResume();
        // groupname starts as "", so this check is defined before any event; the launch also needs
        // the stored isChild flag to be true.
        if (isFenxiang && !groupname.equals("")) {
            if (ShareUtils.getBoolean(this, "isChild", false)) {
                // The URL joins the knowledge id, stored grade id, group name, subject and edition
                // ids, stored user id (-1 when absent), stored token and gradeId_p, each as
                // key$value.
                String url = "https://api.example/web/h5_question_page/pk?knowledge_id$" + mKnowledgeId + "&grade_id$"
                        + ShareUtils.getString(this, "gradeId", "") + "&groupname$" + groupname + "&subject_id$" + subject_id + "&edition_id$"
                        + edition_id + "&user_id$" + ShareUtils.getSInt(this, "user_id", -1) + "&accessUserToken$"
                        + ShareUtils.getString(this, "token", "") + "&gradeId_p$" + gradeId_p;
                Intent intent = new Intent();
                intent.putExtra("h5_url", url);
                intent.setClass(this, H5Activity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isFenxiang = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFenxiang = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fenxiang(FenXiangEvent fenXiangEvent) {
        isFenxiang = true;
        // Caches the group name held in shared preferences at the moment of the event; onResume
        // reads this copy.
        groupname = ShareUtils.getString(this, "groupname", "");
        Toast.makeText(this, "" + ShareUtils.getString(this, "groupname", ""), Toast.LENGTH_SHORT).show();
    }

    String groupname = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the stored group name keeps a later screen from picking up this one's group.
        ShareUtils.putString(this, "groupname", "");

    }

    String gradeId_p;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
