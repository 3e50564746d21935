/*
 * Shows the signed-in user's profile page. It requests the user's data from the server when the
 * view is set up, each time the fragment is shown again and on every resume, then fills the
 * labels, two progress bars and the avatar, and keeps the returned page links in fields. One
 * onClick handles every tappable view. When the stored "mission_isNotBuy" flag is true, it sends
 * everything except the personal-data targets to MyVipActivity; otherwise each view opens its own
 * screen, mostly H5Activity with a stored link plus the saved token. A new avatar is picked from
 * the gallery, its file path resolved, the file uploaded as multipart, and the returned server
 * path then bound to the profile.
 */
package com.example.aiinformation.fragments.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.bean.ErrorResponse;
import com.example.aiinformation.bean.GiftTagBean;
import com.example.aiinformation.bean.MyUserDataBean;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.bean.UpDataBean;
import com.example.aiinformation.bean.UploadimgBean;
import com.example.aiinformation.ui.AboutActivity;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.ui.MyVipActivity;
import com.example.aiinformation.ui.RegisterActivity;
import com.example.aiinformation.ui.TjhyActivity;
import com.example.aiinformation.ui.personal_centers.MyQianBaoActivity;
import com.example.aiinformation.ui.personal_centers.PersonalDataActivity;
import com.example.aiinformation.utils.ShareUtils;
import com.wega.library.loadingDialog.LoadingDialog;
import com.ycbjie.ycupdatelib.UpdateFragment;

