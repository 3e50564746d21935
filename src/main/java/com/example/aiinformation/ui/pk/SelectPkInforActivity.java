/*
 * Loads a subject's knowledge tree for one grade and textbook edition, shows the top-level groups
 * in a horizontal list and the selected group's children in a vertical list, and shows studied and
 * total knowledge counts. initWidget settles edition_id from the intent and saved preferences,
 * then starts three requests: the edition list (getTeachingMaterial), the tree (getData) and, from
 * getData's success, the total count (getAllCount). Tapping a child that has sub-items opens
 * ActivitySubjectPkInforItem and posts those sub-items as a sticky SubjectChildEvent; tapping a
 * leaf fills and shows the shared SelectPkInforDialog. Choosing an edition in SubjectDialog saves
 * it and reloads both tree and count. A FenXiangEvent sets isFenxiang and groupname, which
 * onResume uses to open an H5Activity page.
 */
package com.example.aiinformation.ui.pk;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.PkSubjectRcInforAdapter;
import com.example.aiinformation.adapter.SelectPkInforSubjectAdapter;
import com.example.aiinformation.adapter.SelectPkInforSubjectListAdapter;
import com.example.aiinformation.adapter.SubjectInforAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.AllCountBean;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.bean.TeachingMaterialBean;
import com.example.aiinformation.event.FenXiangEvent;
import com.example.aiinformation.event.SubjectChildEvent;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.utils.LogUtils;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.example.aiinformation.widget.SelectPkInforDialog;
import com.example.aiinformation.widget.SubjectDialog;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as its own click listener for the back and edition views, and as SubjectDialog's listener
 * so that an edition pick calls onItemClick(int, String).
 */
public class SelectPkInforActivity extends BaseActivity implements View.OnClickListener, SubjectDialog.OnItemClickListener {
    @BindView(R.id.subjectRc)
    RecyclerView subjectRc;
    SubjectInforAdapter subjectInforAdapter;
    @BindView(R.id.subjectRcInfor)
    RecyclerView subjectRcInfor;
    PkSubjectRcInforAdapter subjectRcInforAdapter;
    SelectPkInforSubjectAdapter selectPkInforSubjectAdapter;
    SelectPkInforSubjectListAdapter selectPkInforSubjectListAdapter;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    @BindView(R.id.mMultiStateView)
    MultiStateView mMultiStateView;
    /**
     * Read from the intent and passed unchanged to every request, the dialog and the next screen.
     */
    String subject_id;

    @BindView(R.id.studyKnowledgeCount)
    TextView tvStudyKnowledgeCount;
    @BindView(R.id.allKnowledgeCount)
    TextView tvAllKnowledgeCount;

    /**
     * gradeId goes into the requests and the H5 URL; allGradeId is only forwarded to
     * ActivitySubjectPkInforItem.
     */
    String gradeId, allGradeId;
    String infor;
    String myDan;
    /**
     * Replaced in initWidget by the saved or intent value, by getTeachingMaterial when the server
     * does not list it, and by edition picks; "1" makes initWidget show the fixed default label.
     */
    String edition_id = "1";
    String gradeId_p;
    /**
     * Set when a leaf is tapped and read in onResume to build the H5 URL.
     */
    int mKnowledgeId;
    /**
     * Stays -1 until the first non-empty tree response sets it.
     */
    int allKnowledgeCount = -1;
    int studyKnowledgeCount = 0;
    /**
     * Top-level groups of the latest tree response; cleared and refilled in getData's onNext.
     */
    List<SubjectInforBean.DataBean.ResKnowageBean> data = new ArrayList<>();
    /**
     * Holds a reference to the selected group's own children list, not a copy, because both the
     * click handler and onNext assign it directly; the clear() in onNext therefore empties the
     * list inside the previous response.
     */
    List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX> childData = new ArrayList<>();
    /**
     * Set by fenxiang and cleared in onPause and onStop, so it is still true in onResume only when
     * the event arrived while the screen was in the background.
     */
    boolean isFenxiang = false;
    String groupname = "";

    @BindView(R.id.bookVerName)
    TextView tv_bookVerName;
    @BindView(R.id.bookVer)
    RelativeLayout bookVer;
    SubjectDialog subjectDialog;

