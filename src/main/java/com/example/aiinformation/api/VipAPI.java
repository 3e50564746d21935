/*
 * A Retrofit service interface: each method maps to one path under v1/. Each request sends no body
 * (the GETs), URL-encoded form fields, or a single multipart part. Most methods return an
 * Observable, which sends the request only when subscribed and delivers the parsed bean or an
 * error. pay_vip_zfb and pay_vip_wx return a Call instead, which sends nothing until execute() or
 * enqueue() is called. Paths are relative, so the host comes from the Retrofit instance that
 * creates this interface.
 */
package com.example.aiinformation.api;

import com.example.aiinformation.bean.AddressListBean;
import com.example.aiinformation.bean.ErrorResponse;
import com.example.aiinformation.bean.GetGradePicBean;
import com.example.aiinformation.bean.GetTiaoYueBean;
import com.example.aiinformation.bean.GetVideoIdBean;
import com.example.aiinformation.bean.GetVipStatus;
import com.example.aiinformation.bean.InitQuesJudgeBean;
import com.example.aiinformation.bean.InitTestBean;
import com.example.aiinformation.bean.KquestionBean;
import com.example.aiinformation.bean.NotesDetailBean;
import com.example.aiinformation.bean.NotesListBean;
import com.example.aiinformation.bean.OrderBean;
import com.example.aiinformation.bean.PayBean;
import com.example.aiinformation.bean.PkRemGroup;
import com.example.aiinformation.bean.PkStartBean;
import com.example.aiinformation.bean.QuestionDetailBean;
import com.example.aiinformation.bean.RegisterBean;
import com.example.aiinformation.bean.SubjectCollectBean;
import com.example.aiinformation.bean.TxListBean;
import com.example.aiinformation.bean.UpdateBean;
import com.example.aiinformation.bean.UploadimgBean;
import com.example.aiinformation.bean.WeixinBean;
import com.example.aiinformation.bean.ZfbBean;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * VIP, purchase, notes, collections and WeChat account calls. The paths are named after the
 * methods ("v1/<method name>").
 */
public interface VipAPI {

    /**
     * Parameterless GETs like this send no fields, so nothing in the arguments tells the server
     * which user is asking.
     */
    @GET("v1/get_tiao_yue")
    Observable<GetTiaoYueBean> get_tiao_yue();

    @GET("v1/addresslist")
    Observable<AddressListBean> addresslist();

    /**
     * Both fields are sent as text. The answer type UpdateBean is shared with question_notes.
     */
    @FormUrlEncoded
    @POST("v1/question_collect")
    Observable<UpdateBean> question_collect(@Field("type") String type,
                                            @Field("question_id") String question_id);

    /**
     * subject_id is an int here but a String in get_grade_pic, order, code_buy, free_buy and
     * init_test. Retrofit writes either as form text, so the same value reaches the server.
     */
    @FormUrlEncoded
    @POST("v1/subjectcollect")
    Observable<SubjectCollectBean> subjectcollect(@Field("subject_id") int subject_id);

    @GET("v1/noteslist")
    Observable<NotesListBean> noteslist();

    @FormUrlEncoded
    @POST("v1/notesdetail")
    Observable<NotesDetailBean> notesdetail(@Field("n_id") int n_id);

    /**
     * notes is one form field, so the whole note text goes in a single value; the form encoding
     * escapes any special characters.
     */
    @FormUrlEncoded
    @POST("v1/question_notes")
    Observable<UpdateBean> question_notes(@Field("question_id") String question_id,
                                          @Field("notes") String notes);

    @GET("v1/get_vip_status")
    Observable<GetVipStatus> get_vip_status();

    @FormUrlEncoded
    @POST("v1/get_grade_pic")
    Observable<GetGradePicBean> get_grade_pic(@Field("subject_id") String subject_id);

    /**
     * Sends grade_id then subject_id. code_buy and free_buy use the same two keys.
     */
    @FormUrlEncoded
    @POST("v1/order")
    Observable<OrderBean> order(@Field("grade_id") String grade_id,
                                @Field("subject_id") String subject_id);

    /**
     * number and password are ordinary form fields, sent next to the two ids. This PayBean is the
     * one imported from com.example.aiinformation.bean, not the player package's class of the same
     * name.
     */
    @FormUrlEncoded
    @POST("v1/code_buy")
    Observable<PayBean> code_buy(@Field("number") String number,
                                 @Field("password") String password,
                                 @Field("grade_id") String grade_id,
                                 @Field("subject_id") String subject_id);

