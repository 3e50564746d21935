/*
 * Shows one level of a subject's knowledge tree for PK play and sends each tap either one level
 * deeper or into a selection dialog. Intent extras set the header text and carry the subject,
 * edition and grade ids. The list itself arrives separately as a sticky SubjectChildEvent, which
 * receiveData consumes, flags and hands to initRc. Tapping an item with children opens
 * ActivitySubjectChildPkInforItem and forwards those children the same sticky-event way. Tapping a
 * leaf fills SelectPkInforDialog and records its knowledge id. A FenXiangEvent sets a flag that
 * makes the next onResume open H5Activity, unless onPause or onStop clears the flag first.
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
import com.example.aiinformation.adapter.SubjectPkItemAdapter;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.event.FenXiangEvent;
import com.example.aiinformation.event.SubjectChildChildEvent;
import com.example.aiinformation.event.SubjectChildEvent;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.example.aiinformation.widget.SelectPkInforDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivitySubjectPkInforItem extends BaseActivity implements View.OnClickListener {
    /**
     * Current level's items, taken from the sticky event. Each item's haveData flag decides which
     * branch a tap takes.
     */
    List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX> childData;
    TextView mTitle;
    ImageView back;
    SubjectPkItemAdapter subjectItemAdapter;
    RecyclerView mSubjectItemRc;
    TextView mInfor;
    String dan, allGradeId;
    String title,infor;
    /**
     * Created once in initWidget and reused for every leaf tap; each tap overwrites its setters
     * before show.
     */
    SelectPkInforDialog dialog;
    String edition_id, subject_id,url,gradeId_p;
    /**
     * Knowledge id of the last leaf tapped. It goes into the H5 page URL built in onResume.
     */
    int mKnowledgeId;
    String groupname="";//组名
    /**
     * Set only by fenxiang and cleared by onPause and onStop, so it survives only until the next
     * resume. If the event arrives while the activity is already resumed, the next pause clears
     * the flag without opening anything.
     */
    boolean isFenxiang=false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_subject_pk_infor_item;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registered before any intent data is read, so the sticky SubjectChildEvent can be
        // delivered; onDestroy unregisters.
        EventBus.getDefault().register(this);
        dialog = new SelectPkInforDialog(this);
        subject_id=getIntent().getStringExtra("subject_id");
        edition_id=getIntent().getStringExtra("edition_id");
        url=getIntent().getStringExtra("icon");
        gradeId_p=getIntent().getStringExtra("gradeId_p");
        title = getIntent().getStringExtra("title");
        dan=getIntent().getStringExtra("dan");
        allGradeId=getIntent().getStringExtra("allGradeId");
        infor=getIntent().getStringExtra("infor");
        mInfor.setText(infor);
        mTitle.setText(title);
        back.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)//事件订阅函数
    public void receiveData(SubjectChildEvent event) {
        // Removing the sticky copy means a later registration will not get the same list again.
        EventBus.getDefault().removeStickyEvent(event);
        childData = event.getChildData();
        // Comparing the concatenated string with "null" works as a null check on the list.
        if (!(childData + "").equals("null")) {
            for (int i = 0; i < childData.size(); i++) {
                // An item whose children list is null keeps whatever haveData value it already
                // had. An empty list sets it to false and a non-empty one to true.
                if (!(childData.get(i).getChildren() + "").equals("null")) {
                    if (childData.get(i).getChildren().size() > 0) {
                        childData.get(i).setHaveData(true);
                    } else {
                        childData.get(i).setHaveData(false);
                    }
                }
            }
        }
        initRc();
        Log.e("1999", "receiveData: " + childData.size());
    }

    /**
     * Creates a fresh adapter on each call, so a second event replaces the list instead of
     * appending to it.
     */
    public void initRc() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mSubjectItemRc.setLayoutManager(manager);
        subjectItemAdapter = new SubjectPkItemAdapter();
        mSubjectItemRc.setAdapter(subjectItemAdapter);
        subjectItemAdapter.add(childData);
        subjectItemAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX childrenBeanX) {
                super.onItemClick(holder, childrenBeanX);
                if (childrenBeanX.isHaveData()) {
                    // Captured here because the background thread below needs this list after the
                    // method returns.
                    List childrenBeans = childrenBeanX.getChildren();
                    Intent intent = new Intent(ActivitySubjectPkInforItem.this, ActivitySubjectChildPkInforItem.class);
                    intent.putExtra("title", childrenBeanX.getName());
                    intent.putExtra("icon", childrenBeanX.getIcon());
                    intent.putExtra("dan", dan);
                    intent.putExtra("allGradeId", allGradeId);
                    intent.putExtra("subject_id", subject_id);
                    intent.putExtra("edition_id", edition_id);
                    intent.putExtra("infor", childrenBeanX.getInfor());
                    intent.putExtra("gradeId_p", childrenBeanX.getGradeId_p());
                    startActivity(intent);
                    // The children are posted as a sticky event about 500 ms after startActivity,
                    // so the new activity can still pick them up when it registers, even if that
                    // happens later.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                                EventBus.getDefault().postSticky(new SubjectChildChildEvent(childrenBeans));
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    Intent intent1 = new Intent();
                    intent1.putExtra("id", childrenBeanX.getKnowledgeId() + "");
                    mKnowledgeId =childrenBeanX.getKnowledgeId();
                    // Leaf branch: every dialog field comes from the tapped item except score,
                    // edition and subject, which come from this screen's extras.
                    dialog.setmKnowledgeId(childrenBeanX.getKnowledgeId());
                    dialog.setGrade_id(childrenBeanX.getGradeId() + "");
                    dialog.setScore(dan);
                    dialog.setIcon(childrenBeanX.getIcon());
                    dialog.setTitle(childrenBeanX.getKnowledgeName());
                    dialog.setH5(childrenBeanX.getH5_url());
                    dialog.setInfor(childrenBeanX.getName());
                    dialog.setEdition_id(edition_id);
                    dialog.setSubject_id(subject_id);
                    dialog.setGradeId_p(childrenBeanX.getGradeId_p());
                    // The "child" tag marks that the dialog was opened from this level of the
                    // tree.
                    dialog.setTag("child");
                    dialog.show();
                }
            }
        });
    }

    @Override
    protected  void onResume() {
        super.onResume();
        if (isFenxiang) {
            // Both conditions must hold: a non-empty group name captured by fenxiang and the
            // stored "isChild" preference set to true.
            if (!groupname.equals("") && ShareUtils.getBoolean(ActivitySubjectPkInforItem.this,"isChild",false)) {
                // Query values are read from preferences at resume time, and the user id falls
                // back to -1 when none is stored.
                String h5 = "https://api.pkserver.example" + "/web/h5_question_page/pk?knowledge_id$" + mKnowledgeId + "&grade_id$" + ShareUtils.getString(this, "gradeId", "") +
                        "&groupname$" + groupname + "&subject_id$" + subject_id + "&edition_id$" + edition_id + "&user_id$" + ShareUtils.getSInt(this, "user_id", -1) + "&accessUserToken$" + ShareUtils.getString(this, "token", "")+"&gradeId_p$"+gradeId_p ;
                Intent intent = new Intent();
                intent.putExtra("h5_url", h5);
                intent.setClass(ActivitySubjectPkInforItem.this, H5Activity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isFenxiang=false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFenxiang=false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//事件订阅函数
    public void fenxiang(FenXiangEvent event){
        isFenxiang=true;
        groupname=ShareUtils.getString(this,"groupname","");
        // The toast shows the group name just read from preferences, which may be empty.
        Toast.makeText(this, ""+ ShareUtils.getString(this,"groupname",""), Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the stored group name so a later screen does not start with a stale one.
        ShareUtils.putString(this,"groupname","");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back arrow is registered with this listener, so it is the only id handled.
            case R.id.back:
                finish();
                break;
        }
    }
}
