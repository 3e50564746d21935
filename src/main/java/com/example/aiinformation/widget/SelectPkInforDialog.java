/*
 * Shows a full-screen dialog with three taps: open PkLoadingActivity, go back, or share a web
 * link. Each show opens a WebSocket in onStart, and onOpen keeps it in MyWebSocket. A share tap
 * sends a group-name request over that socket. onMessage answers a success reply by sending the
 * name back, building a page link from h5 and the id fields, saving flags, and opening a share
 * with a recoloured bitmap, then cancels the socket and dismisses. The setters must fill h5, tag
 * and the id fields before that reply arrives.
 */
package com.example.aiinformation.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.bean.GropNameBean;
import com.example.aiinformation.bean.GroupNamessBean;
import com.example.aiinformation.bean.SeedNewData;
import com.example.aiinformation.bean.TheResultData;
import com.example.aiinformation.ui.pk.PkLoadingActivity;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.WxShareUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnClickListener itself; initView routes the taps of all three buttons to onClick
 * here.
 */
public class SelectPkInforDialog extends Dialog implements View.OnClickListener {
    Context context;
    /**
     * Sent as the "id" extra and as knowledge_id in the share link; holds 0 until setmKnowledgeId
     * is called.
     */
    int mKnowledgeId;
    RelativeLayout share;
    RelativeLayout pkNow;
    RelativeLayout back;
    /**
     * Description text for the share in getGropuName; the socket share path passes an empty
     * description instead.
     */
    String infor;
    String title;
    String icon;
    String grade_id;
    /**
     * Compared against "child" and "nochild" when a share link is built, so it must be non-null by
     * then because equals is called on it.
     */
    String tag;
    String score;
    /**
     * Set by the listener's onOpen and read by getSeedStr and getSeedStr2; null until a connection
     * has opened.
     */
    WebSocket MyWebSocket;
    /** The socket that the current show opened; onStop closes it. */
    WebSocket showSocket;
    /**
     * Base page address; the share link is this followed by a query string of groupname, grade_id,
     * knowledge_id, subject_id and edition_id.
     */
    String h5;
    String subject_id;
    String edition_id;
    /**
     * Passed to PkLoadingActivity as text; if never set, the + "" concatenation sends the string
     * "null".
     */
    String gradeId_p;

    public String getGradeId_p() {
        return gradeId_p;
    }

    public void setGradeId_p(String gradeId_p) {
        this.gradeId_p = gradeId_p;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getEdition_id() {
        return edition_id;
    }

    public void setEdition_id(String edition_id) {
        this.edition_id = edition_id;
    }

    public String getInfor() {
        return infor;
    }

    public void setInfor(String infor) {
        this.infor = infor;
    }

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Takes a String, so a String argument picks this overload over Dialog's
     * setTitle(CharSequence); it only stores the share title and does not change the window title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }


    public void setmKnowledgeId(int mKnowledgeId) {
        this.mKnowledgeId = mKnowledgeId;
    }


    /**
     * Each constructor stores context; onCreate, onClick and the share paths all read that field.
     */
    public SelectPkInforDialog(Context context) {
        super(context);
        this.context = context;
    }

    public SelectPkInforDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected SelectPkInforDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Share only sends the first socket request and leaves the dialog open; pkNow starts
     * PkLoadingActivity and dismisses; rl_back just dismisses.
     */
    @Override
    public void onClick(View view) {
        Log.e("777111",  "onResourceReady: " );
        switch (view.getId()) {
            case R.id.share:
                getSeedStr();
                break;
            case R.id.pkNow:
                Intent intent = new Intent(context, PkLoadingActivity.class);
                intent.putExtra("grade_id", grade_id);
                intent.putExtra("score", score);
                // mKnowledgeId + "" turns the int into text, so 12 is sent as "12".
                intent.putExtra("id", mKnowledgeId + "");
                intent.putExtra("gradeId_p", gradeId_p + "");
                context.startActivity(intent);
                // Dismissing here also runs onStop, which closes the socket this show opened.
                dismiss();
                break;
            case R.id.rl_back:
                dismiss();
                break;
        }
    }

    @Override
    protected void onStart() {
        // onStart runs on every show, so each show opens a new socket connection, which onStop
        // (on every dismiss) closes.
        super.onStart();
        setListener();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Code 1000 is the standard WebSocket normal-closure status; showSocket is assigned by
        // setListener from onStart, so this expects onStart to have run for this show.
        showSocket.close(1000, null);
    }