import butterknife.BindView;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The fragment is the single click listener for all tappable views in its layout. The BindView
 * fields are filled from the layout ids, and initWidget and initView use them directly, so binding
 * must already have happened.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.load)
    RelativeLayout load;
    @BindView(R.id.loading)
    RelativeLayout loading;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.address)
    LinearLayout address;
    @BindView(R.id.order)
    LinearLayout order;
    @BindView(R.id.course)
    LinearLayout course;
    @BindView(R.id.medal)
    LinearLayout medal;
    @BindView(R.id.system_setup)
    RelativeLayout system_setup;
    @BindView(R.id.personal_center)
    RelativeLayout personal_center;
    @BindView(R.id.help)
    RelativeLayout help;
    @BindView(R.id.recommend)
    RelativeLayout recommend;
    @BindView(R.id.toUsers)
    RelativeLayout toUsers;
    @BindView(R.id.toCat)
    LinearLayout toCat;
    @BindView(R.id.iv_pet)
    ImageView ivPet;
    @BindView(R.id.noPet)
    LinearLayout noPet;
    @BindView(R.id.havePet)
    RelativeLayout havePet;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.essence)
    TextView essence;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.collect)
    TextView collect;
    @BindView(R.id.icon)
    CircleImageView icon;
    @BindView(R.id.load2)
    RelativeLayout load2;
    @BindView(R.id.loading2)
    RelativeLayout loading2;
    @BindView(R.id.vipLv)
    TextView vipLv;
    @BindView(R.id.integral2)
    TextView integral2;
    @BindView(R.id.userInfor)
    CardView userInfor;
    @BindView(R.id.userInfor5)
    CardView userInfor5;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.my_vip_lv)
    TextView my_vip_lv;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.qianbao)
    RelativeLayout qianbao;
    @BindView(R.id.ll_note)
    LinearLayout ll_note;
    @BindView(R.id.ll_wrong)
    LinearLayout ll_wrong;
    @BindView(R.id.ll_collect)
    LinearLayout ll_collect;
    @BindView(R.id.iv_vip_xufei)
    ImageView iv_vip_xufei;
    @BindView(R.id.iv_guanggao)
    ImageView iv_guanggao;
    /**
     * Observers that each progress bar's one-shot pre-draw listener was added to; they are
     * reassigned on every initLoad or initLoad2 call.
     */
    ViewTreeObserver vto;
    ViewTreeObserver vto2;

    /**
     * Balance text from the latest user-data response. It is null until the first response arrives
     * and is passed to the wallet screen as the "price" extra.
     */
    String price;
    /**
     * Latest full user-data response. It stays null until the first successful fetch, which is why
     * the click cases that read it check for null first.
     */
    MyUserDataBean data;

    /**
     * Created in initWidget. subcommeit shows it before an upload, and the upload callbacks cancel
     * it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Page links copied from each user-data response. onClick appends a token query to them before
     * opening H5Activity. They are null until the first response.
     */
    private String notes_url;
    private String wrong_question_url;
    private String collection_url;
    private String address_url;
    private String order_url;
    private String course_url;
    private String medal_url;
    private String share_url;

    /**
     * Server-side path of the last uploaded avatar, taken from the upload response and sent to
     * bind_pro_pic.
     */
    private String filepath = "";


    /**
     * Starts the first data request, then wires the wallet row and builds the loading dialog,
     * which the back key can cancel but an outside touch cannot. The dialog exists before any
     * avatar upload can start, because uploads only follow a click.
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        getData();
        qianbao.setOnClickListener(this);

        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);

        initView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible again, not when it is hidden.
        if (!hidden) {
            getData();
        }
    }

    /**
     * Registers this fragment for every clickable view except qianbao, which initWidget registers.
     * A view not registered here or there never reaches onClick.
     */
    public void initView() {
        address.setOnClickListener(this);
        order.setOnClickListener(this);
        course.setOnClickListener(this);
        medal.setOnClickListener(this);
        system_setup.setOnClickListener(this);
        personal_center.setOnClickListener(this);
        help.setOnClickListener(this);
        recommend.setOnClickListener(this);
        toUsers.setOnClickListener(this);
        noPet.setOnClickListener(this);
        havePet.setOnClickListener(this);
        toCat.setOnClickListener(this);
        userInfor5.setOnClickListener(this);
        userInfor.setOnClickListener(this);
        ll_collect.setOnClickListener(this);
        ll_note.setOnClickListener(this);
        ll_wrong.setOnClickListener(this);
        iv_vip_xufei.setOnClickListener(this);
        icon.setOnClickListener(this);
        iv_guanggao.setOnClickListener(this);
    }

    @Override
    public void onResume() {//启动fragment后  执行的方法
        super.onResume();
        // Because initWidget, onHiddenChanged and onResume all call getData, several requests can
        // be in flight at once. Each response overwrites the same fields and views.
        getData();
    }

    boolean isHavePet = false;

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread, so the
     * callbacks can touch views directly.
     */
    public void getData() {
        RetrofitFactory.getInstance().create(MyAPI.class).myUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyUserDataBean>() {
                    @Override
                    public void onNext(MyUserDataBean myUserDataBean) {
                        super.onNext(myUserDataBean);

                        Log.e("pk", "onNext: 88");
                        data = myUserDataBean;

                        // A pet value of 1 switches the layout to the pet view; 0 or any other
                        // value leaves it as it is. A later 0 does not switch the layout back.
                        if (myUserDataBean.getData().getPet() == 0) {

                        } else if (myUserDataBean.getData().getPet() == 1) {
                            havePet();
                        }
                        name.setText(myUserDataBean.getData().getUser_name());
                        // The same level number appears three times: "Lv.3" here, "VIP3" and "L3"
                        // below. The integral appears as "40/100".
                        level.setText("Lv." + myUserDataBean.getData().getUser_data().getLevel());
                        integral.setText(myUserDataBean.getData().getUser_data().getIntegral() + "/100");
                        // The integral also sets the length of both progress bars. See initLoad
                        // for the arithmetic.
                        initLoad(myUserDataBean.getData().getUser_data().getIntegral());
                        name2.setText(myUserDataBean.getData().getUser_name());
                        vipLv.setText("VIP" + myUserDataBean.getData().getUser_data().getLevel());
                        my_vip_lv.setText("L" + myUserDataBean.getData().getUser_data().getLevel());
                        initLoad2(myUserDataBean.getData().getUser_data().getIntegral());
                        integral2.setText(myUserDataBean.getData().getUser_data().getIntegral() + "/100");
                        // The balance arrives as text, so it is shown and stored without any
                        // number formatting.
                        price = myUserDataBean.getData().getUser_data().getBalance();
                        tvPrice.setText("￥ " + price);

                        // Concatenating with "" turns each value into a String, so setText gets
                        // text rather than an int, which TextView would treat as a resource id.
                        essence.setText("" + myUserDataBean.getData().getUser_data().getBriefing());
                        note.setText("" + myUserDataBean.getData().getNotenum());
                        error.setText("" + myUserDataBean.getData().getWrongnum());
                        collect.setText("" + myUserDataBean.getData().getCollectnum());
                        Glide.with(getContext()).load(myUserDataBean.getData().getProfile_picture()).into(icon);

                        // These links stay in fields because onClick builds its URLs from them
                        // later, after this callback has returned.
                        notes_url = myUserDataBean.getData().getNotes_url();
                        wrong_question_url = myUserDataBean.getData().getWrong_question_url();
                        collection_url = myUserDataBean.getData().getCollection_url();
                        address_url = myUserDataBean.getData().getAddress_url();
                        order_url = myUserDataBean.getData().getOrder_url();
                        course_url = myUserDataBean.getData().getCourse_url();
                        medal_url = myUserDataBean.getData().getMedal_url();
                        share_url = myUserDataBean.getData().getShare_url();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("8881122", "onError: "+e.toString());
                        // Only ResultException errors are acted on, and only while the fragment is
                        // attached, since getActivity() is needed for the toast and the intent.
                        // Code 406 leads to the VIP page, code 407 to RegisterActivity, and any
                        // other error is only logged here.
                        if (e instanceof ResultException && getActivity() != null) {
                            ResultException resultException = (ResultException) e;
                            if (resultException.getCode() == 406) {
                                Log.e("857857", "onError: "+resultException.getCode());
                                Toast.makeText(getActivity(), "VIP已到期,请及时续费", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), MyVipActivity.class);
                                getActivity().startActivity(intent);
                            } else if (resultException.getCode() == 407) {
                                Log.e("857857", "onError: "+resultException.getCode());
                                Toast.makeText(getActivity(), "你的账号已在其他设备登陆,该设备已下线", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                                getActivity().startActivity(intent);
                            }
                        }
                    }
                });

    }

    /**
     * Loads the cat image and swaps the no-pet container for the pet container. It is called from
     * the data response and after getPet succeeds.
     */
    public void havePet() {
        Glide.with(this)
                .load(R.mipmap.cat)
                .into(ivPet);
        noPet.setVisibility(View.GONE);
        havePet.setVisibility(View.VISIBLE);

    }

    /**
     * 按积分设置加载条长度
     * @param number 积分(0-100)
     */
    public void initLoad(int number) {
        // A listener is used because the bar's measured width is not known until layout; onPreDraw
        // runs after measuring. Example: a width of 350 gives i = 350 / 100 = 3 (the integer
        // division drops the other 50), so number 40 gives a right margin of (100 - 40) * 3 = 180.
        // A number above 100 gives a negative margin.
        vto = load.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            //渲染执行
            @Override
            public boolean onPreDraw() {
                int i = load.getMeasuredWidth() / 100;//百分之一总长
                int margin = (100 - number) * i;//加载条 剩余长度
                margin(loading, 0, 0, margin, 0);
                // The listener removes itself, so each call adjusts the bar once on the next draw.
                // Returning true lets that frame draw.
                load.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    /**
     * Same as initLoad, but for the second bar pair, load2 and loading2.
     */
    public void initLoad2(int number) {
        vto2 = load2.getViewTreeObserver();
        vto2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            //渲染执行
            @Override
            public boolean onPreDraw() {
                int i = load2.getMeasuredWidth() / 100;//百分之一总长
                int margin = (100 - number) * i;//加载条 剩余长度
                margin(loading2, 0, 0, margin, 0);
                load2.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    /**
     * 设置控件边距
     *
     * @param v      控件
     * @param left   左
     * @param top    顶部
     * @param right  右
     * @param bottom 底部
     */
    public void margin(View v, int left, int top, int right, int bottom) {
        // The margins change only when the view's layout params support margins; otherwise nothing
        // happens. requestLayout makes the new right margin take effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(left, top, right, bottom);
            v.requestLayout();
        }
    }

    @Override
    public void onClick(View v) {
        Log.e("1609", "onClick: ");
        // The flag defaults to true when it was never stored. In that case the personal-center
        // row, toUsers and the avatar open personal data, and every other view opens the VIP page.
        if (ShareUtils.getBoolean(getActivity(), "mission_isNotBuy", true)) {
            if (v.getId() == R.id.personal_center || v.getId() == R.id.toUsers || v.getId() == R.id.icon) {
                Log.e("1609", "onClick: ");
                Intent intent = new Intent(getActivity(), PersonalDataActivity.class);
                getActivity().startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), MyVipActivity.class);
                getActivity().startActivity(intent);
            }
        } else {

            switch (v.getId()) {
                case R.id.iv_vip_xufei://续费
                    Intent intent1 = new Intent(getActivity(), MyVipActivity.class);
                    getActivity().startActivity(intent1);
                    break;
                case R.id.ll_note://知识笔记
                    Log.e("url", "notes_url: " + notes_url);
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    // The URL is the stored link, then "?accessUserToken$", then the saved token,
                    // which is empty if none is stored.
                    intent.putExtra("h5_url", notes_url + "?accessUserToken$" + ShareUtils.getString(getActivity(), "token", ""));
                    getActivity().startActivity(intent);
                    break;
                case R.id.ll_wrong://我的错题
                    // wrongUrl is only logged. The URL given to H5Activity is built separately: it
                    // adds the token and reads the grade from "mission_allGrade_id".
                    String wrongUrl = wrong_question_url +
                            "&subjectid$" + ShareUtils.getString(getActivity(), "mission_subject_id", "") +
                            "&gradeid$" + ShareUtils.getString(getActivity(), "mission_gradeId", "");
                    Log.e("url", "wrong_question_url: " + wrongUrl);
                    Log.e("9876", "onClick: " + wrong_question_url);
                    Intent intent2 = new Intent(getActivity(), H5Activity.class);
                    intent2.putExtra("h5_url", wrong_question_url + "?accessUserToken$" + ShareUtils.getString(getActivity(), "token", "") +
                            "&subjectid$" + ShareUtils.getString(getActivity(), "mission_subject_id", "") +
                            "&gradeid$" + ShareUtils.getString(getActivity(), "mission_allGrade_id", ""));
                    Log.e("url11", "onClick: " + wrong_question_url +
                            "&subjectid$" + ShareUtils.getString(getActivity(), "mission_subject_id", "") +
                            "&gradeid$" + ShareUtils.getString(getActivity(), "mission_allGrade_id", ""));
                    getActivity().startActivity(intent2);
                    break;
                case R.id.ll_collect://我的收藏
                    Intent intent3 = new Intent(getActivity(), H5Activity.class);
                    Log.e("url", "collection_url: " + collection_url);
                    intent3.putExtra("h5_url", collection_url + "?accessUserToken$" + ShareUtils.getString(getActivity(), "token", ""));
                    // The collection, address, order, medal, course and agreement pages get the
                    // extra tag = 1. The notes, wrong-question and cat pages are opened without
                    // it.
                    intent3.putExtra("tag", 1);
                    getActivity().startActivity(intent3);
                    break;
                case R.id.qianbao://我的钱包
                    Intent intent4 = new Intent(getActivity(), MyQianBaoActivity.class);
                    // Passes the last balance text. It is null if the user taps before the first
                    // response.
                    intent4.putExtra("price", price);
                    getActivity().startActivity(intent4);
                    break;
                // The ad image and the recommend row both go to tuojian, and both need data for
                // the recommend link.
                case R.id.iv_guanggao://广告
                    if (data != null) {
                        tuojian();//推荐分享
                    }
                    break;
                case R.id.address://收货地址
                    Intent intent6 = new Intent(getActivity(), H5Activity.class);
                    Log.e("address_url", "address_url: " + address_url);
                    intent6.putExtra("h5_url", address_url + "?accessUserToken$" + ShareUtils.getString(getActivity(), "token", ""));
                    intent6.putExtra("tag", 1);
                    getActivity().startActivity(intent6);
                    break;
                case R.id.noPet:
                    if (data != null) {
                        // Asks the server for a pet. data must be present because getPet reads the
                        // cat link from it.
                        getPet();
                    }
                    break;
                case R.id.toUsers:
                    Intent toUsers = new Intent(getActivity(), PersonalDataActivity.class);
                    getActivity().startActivity(toUsers);
                    break;
                case R.id.toCat:
                    // toCat, havePet and userInfor5 share this logic. They open the cat page only
                    // when pet is 1, and append "?token=" with the saved token instead of the
                    // accessUserToken$ form.
                    if (data != null) {
                        int isPet = data.getData().getPet();
                        if (isPet == 1) {
                            String url = data.getData().getCat_url()+"?token="+ShareUtils.getString(getContext(), "token", "");
                            Intent intent8 = new Intent(getActivity(), H5Activity.class);
                            intent8.putExtra("h5_url", url);
                            getActivity().startActivity(intent8);
                        }
                    }
                    break;
                case R.id.havePet://进入小窝
                    if (data != null) {
                        int isPet = data.getData().getPet();
                        if (isPet == 1) {
                            String url = data.getData().getCat_url()+"?token="+ShareUtils.getString(getContext(), "token", "");
                            Intent intent8 = new Intent(getActivity(), H5Activity.class);
                            intent8.putExtra("h5_url", url);
                            getActivity().startActivity(intent8);
                        }
                    }
                    break;
                case R.id.order://订单
                    Intent intent9 = new Intent(getActivity(), H5Activity.class);
                    Log.e("order_url", "order_url: " + order_url);
                    intent9.putExtra("h5_url", order_url + "?accessUserToken$" + ShareUtils.getString(getActivity(), "token", ""));
                    intent9.putExtra("tag", 1);
                    getActivity().startActivity(intent9);
                    break;
                case R.id.medal://奖章
                    Intent intent10 = new Intent(getActivity(), H5Activity.class);
                    Log.e("medal_url", "medal_url: " + medal_url);
                    intent10.putExtra("h5_url", medal_url + "?accessUserToken$" + ShareUtils.getString(getActivity(), "token", ""));
                    intent10.putExtra("tag", 1);
                    getActivity().startActivity(intent10);
                    break;
                case R.id.course://课程
                    Intent intent11 = new Intent(getActivity(), H5Activity.class);
                    Log.e("course_url", "course_url: " + course_url);
                    intent11.putExtra("h5_url", course_url + "?accessUserToken$" + ShareUtils.getString(getActivity(), "token", ""));
                    intent11.putExtra("tag", 1);
                    getActivity().startActivity(intent11);
                    break;
                case R.id.system_setup://系统设置
                    Intent intent12 = new Intent(getActivity(), AboutActivity.class);
                    getActivity().startActivity(intent12);
                    break;
                case R.id.personal_center://个人中心
                    Intent toUsers1 = new Intent(getActivity(), PersonalDataActivity.class);
                    getActivity().startActivity(toUsers1);
                    break;
                case R.id.help://协议
                    if (data != null) {
                        Intent intent2_2 = new Intent(getActivity(), H5Activity.class);
                        intent2_2.putExtra("h5_url", data.getData().getAgreement_url());
                        intent2_2.putExtra("tag", 1);
                        Log.e("bangzhu", "onClick: " + data.getData().getAgreement_url());
                        getActivity().startActivity(intent2_2);
                    }
                    break;
                case R.id.recommend://推荐好友
                    if (data != null) {
                        tuojian();
                    }
                    break;
                //上传头像
                case R.id.icon:
                    // In this branch the avatar opens the gallery. In the flag-true branch the
                    // same view opens personal data instead.
                    goPhotoAlbum();
                    break;
                case R.id.userInfor:
                    Intent intent7 = new Intent(getActivity(), MyVipActivity.class);
                    getActivity().startActivity(intent7);
                    break;
                case R.id.userInfor5:
                    if (data != null) {
                        int isPet = data.getData().getPet();
                        if (isPet == 1) {
                            String url = data.getData().getCat_url()+"?token="+ShareUtils.getString(getContext(), "token", "");
                            Intent intent8 = new Intent(getActivity(), H5Activity.class);
                            intent8.putExtra("h5_url", url);
                            getActivity().startActivity(intent8);
                        }
                    }
                    break;
            }

        }

    }

    private void goPhotoAlbum() { // 打开相册选取照片
        // Request code 2 must match the check in onActivityResult, or the picked image is ignored.
        Intent target = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(target, 2);
    }

    /**
     * @case 跳转
     */
    public void getPet() {

        // Requests the gift tag "2". On success it saves the returned token through App.saveToken,
        // switches to the pet view, opens the cat page with that new token, and shows the server
        // message. It reads data without a null check, so callers must ensure data is present.
        RetrofitFactory.getInstance().create(MyAPI.class).getGiftTag("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GiftTagBean>() {
                    @Override
                    public void onNext(GiftTagBean giftTagBean) {
                        super.onNext(giftTagBean);
                        App.saveToken(giftTagBean.getAccessUserToken());
                        String accessUserToken = giftTagBean.getAccessUserToken();
                        String cat_url = data.getData().getCat_url();
                        havePet();
                        String url = cat_url+"?token="+accessUserToken;
                        Intent intent8 = new Intent(getActivity(), H5Activity.class);
                        intent8.putExtra("h5_url", url);
                        getActivity().startActivity(intent8);
                        Toast.makeText(getContext(), "" + giftTagBean.getMsg(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("8881122", "onError: "+e.toString());
                    }
                });

    }


    private int getVersionCode() {
        PackageManager pm = getContext().getPackageManager();
        PackageInfo packageInfo;
        // Stays 0 when the package lookup fails, so any server version code above 0 counts as
        // newer.
        int versionCode = 0;
        try {
            packageInfo = pm.getPackageInfo(getContext().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * code holds the installed version for the comparison in upData, and apkName the file name
     * handed to the updater.
     */
    String apkName;
    int code;

    public void upData() {
        // Reads the installed version first, because onNext compares against it.
        code = getVersionCode();
        RetrofitFactory.getInstance().create(MyAPI.class).updata(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("777111", "onNext: " + e.toString());
                    }

                    @Override
                    public void onNext(UpDataBean upDataBean) {
                        Log.e("777999", "onNext012: " + upDataBean.getData().getVer_code());
                        // The server's version code arrives as text and is parsed as an int before
                        // the comparison. An equal or lower value shows the "already latest"
                        // toast.
                        if (Integer.parseInt(upDataBean.getData().getVer_code()) > code) {
                            String content = upDataBean.getData().getContent();
                            String download_url = upDataBean.getData().getDownload_url();
                            // A number from 0 to 100 is appended to the name. Example: ver_no
                            // "1.2", ver_id 5 and a random 37 give "apk1.2537".
                            int suijishu = (int) (Math.random() * 101);
                            apkName = "apk" + upDataBean.getData().getVer_no() + upDataBean.getData().getVer_id() + suijishu;
                            UpdateFragment.showFragment(getActivity(), false, download_url,
                                    apkName, content, "com.example.aiinformation");
                        } else {
                            Toast.makeText(getContext(), "已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void tuojian() {
        // The link is the recommend URL, then "?recommender=", then the stored user id, or -1 if
        // none is stored. Example: id 42 gives ".../?recommender=42". data must not be null.
        String url = data.getData().getRecommend_url() + "?recommender=" + ShareUtils.getSInt(getContext(), "user_id", -1);//拼接链接
        Intent intent = new Intent(getActivity(), TjhyActivity.class);
        intent.putExtra("url", url);
        getActivity().startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        // The layout that holds every view bound above.
        return R.layout.fragment_my;
    }

    /**
     * 相册选取照片后的返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Handles only the gallery request (code 2) when a picture was chosen. The parameter data
        // here is the result Intent and hides the data field. super is always called afterwards.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Queries the MediaStore DATA column to turn the content Uri into a file path, which
            // the multipart upload needs.
            Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
            // Moves to the first row and reads the path only from that row.
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            subcommeit(picturePath);

            // The cursor closes right after subcommeit returns, because subcommeit only starts an
            // asynchronous request.
            cursor.close();
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    private void subcommeit(String path) { // 提交信息
        // A null or empty path returns before the dialog is shown, so no upload or cancel follows.
        if (path == null || path.length() == 0) {
            return;
        } else {
            loadingDialog.loading();
        }
        Log.i("path", "path======" + path);
        File file = new File(path);
        // Wraps the file as the multipart part "file", using the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);


        RetrofitFactory.getInstance().create(VipAPI.class).uploadimg(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UploadimgBean>() {
                    @Override
                    public void onNext(UploadimgBean uploadimgBean) {
                        super.onNext(uploadimgBean);
                        // Only code 1 with data proceeds. The avatar is shown from the local path
                        // at once, before the server binding finishes.
                        if (uploadimgBean.getCode() == 1 && uploadimgBean.getData() != null) {
                            filepath = uploadimgBean.getData().getFilepath();
                            Log.e("getFilepath", "" + filepath);

                            Glide.with(getActivity())
                                    .load(path)
                                    .into(icon);

                            // A second request links the uploaded server path to the profile. The
                            // dialog closes when this returns code 1 or fails.
                            RetrofitFactory.getInstance().create(VipAPI.class).bind_pro_pic(filepath)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new BaseSubscriber<ErrorResponse>() {
                                        @Override
                                        public void onNext(ErrorResponse errorResponse) {
                                            super.onNext(errorResponse);
                                            if (errorResponse.getCode() == 1) {
                                                loadingDialog.cancel();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            loadingDialog.cancel();
                                        }
                                    });


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("头像上传", "头像上传请求失败");
                        loadingDialog.cancel();
                        Log.e("getFilepath", "" + e.getMessage());
                    }
                });

    }
}
