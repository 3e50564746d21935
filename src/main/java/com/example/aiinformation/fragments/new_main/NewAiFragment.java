/*
 * Drives the main study screen: it loads the user's grade and subject tree, picks a default grade
 * and subject, and fills six content lists from a second request. getData fetches the tree and, on
 * the first load, sets the shared selection fields (gradeId, subject_id, allGrade_id, names,
 * infor), mirrors them into ShareUtils "mission_*" keys, then calls enterPk, getTeachingMaterial
 * and getInforData, which all read those fields. Picking a grade in AiDialog or tapping a subject
 * chip rewrites the same fields and repeats the later requests. The isNotBuy flag, set from
 * getData, decides whether list data is shown and whether most taps open content or the VIP
 * screen. A local payment broadcast restarts the whole load through the handler.
 */
package com.example.aiinformation.fragments.new_main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.adapter.JiexiAdapter;
import com.example.aiinformation.adapter.KnowledgeLearningAdapter;
import com.example.aiinformation.adapter.LearningReportAdapter;
import com.example.aiinformation.adapter.PastPaperAdapter;
import com.example.aiinformation.adapter.SubjectRcAdapter;
import com.example.aiinformation.adapter.WrongTopicAdapter;
import com.example.aiinformation.adapter.knowledgeAnalysisAdapter;
import com.example.aiinformation.aliyunplayer.KnowledgeVideoActivity;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.bean.IntoPkBean;
import com.example.aiinformation.bean.MainDataBean;
import com.example.aiinformation.bean.MySubjectBean;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.bean.TeachingMaterialBean;
import com.example.aiinformation.event.AiSubjectInforEvent;
import com.example.aiinformation.interfaces.OnSubjectItemClickListener;
import com.example.aiinformation.ui.CombinedTrainingActivity;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.ui.MyAITestActivity;
import com.example.aiinformation.ui.MyVideoMoreActivity;
import com.example.aiinformation.ui.MyVipActivity;
import com.example.aiinformation.ui.RegisterActivity;
import com.example.aiinformation.ui.SubjectInforActivity;
import com.example.aiinformation.utils.LogUtils;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.AiDialog;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own grade-select, subject-select and click listener; initWidget registers this
 * instance on AiDialog and on each clickable view, so onSubjectItemClick and onClick below are
 * reached through those registrations.
 */
public class NewAiFragment extends BaseFragment implements AiDialog.OnGradeSelectListener, OnSubjectItemClickListener, View.OnClickListener {
    /**
     * Listens for the PAY_0K local broadcast; registered in initWidget and unregistered in
     * onDestroy, so it stays active while the fragment is stopped.
     */
    UpDataBroadcastReceiver mReceiverPay = new UpDataBroadcastReceiver();

