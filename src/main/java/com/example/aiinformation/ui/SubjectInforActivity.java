/*
 * Shows a knowledge list for one subject, grade and textbook edition: a horizontal row of
 * top-level knowledge nodes and, under it, a vertical list of the selected node's children.
 * initData reads grade, subject and edition from the launching intent and from preferences. It
 * then calls getTeachingMaterial to fill the edition picker and label, and getData to load the
 * tree, select the first node and fill both adapters; getAllCount later overwrites the total
 * shown. Tapping a row node swaps the lower list to that node's children. Tapping a child opens a
 * detail screen that gets the grandchildren through a sticky EventBus event, or a web page when
 * the child has none; picking an edition in the dialog stores it, reloads and sends a local
 * broadcast.
 */
package com.example.aiinformation.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.SubjectInforAdapter;
import com.example.aiinformation.adapter.SubjectRcInforAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.AllCountBean;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.bean.TeachingMaterialBean;
import com.example.aiinformation.event.BookVerEvent;
import com.example.aiinformation.event.SubjectChildEvent;
import com.example.aiinformation.utils.LogUtils;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.StatusBarUtil;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.example.aiinformation.widget.SubjectDialog;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 知识清单界面
 */
public class SubjectInforActivity extends BaseActivity implements View.OnClickListener, SubjectDialog.OnItemClickListener {