    @FormUrlEncoded
    @POST("v1/free_buy")
    Observable<PayBean> free_buy(@Field("grade_id") String grade_id,
                                 @Field("subject_id") String subject_id);

    /**
     * Returns a Call, so the request goes out only when the caller runs execute() (blocking) or
     * enqueue() (callback). Both ordersn and type are sent as text.
     */
    @FormUrlEncoded
    @POST("v1/pay_vip_zfb")
    Call<ZfbBean> pay_vip_zfb(@Field("ordersn") String ordersn,
                              @Field("type") String type);

    /**
     * The same Call shape and form keys as pay_vip_zfb, with the answer parsed into WeixinBean.
     */
    @FormUrlEncoded
    @POST("v1/pay_vip_wx")
    Call<WeixinBean> pay_vip_wx(@Field("ordersn") String ordersn,
                                @Field("type") String type);

    /**
     * Sends one string key, knowledge_basic_id, and parses the answer into GetVideoIdBean.
     */
    @FormUrlEncoded
    @POST("v1/get_video_id")
    Observable<GetVideoIdBean> get_video_id(@Field("knowledge_basic_id") String knowledge_basic_id);

    /**
     * The arguments come in the order subject_id, grade_id, the reverse of order, code_buy and
     * free_buy, so check the order at each call site.
     */
    @FormUrlEncoded
    @POST("v1/init_test")
    Observable<InitTestBean> init_test(@Field("subject_id") String subject_id,
                                       @Field("grade_id") String grade_id);

    /**
     * answers is one string, so several answers must be joined into it by the caller. kquse_judge
     * takes the same two keys and returns the same InitQuesJudgeBean.
     */
    @FormUrlEncoded
    @POST("v1/init_ques_judge")
    Observable<InitQuesJudgeBean> init_ques_judge(@Field("q_group_id") String q_group_id,
                                                  @Field("answers") String answers);

    /**
     * question_id is an int here but a String in question_collect and question_notes.
     */
    @FormUrlEncoded
    @POST("v1/questiondetail")
    Observable<QuestionDetailBean> questiondetail(@Field("question_id") int question_id);

    @FormUrlEncoded
    @POST("v1/kquestion")
    Observable<KquestionBean> kquestion(@Field("knowledge_id") String knowledge_id);

    @FormUrlEncoded
    @POST("v1/kquse_judge")
    Observable<InitQuesJudgeBean> kquse_judge(@Field("q_group_id") String q_group_id,
                                              @Field("answers") String answers);

    /**
     * Sends openid, telephone and code as form fields. The answer parses into RegisterBean, like
     * WX_login.
     */
    @FormUrlEncoded
    @POST("v1/wechat_login2")
    Observable<RegisterBean> wechat_login2(@Field("openid") String openid,
                                           @Field("telephone") String telephone,
                                           @Field("code") String code);

    /**
     * user_info is a single text field, so any structured user data must be serialised into one
     * string before the call.
     */
    @FormUrlEncoded
    @POST("v1/WX_login")
    Observable<RegisterBean> WX_login(@Field("user_info") String user_info);

    /**
     * The answer parses into the ErrorResponse imported from com.example.aiinformation.bean, not
     * the player package's class of that name; bind_pro_pic uses the same type.
     */
    @FormUrlEncoded
    @POST("v1/bind_wechat")
    Observable<ErrorResponse> bind_wechat(@Field("openid") String openid,
                                          @Field("nickname") String nickname,
                                          @Field("unionid") String unionid);

    @GET("v1/tx_list")
    Observable<TxListBean> tx_list();

    /**
     * Takes exactly one ready-made part, which carries its own form name, file name and body. The
     * caller builds it, for example with MultipartBody.Part.createFormData.
     */
    @Multipart
    @POST("v1/uploadimg")
    Observable<UploadimgBean> uploadimg(@Part MultipartBody.Part file);

    /**
     * Only the filepath string is sent, with no file content; the upload itself goes through
     * uploadimg.
     */
    @FormUrlEncoded
    @POST("v1/bind_pro_pic")
    Observable<ErrorResponse> bind_pro_pic(@Field("filepath") String filepath);

    /**
     * pk_start and pk_rem_group take no arguments, so each sends a bare GET to its path.
     */
    @GET("v1/pk_start")
    Observable<PkStartBean> pk_start();

    @GET("v1/pk_rem_group")
    Observable<PkRemGroup> pk_rem_group();
}