    /**
     * One dialog instance reused for every leaf tap; each tap overwrites all of its setters before
     * show().
     */
    SelectPkInforDialog dialog;
    String bookVerName;
    /**
     * Edition list from the server, handed to subjectDialog so that it offers the same choices.
     */
    List<TeachingMaterialBean.DataBean> teachingMaterialBeas = new ArrayList<>();
    @BindView(R.id.subject_lay)
    RelativeLayout subject_lay;


    @Override
    protected void initWidget() {
        super.initWidget();

        // Both dialogs must exist before getTeachingMaterial runs, because its callback passes the
        // edition list to subjectDialog.
        dialog=new SelectPkInforDialog(this);
        back.setOnClickListener(this);
        bookVer.setOnClickListener(this);
        subjectDialog = new SubjectDialog(this);
        subjectDialog.setOnItemClickListener(this);
        statusBar();
        // Registration lets fenxiang receive FenXiangEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        gradeId = getIntent().getStringExtra("gradeId");
        subject_id = getIntent().getStringExtra("subject_id");
        edition_id = getIntent().getStringExtra("edition_id");

        // A saved edition takes precedence over the intent one, and the intent value is only the
        // default; getTeachingMaterial later replaces the result if the server's list does not
        // contain it.
        edition_id = ShareUtils.getString(this, "mission_edition_id", "" + edition_id);
        bookVerName = ShareUtils.getString(this, "mission_bookVerName", "");
        Log.e("999222", "initWidget: " + edition_id);

        if (edition_id==null){
            edition_id="1";
        }
        bookVerName = getIntent().getStringExtra("bookVerName");
        // The passed name is shown only when it is non-empty and the edition is not "1"; otherwise
        // the fixed default label is used until getTeachingMaterial sets the listed name.
        if (bookVerName != null && !bookVerName.equals("") && !edition_id.equals("1")) {
            tv_bookVerName.setText("" + bookVerName);
        } else {
            tv_bookVerName.setText("人教版");
        }

        infor = getIntent().getStringExtra("infor");
        myDan = getIntent().getStringExtra("dan");
        allGradeId = getIntent().getStringExtra("allGradeId");
        tv_subject.setText(infor);
        Log.e("999222", "initWidget: " + allGradeId);
        // The three requests run concurrently; getData reads edition_id now, so if
        // getTeachingMaterial later replaces it, the tree already shown was loaded for the earlier
        // edition.
        getTeachingMaterial();
        // Both adapters have to exist before any getData response, because onNext calls clear and
        // add on each.
        initSubjectRc();
        initSubjectInforRc();
        getData();

    }

    /**
     * Sets up the horizontal group list; tapping a group selects it and shows its children in the
     * lower list.
     */
    private void initSubjectRc() {
        LinearLayoutManager litLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        subjectRc.setLayoutManager(litLayoutManager);
        subjectInforAdapter = new SubjectInforAdapter();
        subjectRc.setAdapter(subjectInforAdapter);
        subjectInforAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SubjectInforBean.DataBean.ResKnowageBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SubjectInforBean.DataBean.ResKnowageBean resKnowageBean) {
                super.onItemClick(holder, resKnowageBean);

                // Clears every flag before setting the tapped one, so at most one group is
                // selected.
                for (int i = 0; i < subjectInforAdapter.mDataList.size(); i++) {
                    subjectInforAdapter.mDataList.get(i).setSelect(false);
                }
                subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).setSelect(true);

                // A null list concatenated with "" gives the text "null", so this check only skips
                // groups whose children list is null; each child is then flagged true when its own
                // list has items, false when it is empty, and left as it was when that list is
                // null.
                if (!(subjectInforAdapter.mDataList.get(holder.
                        getAdapterPosition()).getChildren() + "").equals("null")) {
                    for (int i = 0; i < subjectInforAdapter.mDataList.get(holder.
                            getAdapterPosition()).getChildren().size(); i++) {
                        if (!(subjectInforAdapter.mDataList.get(holder.
                                getAdapterPosition()).getChildren().get(i).getChildren() + "").equals("null")) {
                            if (subjectInforAdapter.mDataList.get(holder.
                                    getAdapterPosition()).getChildren().
                                    get(i).getChildren().size() > 0) {
                                subjectInforAdapter.mDataList.get(holder.
                                        getAdapterPosition()).getChildren().get(i).setHaveData(true);
                            } else {
                                subjectInforAdapter.mDataList.get(holder.
                                        getAdapterPosition()).getChildren().get(i).setHaveData(false);
                            }
                        }
                    }
                }

