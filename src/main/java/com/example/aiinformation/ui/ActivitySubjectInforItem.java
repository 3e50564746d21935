package com.example.aiinformation.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.SubjectItemAdapter;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.event.SubjectChildChildEvent;
import com.example.aiinformation.event.SubjectChildEvent;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.RecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one level of a subject's knowledge tree; the items arrive through a sticky
 * SubjectChildEvent, not through the Intent.
 */
public class ActivitySubjectInforItem extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.subjectItemRc)
    RecyclerView mSubjectItemRc;
    @BindView(R.id.mInfor)
    TextView mInfor;

    String url;
    String title;
    String infor;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_subject_infor_item;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registered here and unregistered in onDestroy; a sticky SubjectChildEvent posted before
        // this point is delivered on registering.
        EventBus.getDefault().register(this);
        url = getIntent().getStringExtra("icon");
        title = getIntent().getStringExtra("title");
        infor = getIntent().getStringExtra("infor");
        mTitle.setText(title);
        mInfor.setText(infor);
        back.setOnClickListener(this);
    }

    SubjectItemAdapter subjectItemAdapter;

    /**
     * Runs only from receiveData, after childData is set; each new event builds a fresh adapter.
     */
    public void initRc(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mSubjectItemRc.setLayoutManager(mLayoutManager);
        subjectItemAdapter = new SubjectItemAdapter();
        mSubjectItemRc.setAdapter(subjectItemAdapter);
        subjectItemAdapter.add(childData);
        subjectItemAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX>(){
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, final SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX childrenBean) {
                super.onItemClick(holder, childrenBean);
                    // Items with children open another list level; leaf items open the knowledge
                    // page in H5Activity.
                    if (childrenBean.isHaveData()){
                        Intent intent = new Intent(ActivitySubjectInforItem.this,ActivitySubjectInforChildItem.class);
                        intent.putExtra("title",childrenBean.getName());
                        intent.putExtra("icon",childrenBean.getIcon());
                        intent.putExtra("infor",childrenBean.getInfor());
                        startActivity(intent);
                        // delay so the child activity has registered before the event is posted
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The 500 ms wait runs on a background thread so the click
                                    // handler does not block; the post is sticky, so a child screen
                                    // that registers later still receives it.
                                    Thread.sleep(500);
                                    EventBus.getDefault().postSticky(new SubjectChildChildEvent(childrenBean.getChildren()));
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                            }
                        }).start();
                    }else {
                        // Parameters are joined with "$" instead of "=", and values are appended
                        // without URL encoding; the token falls back to "" when none is stored.
                        String url = childrenBean.getKnowledge_url()+
                                "?accessUserToken$"+ ShareUtils.getString(ActivitySubjectInforItem.this,"token","")+
                                "&knowledgeid$"+childrenBean.getKnowledgeId()+
                                "&title$"+childrenBean.getKnowledgeName()+
                                "&grade_id$"+childrenBean.getGradeId()+
                                "&subject_id$"+childrenBean.getSubjectId()+"&gradeId_p$"+childrenBean.getGradeId_p();
                        Intent intent = new Intent(ActivitySubjectInforItem.this,H5Activity.class);
                        Log.e("HHHHH", "onItemClick: "+childrenBean.getKnowledge_url() );
                        intent.putExtra("h5_url",url);
                        startActivity(intent);

                    }
                }
        });
    }
    List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX> childData;
    /**
     * Runs on the main thread, so childData and the RecyclerView are only touched from the UI
     * thread. The sticky event is taken off the bus once received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveData(SubjectChildEvent event){
        EventBus.getDefault().removeStickyEvent(event);
        childData = event.getChildData();
        // Throws on an empty list, since element 0 is read before any size check.
        Log.e("1999", "receiveData: "+ childData.get(0).getInfor());
        // String concatenation turns a null list into "null", so this tests for null.
        if (!(childData+"").equals("null")){
            for (int i =0;i<childData.size();i++){
                // Items whose children are null keep their existing haveData value.
                if (!(childData.get(i).getChildren()+"").equals("null")){
                    if (childData.get(i).getChildren().size()>0){
                        childData.get(i).setHaveData(true);
                    }else {
                        childData.get(i).setHaveData(false);
                    }
                }
            }
        }

        initRc();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back){
            finish();
        }

    }
}