    /**
     * HTTP variant of the share flow: asks the API for a group name, saves the returned token,
     * then builds the same link and flags as onMessage and shares with title and infor as given.
     */
    public void getGropuName() {
        // The request runs on an io thread and the result is delivered on the main thread, where
        // the share call and dismiss run.
        RetrofitFactory.getInstance().create(MyAPI.class).groupName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GropNameBean>() {
                    @Override
                    public void onNext(GropNameBean groupNameBean) {
                        super.onNext(groupNameBean);
                        App.saveToken(groupNameBean.getAccessUserToken());
                        ShareUtils.putString(context, "groupname", groupNameBean.getData());
                        // With h5 "H", group "g1", grade_id "3", mKnowledgeId 12, subject_id "2"
                        // and edition_id "5" this gives
                        // H?groupname=g1&grade_id=3&knowledge_id=12&subject_id=2&edition_id=5.
                        final String url = h5 + "?groupname=" + groupNameBean.getData() + "&grade_id=" + grade_id + "&knowledge_id=" + mKnowledgeId + "&subject_id=" + subject_id + "&edition_id=" + edition_id;
                        // Writes both flags, so exactly one is true after a "child" or "nochild"
                        // tag; any other tag leaves both as they were.
                        if (tag.equals("child")) {
                            ShareUtils.putBoolean(context, "isChild", true);
                            ShareUtils.putBoolean(context, "isNoChild", false);
                        } else if (tag.equals("nochild")) {
                            ShareUtils.putBoolean(context, "isNoChild", true);
                            ShareUtils.putBoolean(context, "isChild", false);
                        }
                        // The thumbnail is a bundled drawable passed through
                        // WxShareUtils.changeColor and loaded by Glide as a Bitmap; the share and
                        // dismiss happen only once that load delivers.
                        Bitmap bmp = BitmapFactory.decodeResource(App.getContext().getResources(), R.drawable.fenxiangzhuanyong);
                        Glide.with(context).asBitmap().load(WxShareUtils.changeColor(bmp)).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Log.e("777111", "onResourceReady111: " + url);
                                WxShareUtils.shareWeb(context, "YOUR_WECHAT_APP_ID", url, title, infor, resource);
                                dismiss();
                            }
                        });
                    }

                    // On error only the base subscriber's handling runs; the dialog stays open.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_pk_infor_item);
        setCancelable(true);
        // A transparent window background lets the layout's own shapes show without the default
        // dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width and height are set to the full display size; the * 1 leaves the values unchanged.
        lp.height = display.getHeight() * 1;
        lp.width = display.getWidth() * 1;
        getWindow().setWindowAnimations(R.style.animTranslate);
        lp.gravity = Gravity.CENTER;
        // Views are bound after setContentView, since findViewById needs the inflated layout.
        initView();
    }

    private void initView() {
        back = findViewById(R.id.rl_back);
        share = findViewById(R.id.share);
        pkNow = findViewById(R.id.pkNow);
        share.setOnClickListener(this);
        pkNow.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    /**
     * Opens a new connection to the fixed socket address with 3-second read, write and connect
     * timeouts; a failed connect reaches onFailure, which does not assign MyWebSocket.
     */
    private void setListener() {
        Log.e("16008", "setListener: ");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .connectTimeout(3, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url("wss://ws.quizapp.example")
                .build();
        showSocket = okHttpClient.newWebSocket(request, new EchoWebSocketListener());
        // Shutting down the dispatcher's executor lets the already-queued connect run but refuses
        // new tasks on this client, so the client can't be reused; the next show builds its own.
        okHttpClient.dispatcher().executorService().shutdown();
        Log.e("16008", "setListener:22 ");
    }

    /**
     * MyWebSocket is assigned only in onOpen, so a tap on share before the connection has opened,
     * or when it failed to open, sends nothing.
     */
    public void getSeedStr() {
        if (MyWebSocket == null) {
            return;
        }
        // Builds a JSON message with action getGropuName, controller Pk and a one-element params
        // list describing the stored user; replies arrive in onMessage.
        GroupNamessBean data = new GroupNamessBean();
        data.setAction("getGropuName");
        data.setController("Pk");
        List<GroupNamessBean.ParamsBean> list = new ArrayList<>();
        GroupNamessBean.ParamsBean paramsBean = new GroupNamessBean.ParamsBean();
        // A missing stored user id reads as -1 and is sent as the text "-1"; a missing photo or
        // name is sent as an empty string.
        paramsBean.setUser_id(ShareUtils.getSInt(App.getContext(), "user_id", -1) + "");
        paramsBean.setProfile_picture(ShareUtils.getString(App.getContext(), "userPhoto", ""));
        paramsBean.setNickname(ShareUtils.getString(App.getContext(), "userName", ""));
        list.add(paramsBean);
        data.setParams(list);
        String sendData = new Gson().toJson(data);
        MyWebSocket.send(sendData);
    }

    /**
     * Second step of the socket share: onMessage calls it after a success reply, sending action
     * wechatUser with only the group name filled and the user fields empty. It reads MyWebSocket
     * without a null check, since OkHttp delivers onOpen before any message.
     */
    public void getSeedStr2(String groupName) {
        SeedNewData data = new SeedNewData();
        data.setAction("wechatUser");
        data.setController("Pk");
        List<SeedNewData.ParamsBean> list = new ArrayList<>();
        SeedNewData.ParamsBean paramsBean = new SeedNewData.ParamsBean();
        paramsBean.setUser_id("");
        paramsBean.setProfile_picture("");
        paramsBean.setNickname("");
        paramsBean.setGroupname(groupName);
        list.add(paramsBean);
        data.setParams(list);
        String sendData = new Gson().toJson(data);
        MyWebSocket.send(sendData);
    }


    /**
     * Listener for each show's socket; as an inner class it reads and writes the dialog's fields
     * directly.
     */
    private final class EchoWebSocketListener extends WebSocketListener {
        String seedData = "";

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // Each new opening replaces the socket an earlier show left in MyWebSocket.
            MyWebSocket = webSocket;
            super.onOpen(webSocket, response);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // Failure only logs; MyWebSocket keeps its earlier value, which is null on a first
            // show.
            super.onFailure(webSocket, t, response);
            Log.e("16008", "onOpen9999999999: " + t.toString());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            Log.e("16008", "onMessage000009999: " + text);
            // Only texts containing this marker are handled; any other message is logged and
            // ignored. The text is parsed into TheResultData, whose data field is used as the
            // group name.
            if (text.contains("获取成功")) {
                TheResultData resultData = new Gson().fromJson(text, TheResultData.class);
                ShareUtils.putString(context, "groupname", resultData.getData());
                // Same link as in getGropuName, built from the group name in the reply.
                final String url = h5 + "?groupname=" + resultData.getData() + "&grade_id=" + grade_id + "&knowledge_id=" + mKnowledgeId + "&subject_id=" + subject_id + "&edition_id=" + edition_id;
                if (tag.equals("child")) {
                    ShareUtils.putBoolean(context, "isChild", true);
                    ShareUtils.putBoolean(context, "isNoChild", false);
                } else if (tag.equals("nochild")) {
                    ShareUtils.putBoolean(context, "isNoChild", true);
                    ShareUtils.putBoolean(context, "isChild", false);
                }
                Log.e("16008", "onMessage00000999922222: " + text);
                // Sends the name back over the socket before the share starts.
                getSeedStr2(resultData.getData());
                Log.e("16008", "onMessage0000099993333333: " + text);
                // Any text that passed the outer check also contains this shorter string, so the
                // share step runs for every handled message.
                if (text.contains("成功")) {
                    Log.e("16008", "onMessage0000099991444444444: " + text);

                    Bitmap bmp = BitmapFactory.decodeResource(App.getContext().getResources(), R.drawable.fenxiangzhuanyong);
                    Glide.with(context).asBitmap().load(WxShareUtils.changeColor(bmp)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Log.e("777111", "onResourceReady111: " + url);
                            // Shares with a fixed title and an empty description rather than title
                            // and infor.
                            WxShareUtils.shareWeb(context, "YOUR_WECHAT_APP_ID", url, "学霸相逢，不服来战！", "", resource);
                            // cancel drops the connection at once; dismiss then runs onStop, which
                            // also closes showSocket.
                            webSocket.cancel();
                            dismiss();
                        }
                    });
                }
            }
        }
    }
}