                // The field now shares the group's list, so a later clear() in getData's onNext
                // empties this group's children.
                childData = subjectInforAdapter.mDataList.get(holder.
                        getAdapterPosition()).getChildren();
                subjectRcInforAdapter.clear();
                subjectRcInforAdapter.add(childData);
                // Only the group list is notified; the child list is refreshed through clear and
                // add.
                subjectInforAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Sets up the vertical child list; a tap either opens the next screen or shows the leaf
     * dialog, depending on the haveData flag set by the marking loops.
     */
    private void initSubjectInforRc() {
        LinearLayoutManager litLayoutManager = new LinearLayoutManager(this);
        subjectRcInfor.setLayoutManager(litLayoutManager);
        subjectRcInforAdapter = new PkSubjectRcInforAdapter();
        subjectRcInfor.setAdapter(subjectRcInforAdapter);
        subjectRcInforAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX childrenBeanXX) {
                super.onItemClick(holder, childrenBeanXX);
                // True only for children whose own list had at least one item when their group was
                // marked.
                if (childrenBeanXX.isHaveData()) {
                    // This local shadows the childData field and is captured by the thread below.
                    List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX> childData = childrenBeanXX.getChildren();
                    Intent intent = new Intent(SelectPkInforActivity.this, ActivitySubjectPkInforItem.class);
                    intent.putExtra("title", childrenBeanXX.getName());
                    intent.putExtra("icon", childrenBeanXX.getIcon());
                    intent.putExtra("dan", myDan);
                    intent.putExtra("allGradeId", allGradeId);
                    intent.putExtra("subject_id", subject_id);
                    intent.putExtra("edition_id", edition_id);
                    intent.putExtra("infor", childrenBeanXX.getInfor());
                    intent.putExtra("gradeId_p", childrenBeanXX.getGradeId_p());
                    startActivity(intent);
                    // Post the children after the next screen has had time to register for events
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The event is posted from a background thread after a fixed 500
                                // ms wait. It is sticky, so a screen that registers later still
                                // gets it.
                                Thread.sleep(500);
                                EventBus.getDefault().postSticky(new SubjectChildEvent(childData));
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                } else {
                    // Leaf child: its knowledge id and gradeId_p are kept for the H5 URL in
                    // onResume, and the dialog is filled from this child together with the
                    // screen's subject, edition and dan value.
                    Log.e("99997777", "onItemClick: " + childrenBeanXX.getKnowledgeId());
                    mKnowledgeId = childrenBeanXX.getKnowledgeId();
                    gradeId_p="" + childrenBeanXX.getGradeId_p();
                    dialog.setmKnowledgeId(childrenBeanXX.getKnowledgeId());
                    dialog.setGrade_id("" + childrenBeanXX.getGradeId());
                    dialog.setH5(childrenBeanXX.getH5_url());
                    dialog.setTitle(childrenBeanXX.getKnowledgeName());
                    dialog.setInfor(childrenBeanXX.getName());
                    dialog.setGradeId_p(""+ childrenBeanXX.getGradeId_p());
                    dialog.setIcon(childrenBeanXX.getIcon());
                    dialog.setSubject_id(subject_id);
                    dialog.setEdition_id(edition_id);
                    dialog.setTag("nochild");
                    dialog.setScore(myDan);
                    dialog.show();
                }
            }
        });
    }

    /**
     * Back closes the screen; the edition row opens the edition picker.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bookVer:
                subjectDialog.show();
                break;
        }
    }

    /**
     * Requests the tree for the current subject, grade and edition on the IO scheduler and handles
     * the reply on the main thread; "" + turns a null id into the text "null" before sending.
     */
    public void getData() {
        Log.e("pkkk", "getData: " + subject_id + "::" + gradeId + "::" + edition_id);
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .getSubjectInfor("" + subject_id, "" + gradeId, "" + edition_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubjectInforBean>() {


                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("1899", "ssssss::" + e.toString());
                        // Failure hides the subject row and shows the error state, unless the
                        // error text contains the fixed marker, in which case the empty state
                        // replaces it.
                        subject_lay.setVisibility(View.GONE);
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        if (e.toString().contains("数据为空")) {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        }
                        if (e instanceof ResultException) {

                            LogUtils.e("1899", "ssssss::" + e.toString() + ((ResultException) e).getCode());
                        }
                    }

                    @Override
                    public void onNext(SubjectInforBean bookAllMsg) {
                        // The subject row is shown again after an earlier failure hid it.
                        subject_lay.setVisibility(View.VISIBLE);
                        data.clear();
                        if (childData != null) {
                            childData.clear();
                        }
                        // An empty group list shows the empty state and, below, a toast and an
                        // early return, so the count labels keep their previous values.
                        if (bookAllMsg.getData().getResKnowage().size() < 1) {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        } else {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                        LogUtils.e("1899", "ssssss::" + bookAllMsg.getData().getResKnowage().size());
                        if (bookAllMsg.getData().getResKnowage().size() == 0) {
                            Toast.makeText(SelectPkInforActivity.this, "无数据", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The total set here is overwritten by getAllCount's reply when that
                        // arrives.
                        allKnowledgeCount = bookAllMsg.getData().getAllKnowledgeCount();
                        studyKnowledgeCount = bookAllMsg.getData().getStudyKnowledgeCount();
                        tvStudyKnowledgeCount.setText("" + studyKnowledgeCount);
                        tvAllKnowledgeCount.setText("/" + allKnowledgeCount);
                        getAllCount();

                        // The first group is preselected and its children fill the lower list,
                        // matching what a tap on that group would show.
                        bookAllMsg.getData().getResKnowage().get(0).setSelect(true);
                        for (int i = 0; i < bookAllMsg.getData().getResKnowage().size(); i++) {
                            data.add(bookAllMsg.getData().getResKnowage().get(i));
                        }
                        childData = bookAllMsg.getData().getResKnowage().get(0).getChildren();
                        subjectInforAdapter.clear();
                        subjectRcInforAdapter.clear();
                        subjectInforAdapter.add(data);
                        subjectRcInforAdapter.add(childData);
                        // A first group without children (null or empty) marks nothing; each child
                        // is checked on its own below.
                        if (!(bookAllMsg.getData().getResKnowage().get(0).getChildren() + "").equals("null")) {
                            for (int i = 0; i < bookAllMsg.getData().getResKnowage().get(0).getChildren().size(); i++) {
                                if (!(bookAllMsg.getData().getResKnowage().get(0).getChildren().get(i).getChildren() + "").equals("null")) {
                                    if (bookAllMsg.getData().getResKnowage().get(0).getChildren().get(i).getChildren().size() > 0) {
                                        bookAllMsg.getData().getResKnowage().get(0).getChildren().get(i).setHaveData(true);
                                    } else {
                                        bookAllMsg.getData().getResKnowage().get(0).getChildren().get(i).setHaveData(false);
                                    }
                                }
                            }
                        }


                    }
                });

    }

    /**
     * Requests the total count and overwrites the total label with "/" plus the returned value; it
     * is called after each tree load, on every resume and after an edition pick.
     */
    public void getAllCount() {
        Log.e("77711188", "onError: ");

        // Unlike getData, the ids are passed as they are, without "" + conversion.
        RetrofitFactory.getInstance().create(MyAPI.class).getAllCounts(gradeId, subject_id, edition_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AllCountBean>() {
                    @Override
                    public void onNext(AllCountBean allCountBean) {
                        super.onNext(allCountBean);
                        Log.e("77711188", "onError: " + allCountBean.getTime());
                        tvAllKnowledgeCount.setText("/" + allCountBean.getData().getConnt());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("77711188", "onError: " + e.toString());
                    }
                });

    }

    /**
     * The count is refreshed on every return to the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAllCount();
        // The H5 page opens only when a FenXiangEvent came in while the screen was in the
        // background, a group name is stored and the stored isNoChild flag is true.
        if (isFenxiang && !groupname.equals("") && ShareUtils.getBoolean(this, "isNoChild", false)) {
            // Each parameter joins name and value with "$"; the user id falls back to -1 and the
            // token to "" when nothing is saved.
            String url = "https://api.example/web/h5_question_page/pk?knowledge_id$" + mKnowledgeId + "&grade_id$" + gradeId
                    + "&groupname$" + groupname + "&subject_id$" + subject_id + "&edition_id$" + edition_id
                    + "&user_id$" + ShareUtils.getSInt(this, "user_id", -1)
                    + "&accessUserToken$" + ShareUtils.getString(this, "token", "") + "&title$" + groupname
                    + "&gradeId_p$" + gradeId_p ;
            Intent intent = new Intent();
            intent.putExtra("h5_url", url);
            intent.setClass(SelectPkInforActivity.this, H5Activity.class);
            SelectPkInforActivity.this.startActivity(intent);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the flag here and in onPause means a single event opens the H5 page at most
        // once.
        isFenxiang = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFenxiang = false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_pk_infor;
    }

    /**
     * Runs on the main thread; reads the group name from preferences rather than from the event
     * and shows it in a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fenxiang(FenXiangEvent fenXiangEvent) {
        isFenxiang = true;
        groupname = ShareUtils.getString(this, "groupname", "");
        Toast.makeText(this, "" + ShareUtils.getString(this, "groupname", ""), Toast.LENGTH_SHORT).show();

    }

    /**
     * Fetches the editions for this grade and subject, passes them to subjectDialog, settles
     * edition_id against that list and labels the edition in use.
     */
    public void getTeachingMaterial() {
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .getTeachingMaterial(gradeId, subject_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TeachingMaterialBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("19900", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(TeachingMaterialBean teachingMaterialBean) {
                        teachingMaterialBeas.clear();
                        // The field gets the same items as the response, so later uses of the
                        // dialog's list see this load.
                        teachingMaterialBeas.addAll(teachingMaterialBean.getData());
                        // The first edition in the list replaces edition_id only when the list does
                        // not hold the one the user picked, stored or was given. An empty list
                        // throws IndexOutOfBoundsException here.
                        boolean listed = false;
                        for (TeachingMaterialBean.DataBean bean : teachingMaterialBean.getData()) {
                            // Example: listed ids 3 and 5 with edition_id "1" leave listed false,
                            // so edition_id becomes "3"; with edition_id "5" it stays.
                            listed = listed || String.valueOf(bean.getId()).equals(edition_id);
                        }
                        if (!listed) {
                            edition_id = String.valueOf(teachingMaterialBean.getData().get(0).getId());
                        }
                        Log.e("1999", "onNext: " + teachingMaterialBeas.size());
                        subjectDialog.setTeachingMaterialBeas(teachingMaterialBeas);
                        // The loop labels the edition in use.
                        int id = Integer.parseInt(edition_id);
                        for (int i = 0; i < teachingMaterialBean.getData().size(); i++) {
                            if (teachingMaterialBean.getData().get(i).getId() == id) {
                                // If ids repeat in the list, the last matching name wins.
                                tv_bookVerName.setText(teachingMaterialBean.getData().get(i).getName());
                                bookVerName = teachingMaterialBean.getData().get(i).getName();
                            }
                        }

                    }
                });
    }

    /**
     * Saves the pick under the same keys initWidget reads, so the next opening starts with this
     * edition, then reloads the tree and the count.
     */
    @Override
    public void onItemClick(int id, String name) {
        edition_id = String.valueOf(id);
        bookVerName = name;
        tv_bookVerName.setText(name);
        ShareUtils.putString(this, "mission_edition_id", "" + edition_id);
        ShareUtils.putString(this, "mission_bookVerName", "" + bookVerName);
        getData();
        // getData's onNext also calls getAllCount, so a non-empty reload requests the count a
        // second time.
        getAllCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters, matching the registration in initWidget.
        EventBus.getDefault().unregister(this);
        // Resets the saved group name, so a later screen does not find this screen's value.
        ShareUtils.putString(this, "groupname", "");
    }


}