    /**
     * Reacts to a payment broadcast by scheduling a full reload rather than doing the work inline.
     */
    private class UpDataBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("1578", "onReceive: hahahahah ");
            // Setting isFistLoad back to true is what lets the next getData response pick a
            // default grade and subject again; without it that response would only refresh the
            // saved token.
            isFistLoad = true;
            // Message 16 is the only code handleMessage acts on; the 2000 ms delay postpones the
            // rebuild and the getData call by two seconds.
            handler.sendEmptyMessageDelayed(16, 2000);
        }
    }

    RelativeLayout rl_cuotiben;
    RelativeLayout rl_zhishidian;
    RelativeLayout rl_zhentimoni;
    RelativeLayout rl_zhentijiexi;
    RelativeLayout rl_xueqingbaogao;
    RelativeLayout pastPapers;
    RecyclerView pastPapersRc;
    RelativeLayout knowledgeAnalysis;
    RecyclerView knowledgeAnalysisRc;
    RelativeLayout knowledgeLearning;
    RecyclerView knowledgeLearningRc;
    RelativeLayout jiexi;
    RecyclerView jiexirc;
    RecyclerView subject_rc;
    Banner mBanner;
    RecyclerView wrongTopicRc;
    RecyclerView learning_reportRc;
    TextView mStuGrade;
    /**
     * Subject chip adapter; initSubjectRc and the handler replace it with a new instance, so any
     * code holding the old reference stops affecting the list.
     */
    SubjectRcAdapter adapter;
    /**
     * Grade/subject picker; initWidget creates it with this fragment as listener, and message 16
     * replaces it with one whose listeners are anonymous.
     */
    AiDialog dialog;
    PastPaperAdapter pastPaperAdapter;
    knowledgeAnalysisAdapter knowledgeAnalysisAdapter;
    KnowledgeLearningAdapter knowledgeLearningAdapter;
    WrongTopicAdapter wrongTopicAdapter;
    LearningReportAdapter learningReportAdapter;
    JiexiAdapter jiexiAdapter;
    NestedScrollView mNestedScrollView;

    /**
     * Action string matched by the IntentFilter in registerBroadcast; a sender must use this same
     * value for mReceiverPay to fire.
     */
    public static final String PAY_0K = "payokok";
    /**
     * Grade id of the chosen child grade; it goes to getTeachingMaterial, getInforData and the
     * SubjectInforActivity extras, unlike allGrade_id.
     */
    int gradeId;
    String gradeName;
    int subject_id;
    /**
     * Id of the top-level grade entry from getData; enterPk, CombinedTrainingActivity and the
     * "mission_allGrade_id" preference use this one.
     */
    int allGrade_id;
    String allGradeName;
    String subjectName;
    String bookVerName;
    /**
     * Subject name followed by grade name, e.g. subject "S" and grade "G" give "SG"; the
     * subject-chip click rewrites its first two characters.
     */
    String infor;
    /**
     * Copied from the dialog event.
     */
    int isBuy;
    /**
     * Starts at 1 and is later overwritten by getTeachingMaterial, the dialog event or the
     * book-version broadcast.
     */
    int edition_id = 1;
    /**
     * Copy of every top-level entry of the last first-load getData response; it is handed to the
     * dialog, and tapping mStuGrade does nothing while it is empty.
     */
    List<MySubjectBean.DataBean> subjects = new ArrayList<>();


    /**
     * Runs the payment reload: message 16 builds a fresh dialog, recreates every list adapter and
     * refetches the subject tree. Any other message code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 16) {
                // The new dialog has no subjects until getData runs setSubjects again, which
                // happens because the receiver has reset isFistLoad.
                dialog = new AiDialog(getActivity());
                dialog.setGradeSelectListener(new AiDialog.OnGradeSelectListener() {
                    @Override
                    public void onGradeSelect(int gradeId, String gradeName) {

                    }

                });
                // Same steps as the fragment's own onSubjectItemClick, attached to the rebuilt
                // dialog; a change to one of them needs the same change in the other.
                dialog.setSubjectItemClickListener(new OnSubjectItemClickListener() {
                    @Override
                    public void onSubjectItemClick(AiSubjectInforEvent event) {
                        // Clears the chips before the event's subject list is added back below.
                        adapter.clear();
                        List<MySubjectBean.DataBean.ChildBean.SubjectBean> listSubjects = event.getListSubjects();
                        // Throws if the event carries an empty subject list; the selection loop
                        // below clears this flag again unless the first item's name matches
                        // subjectName.
                        listSubjects.get(0).setSelect(true);
                        subject_id = event.getSubjectId();
                        gradeName = event.getGradeInFor();


                        Log.e("task11", "onSubjectItemClick: " + event.getGradeInFor() + event.getGradeId());
                        // allGrade_id and allGradeName come from the event so that enterPk, the
                        // saved preferences and CombinedTrainingActivity follow the new grade.
                        allGrade_id = event.getAllGradeId();
                        allGradeName = event.getAllGradeName();
                        if (dialog != null) {
                            dialog.setmSubjectId(subject_id);
                            dialog.setAllGrageId(allGrade_id);
                        }
                        Intent intent = new Intent(getActivity(), SubjectInforActivity.class);

                        mStuGrade.setText(event.getGadeName());
                        Log.e("1677", "onReceiveEvent1: " + event.getGadeName());

                        Log.e("999333", "onReceiveEvent1: " + event.getGradeId() + "::" + event.getSubjectId());
                        intent.putExtra("subjectid", event.getSubjectId());
                        isBuy = event.getIsBuy();
                        gradeId = event.getGradeId();
                        edition_id = event.getEdition_id();
                        bookVerName = event.getBookVerName();
                        infor = event.getInfor();
                        Log.e("17799", "onSubjectItemClick: " + infor);
                        intent.putExtra("gradeid", event.getGradeId());
                        intent.putExtra("edition_id", event.getEdition_id());
                        intent.putExtra("infor", event.getInfor());
                        intent.putExtra("bookVerName", event.getBookVerName());
                        // When the chosen grade has no matching subject, the first listed subject
                        // is selected, a toast is shown and nothing is reloaded or saved;
                        // otherwise the event's subject is selected and the materials, preferences
                        // and main data are refreshed.
                        if (event.isNoName()) {
                            subjectName = event.getListSubjects().get(0).getSubjectName();
                            Toast.makeText(getActivity(), "选中年级无相关学科", Toast.LENGTH_LONG).show();
                            isNoName = true;
                            dialog.dismiss();
                            // Resets every chip, then marks each one whose name equals
                            // subjectName; the dialog keeps the subject id of the last match.
                            for (int i = 0; i < event.getListSubjects().size(); i++) {
                                event.getListSubjects().get(i).setSelect(false);
                                if (subjectName.equals(event.getListSubjects().get(i).getSubjectName())) {
                                    event.getListSubjects().get(i).setSelect(true);
                                    dialog.setmSubjectId(event.getListSubjects().get(i).getSubjectId());
                                }
                            }
                            adapter.add(event.getListSubjects());
                        } else {
                            subjectName = event.getSubjectName();
                            isNoName = false;
                            for (int i = 0; i < event.getListSubjects().size(); i++) {
                                event.getListSubjects().get(i).setSelect(false);
                                if (subjectName.equals(event.getListSubjects().get(i).getSubjectName())) {
                                    event.getListSubjects().get(i).setSelect(true);
                                    dialog.setmSubjectId(event.getListSubjects().get(i).getSubjectId());
                                }
                            }
                            adapter.add(event.getListSubjects());
                            // Fetches the first teaching material for the new gradeId/subject_id;
                            // its response later overwrites edition_id and the saved
                            // "mission_edition_id".
                            getTeachingMaterial();
                            // The preferences are written after the fields are updated so that
                            // code reading the "mission_*" keys sees the newly chosen grade and
                            // subject.
                            ShareUtils.putString(getActivity(), "mission_subjectName", subjectName);
                            ShareUtils.putString(getActivity(), "mission_allGradeName", allGradeName);
                            ShareUtils.putString(getActivity(), "mission_allGrade_id", allGrade_id + "");
                            ShareUtils.putString(getActivity(), "mission_gradeId", gradeId + "");
                            ShareUtils.putString(getActivity(), "mission_subject_id", subject_id + "");
                            ShareUtils.putString(getActivity(), "mission_edition_id", edition_id + "");
                            ShareUtils.putString(getActivity(), "mission_bookVerName", bookVerName + "");
                            ShareUtils.putString(getActivity(), "mission_infor", infor + "");
                            // Issued after the fields above are set, because getInforData reads
                            // gradeId, gradeName, subject_id, subjectName, allGrade_id and
                            // allGradeName when it builds its request.
                            getInforData();

                            for (int i = 0; i < event.getListSubjects().size(); i++) {
                                Log.e("88000", "onSubjectItemClick: " + event.getListSubjects().get(i).getSubjectName());
                            }

                            dialog.dismiss();
                        }
                    }
                });

                // Every list gets a new layout manager and adapter before getData, so the old
                // adapters' contents are dropped until the new responses arrive.
                initSubjectRc();
                initPastPapersRc();
                initknowledgeAnalysisRc();
                initknowledgeLearningRc();
                initwrongTopicRc();
                initlearning_reportRc();
                initJiexiRc();
                getData();
            }
        }
    };

    /**
     * Sets up the screen once its views exist: registers the payment receiver, loads the robot
     * image, wires every click to onClick, creates the dialog and builds all lists. getData is
     * asynchronous (work on Schedulers.io, results on the main thread), so the init calls after it
     * still run before its response is delivered.
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        registerBroadcast();
        // Glide loads the drawable into the test ImageView, which onClick also handles.
        Glide.with(getContext()).load(R.drawable.jiqiren0012).into(test);

        rl_cuotiben.setOnClickListener(this);
        rl_zhishidian.setOnClickListener(this);
        rl_zhentimoni.setOnClickListener(this);
        rl_zhentijiexi.setOnClickListener(this);
        rl_xueqingbaogao.setOnClickListener(this);
        pastPapers.setOnClickListener(this);
        // The dialog must exist before getData's response arrives, because onNext calls
        // setSubjects and the other setters on it.
        dialog = new AiDialog(getActivity());
        dialog.setGradeSelectListener(this);
        dialog.setSubjectItemClickListener(this);
        test.setOnClickListener(this);
        jiexi.setOnClickListener(this);
        mStuGrade.setOnClickListener(this);
        knowledgeLearning.setOnClickListener(this);
        knowledgeAnalysis.setOnClickListener(this);
        initSubjectRc();
        getData();
        initPastPapersRc();
        initknowledgeAnalysisRc();
        initknowledgeLearningRc();
        initwrongTopicRc();
        initlearning_reportRc();
        initJiexiRc();
    }

    /**
     * LocalBroadcastManager delivers only broadcasts sent inside this app process to mReceiverPay.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter(PAY_0K);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiverPay, filter);
    }

    private void unRegisterBroadcast() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiverPay);
    }

    ImageView test;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_new_ai;
    }

    /**
     * Builds the horizontal subject chip list. Tapping a chip with lock 0 opens the VIP screen
     * with a toast and stops there; any other chip becomes the only selected one and updates
     * subject_id, infor, the dialog and the saved preferences, then refreshes the teaching
     * material and the main data.
     */
    public void initSubjectRc() {
        //给内容列表初始化布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        subject_rc.setLayoutManager(linearLayoutManager);
        //给内容列表添加适配器
        adapter = new SubjectRcAdapter();
        subject_rc.setAdapter(adapter);
        //给内容列表添加点击事件
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MySubjectBean.DataBean.ChildBean.SubjectBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MySubjectBean.DataBean.ChildBean.SubjectBean subjectBean) {
                super.onItemClick(holder, subjectBean);
                // lock 0 stops the tap before any field changes, so the current selection stays
                // intact.
                if (subjectBean.getLock() == 0) {
                    Intent intent = new Intent(getActivity(), MyVipActivity.class);
                    getActivity().startActivity(intent);
                    App.showToast("未购买的课程");
                    return;
                }
                subjectName = subjectBean.getSubjectName();
                // Clears every chip before the tapped position is marked, so only one chip shows
                // as selected.
                for (int i = 0; i < adapter.mDataList.size(); i++) {
                    adapter.mDataList.get(i).setSelect(false);
                }
                subject_id = subjectBean.getSubjectId();
                Log.e("1677", "::: " + allGrade_id + "::" + subject_id);
                // Keeps the picker in step with the chip, so reopening the dialog shows the same
                // subject.
                if (dialog != null) {
                    dialog.setmSubjectId(subject_id);
                }
                adapter.mDataList.get(holder.getAdapterPosition()).setSelect(true);
                adapter.notifyDataSetChanged();
                // Keeps the grade part of infor and swaps in the new subject name, e.g. infor
                // "abGrade" with subject "xy" becomes "xyGrade"; this needs infor non-null with at
                // least two characters, otherwise substring throws.
                infor = subjectBean.getSubjectName() + infor.substring(2, infor.length());
                // Only subject_id changed, so the teaching material is requested again for the
                // same gradeId with the new subject.
                getTeachingMaterial();
                getInforData();
                ShareUtils.putString(getActivity(), "mission_subjectName", subjectName);
                ShareUtils.putString(getActivity(), "mission_allGradeName", allGradeName);
                ShareUtils.putString(getActivity(), "mission_allGrade_id", allGrade_id + "");
                ShareUtils.putString(getActivity(), "mission_gradeId", gradeId + "");
                ShareUtils.putString(getActivity(), "mission_subject_id", subject_id + "");
                ShareUtils.putString(getActivity(), "mission_edition_id", edition_id + "");
                ShareUtils.putString(getActivity(), "mission_bookVerName", bookVerName + "");
                ShareUtils.putString(getActivity(), "mission_infor", infor + "");
            }
        });

    }

    public void initBanner() {
    }

    @Override
    public void onGradeSelect(int gradeId, String gradeName) {

    }

    /**
     * Called by AiDialog when the user confirms a grade and subject. It copies every id and name
     * from the event into the selection fields, shows the grade name in mStuGrade, and refills the
     * chips with the event's subject list. Only when the event has a matching subject does it also
     * refresh the teaching material, save the "mission_*" preferences and reload the main data.
     */
    @Override
    public void onSubjectItemClick(AiSubjectInforEvent event) {
        adapter.clear();
        List<MySubjectBean.DataBean.ChildBean.SubjectBean> listSubjects = event.getListSubjects();
        // Throws if the event's subject list is empty; the loops below clear this flag unless the
        // first item's name matches subjectName.
        listSubjects.get(0).setSelect(true);
        subject_id = event.getSubjectId();
        gradeName = event.getGradeInFor();


        Log.e("task11", "onSubjectItemClick: " + event.getGradeInFor() + event.getGradeId());
        allGrade_id = event.getAllGradeId();
        allGradeName = event.getAllGradeName();
        // dialog is created in initWidget and in the handler, so this guard only protects against
        // a callback arriving before either one.
        if (dialog != null) {
            dialog.setmSubjectId(subject_id);
            dialog.setAllGrageId(allGrade_id);
        }
        Intent intent = new Intent(getActivity(), SubjectInforActivity.class);


        // Shows the event's grade name on the grade button; the wrong-topic URL reads that text
        // when a grid item is tapped.
        mStuGrade.setText(event.getGadeName());
        Log.e("1677", "onReceiveEvent1: " + event.getGadeName());


        Log.e("999333", "onReceiveEvent1: " + event.getGradeId() + "::" + event.getSubjectId());
        intent.putExtra("subjectid", event.getSubjectId());
        isBuy = event.getIsBuy();
        gradeId = event.getGradeId();
        edition_id = event.getEdition_id();
        bookVerName = event.getBookVerName();
        infor = event.getInfor();
        Log.e("17799", "onSubjectItemClick: " + infor);
        intent.putExtra("gradeid", event.getGradeId());
        intent.putExtra("edition_id", event.getEdition_id());
        intent.putExtra("infor", event.getInfor());
        intent.putExtra("bookVerName", event.getBookVerName());
        // No-name case: the first listed subject is selected and the dialog closes, but no request
        // is made and nothing is saved.
        if (event.isNoName()) {
            subjectName = event.getListSubjects().get(0).getSubjectName();
            Toast.makeText(getActivity(), "选中年级无相关学科", Toast.LENGTH_LONG).show();
            isNoName = true;
            dialog.dismiss();
            // The loop marks each chip whose name equals subjectName; after it, the dialog holds
            // the subject id of the last matching chip.
            for (int i = 0; i < event.getListSubjects().size(); i++) {
                event.getListSubjects().get(i).setSelect(false);
                if (subjectName.equals(event.getListSubjects().get(i).getSubjectName())) {
                    event.getListSubjects().get(i).setSelect(true);
                    dialog.setmSubjectId(event.getListSubjects().get(i).getSubjectId());
                }
            }
            adapter.add(event.getListSubjects());
        } else {
            // Uses the subject chosen in the event; only this branch reloads data, so the lists
            // change only when the grade has that subject.
            subjectName = event.getSubjectName();
            isNoName = false;
            for (int i = 0; i < event.getListSubjects().size(); i++) {
                event.getListSubjects().get(i).setSelect(false);
                if (subjectName.equals(event.getListSubjects().get(i).getSubjectName())) {
                    event.getListSubjects().get(i).setSelect(true);
                    dialog.setmSubjectId(event.getListSubjects().get(i).getSubjectId());
                }
            }
            adapter.add(event.getListSubjects());
            getTeachingMaterial();

            // Saved after all fields are copied from the event, so the stored keys describe the
            // same selection as the fields.
            ShareUtils.putString(getActivity(), "mission_subjectName", subjectName);
            ShareUtils.putString(getActivity(), "mission_allGradeName", allGradeName);
            ShareUtils.putString(getActivity(), "mission_allGrade_id", allGrade_id + "");
            ShareUtils.putString(getActivity(), "mission_gradeId", gradeId + "");
            ShareUtils.putString(getActivity(), "mission_subject_id", subject_id + "");
            ShareUtils.putString(getActivity(), "mission_edition_id", edition_id + "");
            ShareUtils.putString(getActivity(), "mission_bookVerName", bookVerName + "");
            ShareUtils.putString(getActivity(), "mission_infor", infor + "");

            // The fields it reads are all set above this call.
            getInforData();

            for (int i = 0; i < event.getListSubjects().size(); i++) {
                Log.e("88000", "onSubjectItemClick: " + event.getListSubjects().get(i).getSubjectName());
            }

            dialog.dismiss();
        }
    }


    /**
     * Builds the horizontal knowledge list. A tap opens SubjectInforActivity for that item's own
     * grade, subject and edition rather than the screen's current selection, and saves the item's
     * edition id first.
     */
    public void  initknowledgeLearningRc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        knowledgeLearningRc.setLayoutManager(linearLayoutManager);
        knowledgeLearningAdapter = new KnowledgeLearningAdapter();
        knowledgeLearningRc.setAdapter(knowledgeLearningAdapter);
        knowledgeLearningAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MainDataBean.DataBean.KnowledgeBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MainDataBean.DataBean.KnowledgeBean knowledgeBean) {
                super.onItemClick(holder, knowledgeBean);
                // Stored before the activity starts, so code reading "mission_edition_id" sees the
                // tapped item's edition.
                ShareUtils.putString(getContext(), "mission_edition_id", knowledgeBean.getEditionId() + "");
                Intent intent = new Intent(getContext(), SubjectInforActivity.class);
                // The bean holds grade and subject ids as strings; Integer.parseInt throws
                // NumberFormatException if either is not a plain integer.
                int gradeId = Integer.parseInt(knowledgeBean.getGradeId());
                int subjectId = Integer.parseInt(knowledgeBean.getSubjectId());
                Log.e("00088", "onItemClick:GradeId: " + knowledgeBean.getGradeId() +
                        "SubjectId::" + knowledgeBean.getSubjectId() + knowledgeBean.getEditionId());
                intent.putExtra("gradeid", gradeId);
                intent.putExtra("subjectid", subjectId);
                intent.putExtra("edition_id", knowledgeBean.getEditionId());
                // Built as subject name followed by grade name, the same form getData uses for
                // infor.
                intent.putExtra("infor", knowledgeBean.getSubjectName() + knowledgeBean.getGradeName());
                // The "type" extra is the tapped item's adapter position, e.g. 0 for the first
                // card.
                intent.putExtra("type", holder.getAdapterPosition());
                getActivity().startActivity(intent);
            }
        });

    }

    /**
     * Builds a three-column grid of wrong-question entries; a tap opens an H5 page whose query
     * holds the saved token, the item's subject and grade ids, and the grade text currently on
     * mStuGrade.
     */
    public void initwrongTopicRc() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        wrongTopicRc.setLayoutManager(gridLayoutManager);
        wrongTopicAdapter = new WrongTopicAdapter();
        wrongTopicRc.setAdapter(wrongTopicAdapter);
        wrongTopicAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MainDataBean.DataBean.ResSubjectInfoBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MainDataBean.DataBean.ResSubjectInfoBean resSubjectInfoBean) {
                super.onItemClick(holder, resSubjectInfoBean);
                Intent intent = new Intent(getActivity(), H5Activity.class);
                // Parameters are written as key$value joined by "&", the same form every H5 URL in
                // this class uses; the token is read from ShareUtils at tap time, with "" if none
                // is saved.
                intent.putExtra("h5_url", "https://api.study-service.example/web/app_user_center/wrongQuestion?accessUserToken$" + ShareUtils.getString(getActivity(), "token", "") + "&subjectid$" + resSubjectInfoBean.getSubjectId() + "&gradeid$" + resSubjectInfoBean.getGradeId() + "&gradename$" + mStuGrade.getText().toString());

                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Builds the vertical video list; a tap passes the item's video id to KnowledgeVideoActivity
     * under the "id" extra.
     */
    public void initknowledgeAnalysisRc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        knowledgeAnalysisRc.setLayoutManager(linearLayoutManager);
        knowledgeAnalysisAdapter = new knowledgeAnalysisAdapter();
        knowledgeAnalysisRc.setAdapter(knowledgeAnalysisAdapter);
        knowledgeAnalysisAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MainDataBean.DataBean.KnowledgeVideoBeanX>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MainDataBean.DataBean.KnowledgeVideoBeanX knowledgeVideoBeanX) {
                super.onItemClick(holder, knowledgeVideoBeanX);
                Log.e("Video", "onItemClick: " + knowledgeVideoBeanX.getKnowledge_video().getVideo_id());
                Intent intent = new Intent(getContext(), KnowledgeVideoActivity.class);
                intent.putExtra("id", knowledgeVideoBeanX.getKnowledge_video().getVideo_id());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Builds the vertical past-paper list with two callbacks, the generic item click and the
     * adapter's own OnMyClickListener; both open the same paper page in H5Activity, built from the
     * paper id, the saved token and the paper name.
     */
    public void initPastPapersRc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        pastPapersRc.setLayoutManager(linearLayoutManager);
        pastPaperAdapter = new PastPaperAdapter();
        pastPapersRc.setAdapter(pastPaperAdapter);
        pastPaperAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MainDataBean.DataBean.PaperBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MainDataBean.DataBean.PaperBean paperBean) {
                super.onItemClick(holder, paperBean);
                int id = paperBean.getId();
                // The int id is turned into text by string concatenation, e.g. 42 becomes "42".
                String id_str = id + "";
                String url = "https://api.study-service.example/web/h5_question_page/paper?paper_id$" + id_str + "&accessUserToken$" + ShareUtils.getString(getActivity(), "token", "") + "&title$" + paperBean.getPaperName();
                Intent intent = new Intent();
                intent.putExtra("h5_url", url);
                intent.setClass(getActivity(), H5Activity.class);
                getActivity().startActivity(intent);
            }
        });
        // The adapter's own callback builds exactly the same URL as the item click above, so both
        // parts of an item lead to the same page.
        pastPaperAdapter.setMyClickListener(new PastPaperAdapter.OnMyClickListener() {
            @Override
            public void onMyClick(MainDataBean.DataBean.PaperBean paper) {
                int id = paper.getId();
                String id_str = id + "";
                String url = "https://api.study-service.example/web/h5_question_page/paper?paper_id$" + id_str + "&accessUserToken$" + ShareUtils.getString(getActivity(), "token", "") + "&title$" + paper.getPaperName();
                Intent intent = new Intent();
                intent.putExtra("h5_url", url);
                intent.setClass(getActivity(), H5Activity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Builds the vertical report list; a tap opens whatever URL the report bean carries, with no
     * parameters added.
     */
    public void initlearning_reportRc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        learning_reportRc.setLayoutManager(linearLayoutManager);
        learningReportAdapter = new LearningReportAdapter();
        learning_reportRc.setAdapter(learningReportAdapter);
        learningReportAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MainDataBean.DataBean.ReportBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MainDataBean.DataBean.ReportBean reportBean) {
                super.onItemClick(holder, reportBean);
                Intent intent = new Intent(getContext(), H5Activity.class);
                intent.putExtra("h5_url", reportBean.getUrl());
                getActivity().startActivity(intent);
            }
        });

    }

    /**
     * Builds the jiexi list; it is filled with the same paper list as pastPaperAdapter but opens a
     * different page path, with the paper id, saved token and paper name as parameters.
     */
    public void initJiexiRc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        jiexirc.setLayoutManager(linearLayoutManager);
        jiexiAdapter = new JiexiAdapter();
        jiexirc.setAdapter(jiexiAdapter);
        jiexiAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MainDataBean.DataBean.PaperBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MainDataBean.DataBean.PaperBean paperBean) {
                super.onItemClick(holder, paperBean);
                Intent intent = new Intent(getContext(), H5Activity.class);
                String url = "https://api.study-service.example/web/h5_question_page/getquestionjx?paper_id$" + paperBean.getId() + "&accessUserToken" +
                        "$" + ShareUtils.getString(getActivity(), "token", "") + "&title$" + paperBean.getPaperName();
                Log.e("url", "onNext: paper_id$" + paperBean.getId() + "&title$" + paperBean.getPaperName());
                intent.putExtra("h5_url", url);
                getActivity().startActivity(intent);
            }
        });

    }

    /**
     * Requests the main screen data for the current selection and, on success, recreates each list
     * adapter and fills it from the response. Nothing is shown while isNotBuy is true, so the
     * lists stay empty until getData has found a purchased grade.
     */
    public void getInforData() {
        Log.e("9878", "getInforData: " + gradeId + "::" + gradeName + "::" + subject_id + "::" + subjectName + "::" + allGrade_id
                + "::" + allGradeName);
        // The request sends ids as strings, e.g. gradeId 7 becomes "7"; the response is delivered
        // on the main thread, so the adapters can be touched directly in onNext.
        RetrofitFactory.getInstance().create(MyAPI.class).getMainDatd(gradeId + "", gradeName, subject_id + "", subjectName, allGrade_id + "", allGradeName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<MainDataBean>() {
            @Override
            public void onNext(MainDataBean mainDataBean) {
                super.onNext(mainDataBean);
                Log.e("999888777", "onNext: " + mainDataBean.getData().getResSubjectInfo().size());
                // isNotBuy starts true and only getData sets it to false, when some top-level
                // entry has is_buy 1.
                if (!isNotBuy) {
                    // Each list gets a new adapter before being filled, which also drops any old
                    // data.
                    initPastPapersRc();
                    initknowledgeAnalysisRc();
                    initknowledgeLearningRc();
                    initwrongTopicRc();
                    initlearning_reportRc();
                    initJiexiRc();
                    knowledgeLearningAdapter.clear();
                    knowledgeLearningAdapter.add(mainDataBean.getData().getKnowledge());

                    // The paper list feeds both pastPaperAdapter and jiexiAdapter below.
                    pastPaperAdapter.clear();
                    pastPaperAdapter.add(mainDataBean.getData().getPaper());


                    // The video list is only cleared and filled when the response holds at least
                    // one video.
                    if (mainDataBean.getData().getKnowledgeVideo().size() > 0) {
                        knowledgeAnalysisAdapter.clear();
                        knowledgeAnalysisAdapter.add(mainDataBean.getData().getKnowledgeVideo());
                    }

                    wrongTopicAdapter.clear();
                    wrongTopicAdapter.add(mainDataBean.getData().getResSubjectInfo());

                    learningReportAdapter.clear();
                    learningReportAdapter.add(mainDataBean.getData().getReport());

                    jiexiAdapter.clear();
                    jiexiAdapter.add(mainDataBean.getData().getPaper());

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * Listens for the "onBookvarChange" local broadcast; registered in onResume and unregistered
     * in onStop, so it only fires while the fragment is started.
     */
    private BookVerBroadcastReceiver mReceiver = new BookVerBroadcastReceiver();

    /**
     * Pulls the edition id and book-version name back out of the preferences when another screen
     * signals a change.
     */
    private class BookVerBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("task11", "onReceive: " + edition_id + "::" + bookVerName);
            // Falls back to the current edition_id as text when the key is missing, e.g. no key
            // and edition_id 1 gives "1" and then 1; a stored value that is not an integer makes
            // parseInt throw.
            edition_id = Integer.parseInt(ShareUtils.getString(getContext(), "mission_edition_id", edition_id + ""));
            bookVerName = ShareUtils.getString(getContext(), "mission_bookVerName", "");
        }
    }


    /**
     * Each resume calls enterPk with the current allGrade_id, clears the saved "isLogout" flag and
     * registers the book-version receiver, which onStop unregisters.
     */
    @Override
    public void onResume() {
        super.onResume();
        // allGrade_id is 0 until getData has picked a grade, so a call made before that sends "0".
        enterPk();
        boolean isLogout = ShareUtils.getBoolean(getContext(), "isLogout", false);
        Log.e("isLogout", "onResume: " + isLogout);
        if (isLogout) {
            ShareUtils.putBoolean(getContext(), "isLogout", false);
        }
        registerBookVerBroadcast();
        if (isBannerFist) {
            isBannerFist = false;
        }

    }

    boolean isBannerFist = true;

    List<String> images = new ArrayList<>();

    /**
     * Requests the teaching materials for gradeId and subject_id and takes the first entry as the
     * current edition: its id goes to edition_id and "mission_edition_id", and its name goes to
     * bookVerName. The response needs at least one entry, since get(0) is read without a size
     * check.
     */
    public void getTeachingMaterial() {
        RetrofitFactory.getInstance().create(MyAPI.class).getTeachingMaterial(gradeId + "", subject_id + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TeachingMaterialBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("19900", "onError: " + e.toString());
            }

            @Override
            public void onNext(TeachingMaterialBean teachingMaterialBean) {
                edition_id = teachingMaterialBean.getData().get(0).getId();
                bookVerName = teachingMaterialBean.getData().get(0).getName();
                // Only the edition id is saved here; "mission_bookVerName" is written by the
                // callers, before this response arrives.
                ShareUtils.putString(getContext(), "mission_edition_id", edition_id + "");
                for (int i = 0; i < teachingMaterialBean.getData().size(); i++) {
                    Log.e("000ppp", "onNext: " + teachingMaterialBean.getData().get(i).getName());
                }

            }
        });
    }

    /**
     * True until a getData response has set the default grade and subject; the payment receiver
     * sets it back to true to force a new default.
     */
    boolean isFistLoad = true;
    /**
     * Gate for paid content: onClick sends most taps to the VIP screen and getInforData ignores
     * its response while this is true.
     */
    boolean isNotBuy = true;
    /**
     * Set by the dialog callbacks to show whether the last chosen grade lacked the selected
     * subject.
     */
    boolean isNoName = false;

    /**
     * Fetches the user's grade tree and, on the first load, picks the default selection. The first
     * top-level entry with is_buy 1 wins; if it has exactly two children and the first is not
     * bought, the second child's first subject is used, otherwise the first child's. When no entry
     * is bought, entry 0, child 0, subject 0 is used. Either way the token from the response is
     * saved at the end.
     */
    public void getData() {
        RetrofitFactory.getInstance().create(MyAPI.class).getSubject().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MySubjectBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("1608", e.toString());

                // Only ResultException carries a code: 406 opens the VIP screen and 407 opens
                // RegisterActivity, each after a toast. Any other error is only logged.
                if (e instanceof ResultException) {
                    ResultException resultException = (ResultException) e;

                    if (resultException.getCode() == 406) {
                        Log.e("857857", "onError: " + resultException.getCode());
                        Toast.makeText(getActivity(), "VIP已到期,请及时续费", Toast.LENGTH_SHORT).show();
                        Intent  intent = new Intent(getActivity(), MyVipActivity.class);
                        getActivity().startActivity(intent);
                    }
                    if (resultException.getCode() == 407) {
                        Log.e("857857", "onError: " + resultException.getCode());
                        Toast.makeText(getActivity(), "你的账号已在其他设备登陆,该设备已下线", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getActivity(), RegisterActivity.class);
                        getActivity().startActivity(intent);
                    }
                    return;
                }

            }

            @Override
            public void onNext(MySubjectBean mySubjectBean) {

                Log.e("9987", "onNext:111 ");


                // e.g. entries [A is_buy 0, B is_buy 1 with children c0 is_buy 0 and c1]: A is
                // skipped, B takes the two-child branch, the default becomes c1's first subject,
                // allGrade_id is B's id and gradeId is c1's. isFistLoad then turns false, so later
                // entries are ignored.
                for (int i = 0; i < mySubjectBean.getData().size(); i++) {
                    if (isFistLoad) {

                        Log.e("9987", "onNext:aAAAAAA 222" + mySubjectBean.getData().get(i).getIs_buy());
                        if (mySubjectBean.getData().get(i).getIs_buy() == 1) {
                            Log.e("99765", "onNext: " + mySubjectBean.getData().get(i).getGradeName());
                            // Flipped here and saved, so getInforData and onClick open paid
                            // content from now on; nothing in this class sets it back to true.
                            isNotBuy = false;
                            ShareUtils.putBoolean(getActivity(), "mission_isNotBuy", isNotBuy);
                            // Cleared and refilled with every top-level entry, so subjects.get(i)
                            // is the same entry as getData().get(i).
                            subjects.clear();
                            // Exactly two children, with the first one not bought, means the
                            // second child's first subject becomes the default.
                            if (mySubjectBean.getData().get(i).getChild().size() == 2) {
                                if (mySubjectBean.getData().get(i).getChild().get(0).getIs_buy() == 0) {
                                    infor = mySubjectBean.getData().get(i).getChild().get(1).getSubject().get(0).getSubjectName() + mySubjectBean.getData().get(i).getChild().get(1).getGradeName();
                                    subjectName = mySubjectBean.getData().get(i).getChild().get(1).getSubject().get(0).getSubjectName();
                                    Log.e("9876", "onNext:11 " + subjectName);
                                    allGrade_id = mySubjectBean.getData().get(i).getGradeId();
                                    allGradeName = mySubjectBean.getData().get(i).getGradeName();
                                    subject_id = mySubjectBean.getData().get(i).getChild().get(1).getSubject().get(0).getSubjectId();
                                    gradeName = mySubjectBean.getData().get(i).getChild().get(1).getGradeName();
                                    gradeId = mySubjectBean.getData().get(i).getChild().get(1).getGradeId();
                                    mStuGrade.setText(mySubjectBean.getData().get(i).getGradeName());
                                    for (int j = 0; j < mySubjectBean.getData().size(); j++) {

                                        subjects.add(mySubjectBean.getData().get(j));
                                    }
                                    adapter.clear();
                                    // Shows the chosen child's subjects as chips and selects the
                                    // first one, which is the subject whose id was stored in
                                    // subject_id above.
                                    adapter.add(subjects.get(i).getChild().get(1).getSubject());
                                    adapter.mDataList.get(0).setSelect(true);
                                    dialog.setSubjects(subjects);
                                    dialog.setAllGrageId(mySubjectBean.getData().get(i).getGradeId());
                                    dialog.setmSubjectId(subject_id);
                                    // The dialog receives the current book name and edition here;
                                    // tapping mStuGrade pushes them again later, after
                                    // getTeachingMaterial may have changed them.
                                    dialog.setBookVerName(bookVerName);
                                    dialog.setEdition_id(edition_id);
                                    isFistLoad = false;
                                    // These three requests must come after the field assignments
                                    // above, since each one reads allGrade_id, gradeId and
                                    // subject_id when it is called.
                                    enterPk();
                                    getTeachingMaterial();
                                    getInforData();
                                    ShareUtils.putString(getActivity(), "mission_subjectName", subjectName);
                                    ShareUtils.putString(getActivity(), "mission_allGradeName", allGradeName);
                                    ShareUtils.putString(getActivity(), "mission_allGrade_id", allGrade_id + "");
                                    ShareUtils.putString(getActivity(), "mission_gradeId", gradeId + "");
                                    ShareUtils.putString(getActivity(), "mission_subject_id", subject_id + "");
                                    ShareUtils.putString(getActivity(), "mission_edition_id", edition_id + "");
                                    ShareUtils.putString(getActivity(), "mission_bookVerName", bookVerName + "");
                                    ShareUtils.putString(getActivity(), "mission_infor", infor + "");
                                } else {
                                    Log.e("9987", "onNext:aBBBBBB 222" + mySubjectBean.getData().get(i).getIs_buy());
                                    infor = mySubjectBean.getData().get(i).getChild().get(0).getSubject().get(0).getSubjectName() + mySubjectBean.getData().get(i).getChild().get(0).getGradeName();
                                    subjectName = mySubjectBean.getData().get(i).getChild().get(0).getSubject().get(0).getSubjectName();
                                    Log.e("9876", "onNext: " + subjectName);
                                    allGrade_id = mySubjectBean.getData().get(i).getGradeId();
                                    allGradeName = mySubjectBean.getData().get(i).getGradeName();
                                    subject_id = mySubjectBean.getData().get(i).getChild().get(0).getSubject().get(0).getSubjectId();
                                    gradeName = mySubjectBean.getData().get(i).getChild().get(0).getGradeName();
                                    gradeId = mySubjectBean.getData().get(i).getChild().get(0).getGradeId();
                                    mStuGrade.setText(mySubjectBean.getData().get(i).getGradeName());
                                    Log.e("9986", "onNext: " + mySubjectBean.getData().get(i).getChild().get(0).getSubject_count() + mySubjectBean.getData().get(i).getChild().get(0).getQuestion_count());
                                    for (int j = 0; j < mySubjectBean.getData().size(); j++) {

                                        subjects.add(mySubjectBean.getData().get(j));
                                    }
                                    adapter.clear();
                                    adapter.add(subjects.get(i).getChild().get(0).getSubject());
                                    adapter.mDataList.get(0).setSelect(true);
                                    dialog.setSubjects(subjects);
                                    dialog.setAllGrageId(mySubjectBean.getData().get(i).getGradeId());
                                    dialog.setmSubjectId(subject_id);
                                    dialog.setBookVerName(bookVerName);
                                    dialog.setEdition_id(edition_id);
                                    isFistLoad = false;
                                    enterPk();
                                    getTeachingMaterial();
                                    getInforData();
                                    ShareUtils.putString(getActivity(), "mission_subjectName", subjectName);
                                    ShareUtils.putString(getActivity(), "mission_allGradeName", allGradeName);
                                    ShareUtils.putString(getActivity(), "mission_allGrade_id", allGrade_id + "");
                                    ShareUtils.putString(getActivity(), "mission_gradeId", gradeId + "");
                                    ShareUtils.putString(getActivity(), "mission_subject_id", subject_id + "");
                                    ShareUtils.putString(getActivity(), "mission_edition_id", edition_id + "");
                                    ShareUtils.putString(getActivity(), "mission_bookVerName", bookVerName + "");
                                    ShareUtils.putString(getActivity(), "mission_infor", infor + "");
                                }
                            } else {
                                infor = mySubjectBean.getData().get(i).getChild().get(0).getSubject().get(0).getSubjectName() + mySubjectBean.getData().get(i).getChild().get(0).getGradeName();
                                subjectName = mySubjectBean.getData().get(i).getChild().get(0).getSubject().get(0).getSubjectName();
                                Log.e("9876", "onNext: " + subjectName);
                                allGrade_id = mySubjectBean.getData().get(i).getGradeId();
                                allGradeName = mySubjectBean.getData().get(i).getGradeName();
                                subject_id = mySubjectBean.getData().get(i).getChild().get(0).getSubject().get(0).getSubjectId();
                                gradeName = mySubjectBean.getData().get(i).getChild().get(0).getGradeName();
                                gradeId = mySubjectBean.getData().get(i).getChild().get(0).getGradeId();
                                mStuGrade.setText(mySubjectBean.getData().get(i).getGradeName());
                                Log.e("9986", "onNext: " + mySubjectBean.getData().get(i).getChild().get(0).getSubject_count() + mySubjectBean.getData().get(i).getChild().get(0).getQuestion_count());
                                for (int j = 0; j < mySubjectBean.getData().size(); j++) {

                                    subjects.add(mySubjectBean.getData().get(j));
                                }
                                adapter.clear();
                                adapter.add(subjects.get(i).getChild().get(0).getSubject());
                                adapter.mDataList.get(0).setSelect(true);
                                dialog.setSubjects(subjects);
                                dialog.setAllGrageId(mySubjectBean.getData().get(i).getGradeId());
                                dialog.setmSubjectId(subject_id);
                                dialog.setBookVerName(bookVerName);
                                dialog.setEdition_id(edition_id);
                                isFistLoad = false;
                                enterPk();
                                getTeachingMaterial();
                                getInforData();
                                ShareUtils.putString(getActivity(), "mission_subjectName", subjectName);
                                ShareUtils.putString(getActivity(), "mission_allGradeName", allGradeName);
                                ShareUtils.putString(getActivity(), "mission_allGrade_id", allGrade_id + "");
                                ShareUtils.putString(getActivity(), "mission_gradeId", gradeId + "");
                                ShareUtils.putString(getActivity(), "mission_subject_id", subject_id + "");
                                ShareUtils.putString(getActivity(), "mission_edition_id", edition_id + "");
                                ShareUtils.putString(getActivity(), "mission_bookVerName", bookVerName + "");
                                ShareUtils.putString(getActivity(), "mission_infor", infor + "");
                            }
                        }

                    }
                }

                // Runs after the loop when no entry had is_buy 1; the flag is saved on every such
                // response, but the default is only set on a first load.
                if (isNotBuy) {
                    ShareUtils.putBoolean(getActivity(), "mission_isNotBuy", isNotBuy);
                    if (isFistLoad) {
                        subjects.clear();
                        // Fallback default: first entry, first child, first subject, so the
                        // response must hold at least one of each.
                        infor = mySubjectBean.getData().get(0).getChild().get(0).getSubject().get(0).getSubjectName() + mySubjectBean.getData().get(0).getChild().get(0).getGradeName();
                        subjectName = mySubjectBean.getData().get(0).getChild().get(0).getSubject().get(0).getSubjectName();
                        Log.e("9876", "onNext: " + subjectName);
                        allGrade_id = mySubjectBean.getData().get(0).getGradeId();
                        allGradeName = mySubjectBean.getData().get(0).getGradeName();
                        subject_id = mySubjectBean.getData().get(0).getChild().get(0).getSubject().get(0).getSubjectId();
                        gradeName = mySubjectBean.getData().get(0).getChild().get(0).getGradeName();
                        gradeId = mySubjectBean.getData().get(0).getChild().get(0).getGradeId();
                        mStuGrade.setText(mySubjectBean.getData().get(0).getGradeName());
                        Log.e("9986", "onNext: " + mySubjectBean.getData().get(0).getChild().get(0).getSubject_count() + mySubjectBean.getData().get(0).getChild().get(0).getQuestion_count());
                        for (int j = 0; j < mySubjectBean.getData().size(); j++) {

                            subjects.add(mySubjectBean.getData().get(j));
                        }
                        adapter.clear();
                        // subjects.get(0) is the same entry as getData().get(0) because subjects
                        // was just refilled in order.
                        adapter.add(subjects.get(0).getChild().get(0).getSubject());
                        adapter.mDataList.get(0).setSelect(true);
                        dialog.setSubjects(subjects);
                        dialog.setAllGrageId(mySubjectBean.getData().get(0).getGradeId());
                        dialog.setmSubjectId(subject_id);
                        dialog.setBookVerName(bookVerName);
                        dialog.setEdition_id(edition_id);
                        isFistLoad = false;
                        enterPk();
                        getTeachingMaterial();
                        getInforData();
                        ShareUtils.putString(getActivity(), "mission_subjectName", subjectName);
                        ShareUtils.putString(getActivity(), "mission_allGradeName", allGradeName);
                        ShareUtils.putString(getActivity(), "mission_allGrade_id", allGrade_id + "");
                        ShareUtils.putString(getActivity(), "mission_gradeId", gradeId + "");
                        ShareUtils.putString(getActivity(), "mission_subject_id", subject_id + "");
                        ShareUtils.putString(getActivity(), "mission_edition_id", edition_id + "");
                        ShareUtils.putString(getActivity(), "mission_bookVerName", bookVerName + "");
                        ShareUtils.putString(getActivity(), "mission_infor", infor + "");
                    }
                }


                // Saved on every response, including non-first loads; the H5 URLs and the
                // wrong-topic page read this key each time they are built.
                ShareUtils.putString(getActivity(), "token", mySubjectBean.getAccessUserToken());

            }
        });
    }


    private void registerBookVerBroadcast() {
        IntentFilter filter = new IntentFilter("onBookvarChange");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    private void unRegisterBookVerBroadcast() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    /**
     * Pairs with the registration in onResume, so the book-version receiver is registered once per
     * start.
     */
    @Override
    public void onStop() {
        super.onStop();
        unRegisterBookVerBroadcast();
    }

    /**
     * Pairs with the registration in initWidget; the payment receiver stays registered from setup
     * until destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterBroadcast();
    }

    /**
     * Calls intoPk for the current allGrade_id; on success it stores the returned token through
     * App.saveToken and sets the "isOpenPk" preference to true. Errors are passed to
     * BaseSubscriber and logged.
     */
    public void enterPk() {
        RetrofitFactory.getInstance().create(MyAPI.class).intoPk(allGrade_id + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<IntoPkBean>() {
            @Override
            public void onNext(IntoPkBean intoPkBean) {
                super.onNext(intoPkBean);
                App.saveToken(intoPkBean.getAccessUserToken());
                ShareUtils.putBoolean(getActivity(), "isOpenPk", true);
                Log.e("16005", "onError: 00");

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("16005", "onError: " + e.toString());
            }
        });
    }

    /**
     * Routes every registered view's click by id. While isNotBuy is true, the rl_ entries and test
     * open the VIP screen, while pastPapers, knowledgeLearning and jiexi do nothing;
     * knowledgeAnalysis and mStuGrade are never gated.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cuotiben:
                if (isNotBuy) {
                    Intent intent = new Intent(getActivity(), MyVipActivity.class);
                    getActivity().startActivity(intent);
                } else {

                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    String url = "https://api.study-service.example/web/app_user_center/wrongQuestion?subjectid$" + subject_id + "&gradeid$" + gradeId;
                    Log.e("dz", "dz: " + url);
                    // The grade parameter comes from the "mission_allGrade_id" preference rather
                    // than the gradeId field, so it follows the top-level grade; it is "" if that
                    // key was never written.
                    intent.putExtra("h5_url", "https://api.study-service.example/web/app_user_center/wrongQuestion?accessUserToken$" + ShareUtils.getString(getActivity(), "token", "") + "&subjectid$" + subject_id + "&gradeid$" + ShareUtils.getString(getActivity(), "mission_allGrade_id", ""));
                    getActivity().startActivity(intent);
                }
                Log.e("url11", "onClick: " + "https://api.study-service.example/web/app_user_center/wrongQuestionapp_user_center/wrongQuestion?subjectid$" + subject_id + "&gradeid$" + ShareUtils.getString(getActivity(), "mission_allGrade_id", ""));
                break;
            case R.id.rl_zhishidian: {
                if (isNotBuy) {
                    Intent intent = new Intent(getActivity(), MyVipActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    // SubjectInforActivity gets the child gradeId and the current edition_id and
                    // infor, unlike CombinedTrainingActivity below, which gets allGrade_id.
                    Intent intent = new Intent(getContext(), SubjectInforActivity.class);
                    intent.putExtra("gradeid", gradeId);
                    intent.putExtra("subjectid", subject_id);
                    intent.putExtra("edition_id", edition_id);
                    intent.putExtra("infor", infor);
                    getActivity().startActivity(intent);

                }
            }
            break;
            case R.id.rl_zhentimoni: {
                if (isNotBuy) {
                    Intent intent = new Intent(getActivity(), MyVipActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), CombinedTrainingActivity.class);
                    intent.putExtra("gradeId", allGrade_id);
                    intent.putExtra("subjectId", subject_id);
                    intent.putExtra("subjectName", subjectName);
                    intent.putExtra("allGradeName", allGradeName);
                    // CombinedTrainingActivity tells the two modes apart by the tag string and the
                    // "isJieXi" extra that only the jiexi entries add.
                    intent.putExtra("tag", "真题模拟");
                    getContext().startActivity(intent);
                }
            }
            break;
            case R.id.rl_zhentijiexi: {
                if (isNotBuy) {
                    Intent intent = new Intent(getActivity(), MyVipActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), CombinedTrainingActivity.class);
                    intent.putExtra("gradeId", allGrade_id);
                    intent.putExtra("subjectId", subject_id);
                    intent.putExtra("subjectName", subjectName);
                    intent.putExtra("allGradeName", allGradeName);
                    intent.putExtra("isJieXi", true);
                    intent.putExtra("tag", "真题解析");
                    getContext().startActivity(intent);
                }
            }
            break;
            case R.id.rl_xueqingbaogao:
                if (isNotBuy) {
                    Intent intent = new Intent(getActivity(), MyVipActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    // Jumps to the bottom of the scroll view instead of opening another screen.
                    mNestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                }
                break;
            // Same extras as rl_zhentimoni, but a user who has not bought returns silently instead
            // of seeing the VIP screen.
            case R.id.pastPapers:
                if (isNotBuy) {
                    return;
                }
                Intent i = new Intent(getActivity(), CombinedTrainingActivity.class);
                i.putExtra("gradeId", allGrade_id);
                i.putExtra("subjectId", subject_id);
                i.putExtra("subjectName", subjectName);
                i.putExtra("allGradeName", allGradeName);
                i.putExtra("tag", "真题模拟");
                getContext().startActivity(i);
                break;
            case R.id.knowledgeLearning:
                if (isNotBuy) {
                    return;
                }
                Intent intent1 = new Intent(getContext(), SubjectInforActivity.class);
                intent1.putExtra("gradeid", gradeId);
                intent1.putExtra("subjectid", subject_id);
                intent1.putExtra("edition_id", edition_id);
                intent1.putExtra("infor", infor);
                getActivity().startActivity(intent1);
                break;
            case R.id.knowledgeAnalysis: {
                // Opens the full video list for the current child grade and subject with no
                // purchase check.
                Intent intent = new Intent(getContext(), MyVideoMoreActivity.class);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("subjectId", subject_id);
                getContext().startActivity(intent);
            }
            break;
            case R.id.jiexi:
                if (isNotBuy) {
                    return;
                }
                Intent intent = new Intent(getActivity(), CombinedTrainingActivity.class);
                intent.putExtra("gradeId", allGrade_id);
                intent.putExtra("subjectId", subject_id);
                intent.putExtra("subjectName", subjectName);
                intent.putExtra("allGradeName", allGradeName);
                intent.putExtra("isJieXi", true);
                intent.putExtra("tag", "真题解析");
                getContext().startActivity(intent);
                break;
            case R.id.mStuGrade: {

                // subjects stays empty until a first-load getData response fills it, so the grade
                // button does nothing before that.
                if (subjects.size() > 0) {
                    Log.e("777111", "onClick: " + edition_id);
                    // Pushes the latest edition and book name into the dialog right before showing
                    // it, since getTeachingMaterial or the book-version broadcast may have changed
                    // them after setSubjects.
                    dialog.setEdition_id(edition_id);
                    dialog.setBookVerName(bookVerName);
                    dialog.show();
                }

            }
            break;
            case R.id.test: {
                if (isNotBuy) {
                    Intent intent11 = new Intent(getActivity(), MyVipActivity.class);
                    getActivity().startActivity(intent11);
                } else {
                    Intent intent11 = new Intent(getActivity(), MyAITestActivity.class);
                    // gradeId and mingradeId are put as strings while subjectid is an int, so the
                    // receiving activity has to read each one with the matching getter.
                    intent11.putExtra("gradeId", allGrade_id + "");
                    intent11.putExtra("mingradeId", gradeId + "");
                    intent11.putExtra("subjectid", subject_id);
                    intent11.putExtra("subjectName", subjectName);
                    getActivity().startActivity(intent11);
                }

            }
            break;
        }
    }

}