    /**
     * Switches between content, empty and error states for the loaded list; getData's callbacks
     * pick the state.
     */
    @BindView(R.id.mMultiStateView)
    MultiStateView mMultiStateView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_suvject)
    TextView tv_suvject;
    @BindView(R.id.bookVerName)
    TextView bookVerName;
    @BindView(R.id.subjectRc)
    RecyclerView subjectRc;
    @BindView(R.id.studyKnowledgeCount)
    TextView tv_studyKnowledgeCount;
    @BindView(R.id.allKnowledgeCount)
    TextView tv_allKnowledgeCount;
    @BindView(R.id.subjectRcInfor)
    RecyclerView subjectRcInfor;
    @BindView(R.id.subject_lay)
    RelativeLayout subject_lay;
    @BindView(R.id.bookVer)
    RelativeLayout bookVer;


    /**
     * Adapter for the horizontal row of top-level nodes; it is created in initSubjectRc, which
     * must run before getData's callback uses it.
     */
    SubjectInforAdapter subjectInforAdapter;

    /**
     * Adapter for the vertical list of the selected node's children; it is created in
     * initSubjectInforRc.
     */
    SubjectRcInforAdapter subjectRcInforAdapter;
    /**
     * Edition picker; it is shown from the bookVer click, and this activity receives its choice
     * through onItemClick(int, String).
     */
    SubjectDialog subjectDialog;

    boolean  haveData=true;

    /**
     * Subject title passed in by the launching intent; it is shown in tv_suvject.
     */
    String infor;

    /**
     * Request parameters for all three API calls; each defaults to -1 when its intent extra is
     * absent, and edition_id is then replaced from preferences.
     */
    int subjectId,gradeId,edition_id;
    String mBookVerName;
    /**
     * Both counts stay -1 until the first non-empty getData response sets them.
     */
    int allKnowledgeCount=-1;
    int studyKnowledgeCount=-1;

    /**
     * Top-level nodes from the last getData response, in server order; it is cleared and refilled
     * on each response.
     */
    List<SubjectInforBean.DataBean.ResKnowageBean> data=new ArrayList<>();

    /**
     * Points at the children list of the selected node, not at a copy, so clearing it also clears
     * that node's list.
     */
    List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX> childData=new ArrayList<>();

    /**
     * Editions from getTeachingMaterial; the same list instance is handed to subjectDialog.
     */
    List<TeachingMaterialBean.DataBean> teachingMaterialBeas =new ArrayList<>();

    /**
     * Intent action for the local broadcast sent after the user picks a new edition; only
     * receivers registered with LocalBroadcastManager in this process get it.
     */
    public static final String BOOK_VER_CHANGE_ACTION = "onBookvarChange";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_subject_infor;
    }

    /**
     * Runs before initData; it only sets up the status bar and the two click targets that onClick
     * handles.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();

        bookVer.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    /**
     * Horizontal list whose click handler moves the selection to the tapped node and replaces the
     * lower list with that node's children.
     */
    public  void initSubjectRc(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
        subjectRc.setLayoutManager(layoutManager);
        subjectInforAdapter=new SubjectInforAdapter();
        subjectRc.setAdapter(subjectInforAdapter);

        subjectInforAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SubjectInforBean.DataBean.ResKnowageBean>(){
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SubjectInforBean.DataBean.ResKnowageBean resKnowageBean) {
                super.onItemClick(holder, resKnowageBean);

                // Clears every selection flag first so that only the tapped node stays marked, a
                // single-choice selection.
                for (int i=0;i<subjectInforAdapter.mDataList.size();i++){

                    subjectInforAdapter.mDataList.get(i).setSelect(false);
                }

                subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).setSelect(true);

                // Concatenating a null reference with "" gives the text "null", so this is a null
                // test on the children list.
                if(!(subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).getChildren()+"").equals("null")){

                    for (int i=0;i<subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).getChildren().size();i++){



                        // Marks each child as having data only when its own children list is
                        // non-null and non-empty; this flag later chooses between the detail
                        // screen and the web page. A null list leaves the flag as it was.
                        if(!(subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).getChildren().get(i).getChildren()+"").equals("null")){
                            if (subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).getChildren().get(i).getChildren().size()>0){
                                subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).getChildren().get(i).setHaveData(true);
                            }else {
                                subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).getChildren().get(i).setHaveData(false);
                            }
                        }
                    }
                }


              // Keeps a reference to the node's own list, so a later clear in getData empties this
              // node's children as well.
              childData=subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).getChildren();


                // Replaces the lower list rather than appending to it; notifyDataSetChanged then
                // redraws the row so the selection highlight moves.
                subjectRcInforAdapter.clear();
                subjectRcInforAdapter.add(childData);
                subjectInforAdapter.notifyDataSetChanged();


            }
        });


    }

    /**
     * Vertical list of the selected node's children, where a tap goes one level deeper.
     */
    @SuppressLint("WrongConstant")
    public  void initSubjectInforRc(){

        LinearLayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        subjectRcInfor.setLayoutManager(layoutManager);

        subjectRcInforAdapter=new SubjectRcInforAdapter();
        subjectRcInfor.setAdapter(subjectRcInforAdapter);


        subjectRcInforAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX>(){
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX childrenBean) {
                super.onItemClick(holder, childrenBean);

                // A true haveData, set by the row click or by getData, means the child has
                // grandchildren to show natively.
                if(childrenBean.isHaveData()){

                    // Captured before startActivity so that the background thread posts the same
                    // list after its delay.
                    List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX> childData=childrenBean.getChildren();
                    Intent m=new Intent(SubjectInforActivity.this, ActivitySubjectInforItem.class);
                    m.putExtra("title",childrenBean.getName());
                    m.putExtra("icon",childrenBean.getIcon());
                    m.putExtra("infor",childrenBean.getInfor());
                    startActivity(m);

                    // 延迟发送，等待详情页注册 EventBus
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The event is posted 500 ms after startActivity and is
                                // sticky, so a detail screen that registers later still gets it.
                                Thread.sleep(500);
                                EventBus.getDefault().postSticky(new SubjectChildEvent(childData));
                            } catch (InterruptedException e) {
                                e.printStackTrace();

                            }
                        }
                    }).start();

                }else {

                    // Builds the web address with '$' between each key and its value and '&'
                    // between pairs, all joined as plain text. For example, token t, knowledge id
                    // 12, grade 3 and subject 2 give
                    // "…?accessUserToken$t&knowledgeid$12&title$<name>&gradeId_p$3&subject_id$2".
                    String url=childrenBean.getKnowledge_url()
                            +"?accessUserToken$"+ShareUtils.getString(SubjectInforActivity.this,"token","")+
                            "&knowledgeid$"
                            +childrenBean.getKnowledgeId()
                            +"&title$"
                            +childrenBean.getKnowledgeName()
                            +"&gradeId_p$"//年级id
                            +childrenBean.getGradeId_p()
                            +"&subject_id$"
                            +childrenBean.getSubjectId();//学科

                    // The finished address goes to H5Activity under the "h5_url" extra.
                    Intent intent=new Intent(SubjectInforActivity.this, H5Activity.class);
                    intent.putExtra("h5_url",url);
                    startActivity(intent);

                }



            }
        });




    }



    @Override
    protected void initData() {
        super.initData();

        //初始化数据

        initSubjectRc();
        // Both adapters are built before getData, because its callback fills them.
        initSubjectInforRc();
        // Each extra falls back to -1 when the intent lacks it.
        gradeId=getIntent().getIntExtra("gradeid",-1);
        subjectId=getIntent().getIntExtra("subjectid",-1);
        edition_id=getIntent().getIntExtra("edition_id",-1);

        infor=getIntent().getStringExtra("infor");

        Log.e("00088", "initData: "+gradeId+"::"+subjectId+"::"+edition_id);

        mBookVerName=getIntent().getStringExtra("bookVerName");


        // A stored edition replaces the intent value; the intent value (as text) is only the
        // default. For example, intent 3 and nothing stored gives 3, while a stored "5" gives 5.
        // The stored text is written as an int by onItemClick, so parseInt reads it.
        edition_id=Integer.parseInt(ShareUtils.getString(this,"mission_edition_id",edition_id+""));
        // The stored edition name always replaces the intent's bookVerName, with a fixed name as
        // the default.
        mBookVerName=ShareUtils.getString(this,"mission_bookVerName","人教版");


        Log.e("task11", "initData: "+edition_id+mBookVerName );

        tv_suvject.setText(infor);
        // Edition 1 always shows the fixed default name, whatever was stored.
        if(edition_id==1){
            mBookVerName="人教版";
        }

        bookVerName.setText(mBookVerName);



        // Its response is delivered on the main thread only after initData returns, so
        // subjectDialog, created below, already exists when setTeachingMaterialBeas is called.
        getTeachingMaterial();


        subjectDialog=new SubjectDialog(this);
        subjectDialog.setOnItemClickListener(this);

        // Runs after gradeId, subjectId and edition_id are set, since it sends them as request
        // parameters.
        getData();


        Log.e("99933333", "onSubjectItemClick: "+infor+"  gradeId:"+gradeId+"  subjectId:"+subjectId
            +"  editionId:"+edition_id+mBookVerName );

    }


    /**
     * Loads the knowledge tree for the current subject, grade and edition, then rebuilds both
     * lists. It is called from initData and again after each edition change.
     */
    public  void getData(){

        Log.e("00088", "onSubjectItemClick: "+infor+"  gradeId:"+gradeId+"  subjectId:"+subjectId
                +"  editionId:"+edition_id+mBookVerName );

        // Sends subject, grade and edition as strings in that order; the work runs on the IO
        // scheduler and the result arrives on the main thread.
        RetrofitFactory.getInstance().create(MyAPI.class)
                .getSubjectInfor(subjectId+"",gradeId+"", edition_id +"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubjectInforBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Any failure hides the content block and shows the error state, which becomes
                    // the empty state when the error text contains the server's empty-data phrase.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("1899","ssssss::"+e.toString());
                        subject_lay.setVisibility(View.GONE);
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);

                        if(e.toString().contains("数据为空")){
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);

                        }

                        if(e instanceof ResultException){

                            LogUtils.e("1899","ssssss::"+e.toString()+((ResultException) e).getCode());
                        }
                    }

                    // On success, the content block is shown even when the list turns out to be
                    // empty.
                    @Override
                    public void onNext(SubjectInforBean subjectInforBean) {
                        subject_lay.setVisibility(View.VISIBLE);

                        Log.e("1899", "onNext: 11" );
                        // Only the first node is logged, and only when at least one exists, so
                        // get(0) is not reached on an empty list.
                        if (subjectInforBean.getData().getResKnowage().size()>0){
                            Log.e("1899", "onNext: "+subjectInforBean.getData().getResKnowage().get(0).getChildren() );
                        }
                        Log.e("1899", "onNext: 222" );

                        data.clear();
                        // Clearing first also empties whatever list the field points to, which may
                        // be a node's children from an earlier row click, or null when that node
                        // had none.
                        if (childData != null) {
                            childData.clear();
                        }

                        // With at least one node, the lower list starts on the first node's
                        // children, matching the first node being selected below.
                        if (subjectInforBean.getData().getResKnowage().size()>0){
                            childData=subjectInforBean.getData().getResKnowage().get(0).getChildren();
                        }


                        if (subjectInforBean.getData().getResKnowage().size()<1){
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);

                        }else {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                        }
                        LogUtils.e("1899","ssssss::"+subjectInforBean.getData().getResKnowage().size());

                        // An empty result stops here after a toast, leaving counts and adapters as
                        // they were; the earlier clear has already emptied the shared lists.
                        if(subjectInforBean.getData().getResKnowage().size()==0){

                            Toast.makeText(SubjectInforActivity.this,"无数据",Toast.LENGTH_SHORT).show();
                         return;
                        }

                        // The response's total is shown first, and then getAllCount replaces it
                        // with the separate count endpoint's value.
                        allKnowledgeCount=subjectInforBean.getData().getAllKnowledgeCount();
                        studyKnowledgeCount=subjectInforBean.getData().getStudyKnowledgeCount();

                        tv_studyKnowledgeCount.setText(studyKnowledgeCount+"");
                        Log.e("999111", "onNext: "+allKnowledgeCount );
                        tv_allKnowledgeCount.setText("/"+allKnowledgeCount);


                        getAllCount();

                        // Pre-selects the first node so the row and the lower list agree on first
                        // show.
                        subjectInforBean.getData().getResKnowage().get(0).setSelect(true);

                        // Both adapters are emptied before the fresh lists are added, so a reload
                        // does not append to the old rows.
                        subjectInforAdapter.clear();
                        subjectRcInforAdapter.clear();

                        for (int i=0;i<subjectInforBean.getData().getResKnowage().size();i++){

                            data.add(subjectInforBean.getData().getResKnowage().get(i));

                        }

                        // The flags for the first node's children are set after add; this works
                        // because the adapter is handed the same child objects.
                        subjectInforAdapter.add(data);
                        subjectRcInforAdapter.add(childData);

                        Log.e("1899", "onNext: 444444444"+subjectInforBean.getData().getResKnowage().get(0).getChildren() );

                        // Flags the first node's children, as a tap on that node does; a null
                        // children list leaves them unflagged.
                        if (!(subjectInforBean.getData().getResKnowage().get(0).getChildren()+"").equals("null")){

                            Log.e("1899", "onNext: 5555" );
                            for (int i=0;i< subjectInforBean.getData().getResKnowage().get(0).getChildren().size();i++){
                                Log.e("1899", "onNext: 666"+i );

                                LogUtils.e("199987",""+subjectInforBean.getData().getResKnowage().get(0).getChildren().size());

                                if (!(subjectInforBean.getData().getResKnowage().get(0).getChildren().get(i).getChildren()+"").equals("null")){

                                if(subjectInforBean.getData().getResKnowage().get(0).getChildren().get(i).getChildren().size()>0){
                                    subjectInforBean.getData().getResKnowage().get(0).getChildren().get(i).setHaveData(true);
                                }else {
                                    subjectInforBean.getData().getResKnowage().get(0).getChildren().get(i).setHaveData(false);
                                }

                                }



                            }
                        }

                        Log.e("998877", "onNext: "+data.size() );
                    }
                });

    }



    @Override
    public void statusBar() {
        // Makes the status bar transparent with dark icons before the colour is set below.
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
        //5.0及以上修改状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the bar colour takes effect only with the translucent flag cleared
            // and the draws-system-bar-backgrounds flag set, so the flags are changed first.
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar));

        }
    }

    /**
     * Refreshes the total count each time the screen comes back to the front, for example after
     * returning from a detail or web page.
     */
    @Override
    protected void onResume() {
        super. onResume();
        getAllCount();
    }

    /**
     * Fetches the total knowledge count and writes it as "/N" to the total label. It leaves
     * allKnowledgeCount unchanged, and the study count is not touched.
     */
    public  void getAllCount(){
        Log.e("77711188", "onError: "   );

        // Sends grade, subject, edition in that order, unlike getSubjectInfor, which takes subject
        // first.
        RetrofitFactory.getInstance().create(MyAPI.class)
                .getAllCounts(gradeId+"",subjectId+"",edition_id+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AllCountBean>(){
                    @Override
                    public void onNext(AllCountBean allCountBean) {
                        super.onNext(allCountBean);
                        Log.e("999111", "onError:111 "+allCountBean.getData().getConnt());
                        tv_allKnowledgeCount.setText("/"+allCountBean.getData().getConnt());

                    }

                    // A failure is only logged, so the label keeps its earlier text.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("77711188", "onError: "+e.toString() );

                    }
                });

    }


    /**
     * Loads the editions available for the current grade and subject, both for the picker and to
     * show the name of the current edition.
     */
    public  void getTeachingMaterial(){

        RetrofitFactory.getInstance().create(MyAPI.class)
                .getTeachingMaterial(gradeId +"",subjectId+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TeachingMaterialBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("19900", "onError: "+e.toString() );


                    }

                    // Replaces the edition list in place; the dialog holds the same list object.
                    @Override
                    public void onNext(TeachingMaterialBean teachingMaterialBean) {

                        teachingMaterialBeas.clear();
                        teachingMaterialBeas.addAll(teachingMaterialBean.getData());

                        Log.e("1999", "onNext: "+teachingMaterialBeas.size() );
                        subjectDialog.setTeachingMaterialBeas(teachingMaterialBeas);


                        // Looks for the edition whose id equals edition_id and shows its name. If
                        // none matches, the label keeps its earlier text; if several match, the
                        // last one wins.
                        for (int i=0;i<teachingMaterialBeas.size();i++){
                            if(teachingMaterialBeas.get(i).getId()==edition_id){
                                mBookVerName=teachingMaterialBean.getData().get(i).getName();
                                bookVerName.setText(mBookVerName);
                                Log.e("00088", "onNext:GGGGGGGGG "+edition_id );

                            }
                        }

                    }
                });

    }


    /**
     * Back closes the screen; the edition row opens the picker.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;

            case R.id.bookVer:
                subjectDialog.show();
                break;
        }
    }

    /**
     * Called by SubjectDialog with the chosen edition. It updates the label, then stores the id
     * and name so the next initData reads them back.
     */
    @Override
    public void onItemClick(int id, String bookVerName) {
        edition_id=id;
        mBookVerName=bookVerName;

        this.bookVerName.setText(bookVerName);

        BookVerEvent bookVerEvent=new BookVerEvent();
        bookVerEvent.setId(id);
        bookVerEvent.setName(bookVerName);
        // The id is stored as decimal text, the form that initData's parseInt expects.
        ShareUtils.putString(SubjectInforActivity.this,"mission_edition_id", edition_id +"");
        ShareUtils.putString(SubjectInforActivity.this,"mission_bookVerName", mBookVerName +"");
        Log.e("task11", "onItemClick: "+ShareUtils.getString(SubjectInforActivity.this,"mission_edition_id","")+
                ShareUtils.getString(SubjectInforActivity.this,"mission_bookVerName",""));

        // Reloads the tree and the total for the new edition, then tells other screens about the
        // change.
        getData();
        getAllCount();
        sendBroadcast();
    }

    /**
     * Broadcasts only the action, with no extras; receivers must read the new edition from the
     * stored preferences.
     */
    private void sendBroadcast() {
        Intent intent = new Intent(BOOK_VER_CHANGE_ACTION);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
