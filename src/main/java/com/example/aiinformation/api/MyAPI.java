/*
 * Declares the HTTP contract for the app's backend: each method maps one call to a relative path,
 * a verb and named parameters, and Retrofit generates the implementation from these annotations
 * when a factory such as RetrofitFactory calls create on this interface. GET and DELETE methods
 * put their arguments in the URL query string, while methods marked @FormUrlEncoded send theirs as
 * form fields in a POST body. Most methods return an RxJava 1 Observable, so no request is sent
 * until something subscribes; the two app_payment methods return a Call that the caller runs
 * itself. Each response body is parsed into the declared bean by the converter on the Retrofit
 * instance.
 */
package com.example.aiinformation.api;

import com.example.aiinformation.aliyunplayer.bean.AIBannerBean;
import com.example.aiinformation.aliyunplayer.bean.BaoMingBean;
import com.example.aiinformation.aliyunplayer.bean.BrowsingHistoryBean;
import com.example.aiinformation.aliyunplayer.bean.CareBean;
import com.example.aiinformation.aliyunplayer.bean.CommentBean;
import com.example.aiinformation.aliyunplayer.bean.ErrorResponse;
import com.example.aiinformation.aliyunplayer.bean.OrderConfirmBean;
import com.example.aiinformation.aliyunplayer.bean.PosterBean;
import com.example.aiinformation.aliyunplayer.bean.PutCommentBean;
import com.example.aiinformation.aliyunplayer.bean.SCBean;
import com.example.aiinformation.aliyunplayer.bean.ShareBean;
import com.example.aiinformation.aliyunplayer.bean.UpDataOrderBean;
import com.example.aiinformation.aliyunplayer.bean.VideoInforBean;
import com.example.aiinformation.aliyunplayer.bean.VideoRcInForBean;
import com.example.aiinformation.bean.AIPagerDataBean;
import com.example.aiinformation.bean.AIRecommendData;
import com.example.aiinformation.bean.AllAreaBean;
import com.example.aiinformation.bean.AllCountBean;
import com.example.aiinformation.bean.AlreadyRegisterBean;
import com.example.aiinformation.bean.AwardBean;
import com.example.aiinformation.bean.BangBean;
import com.example.aiinformation.bean.BindNewPhone;
import com.example.aiinformation.bean.CommitMedalBean;
import com.example.aiinformation.bean.CommitMyData;
import com.example.aiinformation.bean.CommitUserSimpleInforBean;
import com.example.aiinformation.bean.CourseTabBean;
import com.example.aiinformation.bean.DeleteTableBean;
import com.example.aiinformation.bean.FamilyEducationBean;
import com.example.aiinformation.bean.GiftTagBean;
import com.example.aiinformation.bean.GropNameBean;
import com.example.aiinformation.bean.InitTaskBean;
import com.example.aiinformation.bean.InterestToFamilyBean;
import com.example.aiinformation.bean.Interestbean;
import com.example.aiinformation.bean.IntoPkBean;
import com.example.aiinformation.bean.LessonBean;
import com.example.aiinformation.bean.LogOurBean;
import com.example.aiinformation.bean.MainDataBean;
import com.example.aiinformation.bean.MainFistModules;
import com.example.aiinformation.bean.MissionDataBean;
import com.example.aiinformation.bean.MoreDataFreeBean;
import com.example.aiinformation.bean.MyAccountBean;
import com.example.aiinformation.bean.MyAccountLoginBean;
import com.example.aiinformation.bean.MyCourseTabBean;
import com.example.aiinformation.bean.MyCoursesBean;
import com.example.aiinformation.bean.MyMedalBean;
import com.example.aiinformation.bean.MyOrderInforsBean;
import com.example.aiinformation.bean.MySubjectBean;
import com.example.aiinformation.bean.MyUserDataBean;
import com.example.aiinformation.bean.MyVideoMoreBean;
import com.example.aiinformation.bean.NewTaskBean;
import com.example.aiinformation.bean.OldPhoneVerificationBean;
import com.example.aiinformation.bean.PayShowBean;
import com.example.aiinformation.bean.PkDataBean;
import com.example.aiinformation.bean.PkMainBean;
import com.example.aiinformation.bean.PkResultBean;
import com.example.aiinformation.bean.RecommendBean;
import com.example.aiinformation.bean.RegisterBean;
import com.example.aiinformation.bean.SmsCodeBean;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.bean.SubjectTypeInforBean;
import com.example.aiinformation.bean.TeacherHomeBean;
import com.example.aiinformation.bean.TeacherHomeFragmentBean;
import com.example.aiinformation.bean.TeachingMaterialBean;
import com.example.aiinformation.bean.TypeDataBean;
import com.example.aiinformation.bean.UpDataAddressBean;
import com.example.aiinformation.bean.UpDataAreaOkBean;
import com.example.aiinformation.bean.UpDataBean;
import com.example.aiinformation.bean.UpDataPasswords;
import com.example.aiinformation.bean.UserBuySubjectBean;
import com.example.aiinformation.bean.VipOrderBean;
import com.example.aiinformation.bean.WeixinBean;
import com.example.aiinformation.bean.ZfbBean;
import com.example.aiinformation.new_bean.XueNeangBean;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MyAPI {

    /**
     * Sends the SMS code and phone number as form fields; the reply is parsed into the same
     * RegisterBean type that faceLogin uses.
     */
    @FormUrlEncoded
    @POST("v1/login")
    Observable<RegisterBean> toRegister(@Field("code") String code,
                                        @Field("telephone") String telephone);


    /**
     * grade_id travels as a query parameter, for example "v1/pk_user_info?grade_id=3" for the
     * argument "3".
     */
    @GET("v1/pk_user_info")
    Observable<PkMainBean> pkMain(@Query("grade_id") String grade_id);

    @GET("v1/pk_get_gropu_name")
    Observable<GropNameBean> groupName();

    @GET("v1/u_task_index")
    Observable<NewTaskBean> getNewTask();

    /**
     * This path has no "v1/" prefix, so it resolves directly under the base URL, like poster,
     * share and d_poster.
     */
    @GET("sendSms")
    Observable<SmsCodeBean> getSmsCode(@Query("telephone") String telephone);

    /**
     * The query keys in the annotations are what the server receives, not the Java parameter
     * names: grade_da_id is sent as grade_id_da and da_name as grade_name_da. The overload at the
     * v1/get_knowledge_video method shares this name, and Java picks between them by argument list
     * (six Strings here versus String, String, int).
     */
    @GET("v1/ai_new_index")
    Observable<MainDataBean> getMainDatd(@Query("grade_id") String grade_id, @Query("grade_name") String grade_name, @Query("subject_id") String subject_id, @Query("subject_name") String subject_name, @Query("grade_id_da") String grade_da_id, @Query("grade_name_da") String da_name);

    @GET("v1/get_subject")
    Observable<AIPagerDataBean> aiPagerData(@Query("grade_id") String grade_id);

    @GET("v1/edition")
    Observable<TeachingMaterialBean> getTeachingMaterial(@Query("grade_id") String id, @Query("subject_id") String subject_id);

    @GET("v1/gra_sub_ques_count")
    Observable<MainFistModules> getMainFistModule(@Query("grade_id") String grade_idm, @Query("subject_id") String subject_id);


    @GET("v1/ptype")
    Observable<TypeDataBean> getTypeData();

    @GET("v1/grade")
    Observable<MySubjectBean> getSubject();

    @GET("v1/klist")
    Observable<SubjectInforBean> getSubjectInfor(@Query("subject_id") String subject_id, @Query("grade_id") String grade_id, @Query("edition_id") String edition_id);

    /**
     * limit and page are Strings, so callers format the numbers themselves; with page "2" and
     * limit "10" the URL carries page=2&limit=10.
     */
    @GET("v1/plist")
    Observable<SubjectTypeInforBean> getSubjectTypeInfor(@Query("paperType") String paperType, @Query("subject") String subject, @Query("gradeName") String gradeName, @Query("limit") String limit, @Query("page") String page);

    /**
     * Unlike most methods here, the query keys are camelCase (gradeId, subjectId, editionId).
     */
    @GET("v1/get_count_question")
    Observable<AllCountBean> getAllCounts(@Query("gradeId") String gradeId, @Query("subjectId") String subjectId, @Query("editionId") String editionId);

    @GET("v1/ai_tui")
    Observable<AIRecommendData> getAIRecommend(@Query("page") String page, @Query("limit") String limit);

    @GET("v1/areaall")
    Observable<AllAreaBean> getAllArea();

    @GET("v1/u_task_list")
    Observable<MissionDataBean> missionData(@Query("type") String type);

    /**
     * Shares its path and parameters with pkData but parses the reply as BangBean.
     */
    @GET("v1/pk_get_bang")
    Observable<BangBean> bangData(@Query("type") String type, @Query("grade_id") String grade_id);

    @GET("v1/personalcenter")
    Observable<MyUserDataBean> myUserData();

    /**
     * The int argument is converted with its string form, so type 1 becomes "type=1".
     */
    @GET("v1/version")
    Observable<UpDataBean> updata(@Query("type") int type);

    /**
     * The new password is sent as the login_pwd form field, the same key accountLogin and
     * commitUserSimpleInfor use.
     */
    @FormUrlEncoded
    @POST("v1/pwdedit")
    Observable<UpDataPasswords> pwdedit(@Field("login_pwd") String loginPwd);

    @GET("v1/loginout")
    Observable<LogOurBean> toLogout();


    @FormUrlEncoded
    @POST("v1/account_login")
    Observable<MyAccountLoginBean> accountLogin(@Field("telephone") String telephone,
                                                @Field("login_pwd") String loginPwd);

    @GET("v1/orderlist")
    Observable<VipOrderBean> getOrderlist();


    @GET("v1/datasecurity")
    Observable<MyAccountBean> myAccountData();


    @GET("v1/list_table")
    Observable<MyCoursesBean> getMyCourse(@Query("page") String page);

    /**
     * DELETE with the id in the query string and no request body.
     */
    @DELETE("v1/rem_table")
    Observable<DeleteTableBean> deleteTable(@Query("id") String id);

    /**
     * Takes only the phone number as a form field and parses the reply into AlreadyRegisterBean.
     */
    @FormUrlEncoded
    @POST("v1/judege_pwd")
    Observable<AlreadyRegisterBean> getisAlreadyRegister(@Field("telephone") String telephone);


    @FormUrlEncoded
    @POST("v1/telephoneverification")
    Observable<OldPhoneVerificationBean> oldPhoneVerification(@Field("telephone") String telephone,
                                                              @Field("code") String code);

    @FormUrlEncoded
    @POST("v1/telephoneedit")
    Observable<BindNewPhone> bindNewPhone(@Field("telephone") String telephone,
                                          @Field("code") String code);

    /**
     * Sends one generic key/value pair per call, so changing several profile entries takes several
     * requests.
     */
    @FormUrlEncoded
    @POST("v1/datasecurityedit")
    Observable<CommitMyData> commitMyDataBean(@Field("key") String key,
                                              @Field("value") String value);


    /**
     * The image is passed as a base64 string in the file_base64 form field, so the whole encoded
     * image travels in the form body.
     */
    @FormUrlEncoded
    @POST("v1/face_login")
    Observable<RegisterBean> faceLogin(@Field("file_base64") String value);

    @GET("poster")
    Observable<PosterBean> poster(@Query("course_id") String course_id);


    /**
     * Both t_id and type go as form fields.
     */
    @FormUrlEncoded
    @POST("v1/u_task_receive")
    Observable<AwardBean> getAwardBean(@Field("t_id") String t_id, @Field("type") String type);


    /**
     * Ten form fields in one POST; any argument passed as null is dropped from the body instead of
     * being sent empty.
     */
    @FormUrlEncoded
    @POST("v1/collect_info")
    Observable<CommitUserSimpleInforBean> commitUserSimpleInfor(@Field("login_pwd") String loginPwd,
                                                                @Field("name") String name,
                                                                @Field("sex") String sex,
                                                                @Field("birthday") String birthday,
                                                                @Field("school") String school,
                                                                @Field("grade") String grade,
                                                                @Field("province") String province,
                                                                @Field("city") String city,
                                                                @Field("county") String county,
                                                                @Field("telephone") String telephone
    );

    /**
     * Pages are addressed by an int, so page 1 is sent as page=1.
     */
    @GET("v1/get_knowledge_video")
    Observable<MyVideoMoreBean> getMainDatd(@Query("grade_id") String grade_id, @Query("subject_id") String subject_id, @Query("page") int page_id);


    /**
     * Region ids are ints, in province, city, county order.
     */
    @FormUrlEncoded
    @POST("v1/areaedit")
    Observable<UpDataAreaOkBean> toUpDataArea(@Field("province") int province,
                                              @Field("city") int city,
                                              @Field("county") int county);

    /**
     * Parameter order is city, then province, then county, which differs from toUpDataArea, so
     * callers must pass arguments in this order.
     */
    @FormUrlEncoded
    @POST("v1/addressadd")
    Observable<UpDataAddressBean> upDataAdress(@Field("a_name") String a_name,
                                               @Field("a_telephone") String a_telephone,
                                               @Field("city") int city,
                                               @Field("province") int province,
                                               @Field("county") int county,
                                               @Field("address") String address);

    /**
     * Same fields as upDataAdress plus address_id, with the same city-before-province parameter
     * order, and the reply uses the same bean.
     */
    @FormUrlEncoded
    @POST("v1/addressedit")
    Observable<UpDataAddressBean> upDataAdressEt(@Field("address_id") int id,
                                                 @Field("a_name") String a_name,
                                                 @Field("a_telephone") String a_telephone,
                                                 @Field("city") int city,
                                                 @Field("province") int province,
                                                 @Field("county") int county,
                                                 @Field("address") String address
    );


    /**
     * orderid is an int here, whereas userbuySubject takes its ordersn as a String.
     */
    @GET("v1/vipdetail")
    Observable<MyOrderInforsBean> getOrderInFor(@Query("orderid") int orderid);

    @GET("v1/u_buy")
    Observable<UserBuySubjectBean> userbuySubject(@Query("ordersn") String ordersn);

    @GET("v1/ai_xnjy")
    Observable<XueNeangBean> xueNengJiaoYu();

    /**
     * cid and pid are ints while page is a String, so callers mix number and text arguments.
     */
    @GET("v1/list_comment")
    Observable<CommentBean> getCommentInfor(@Query("cid") int cid, @Query("pid") int pid, @Query("page") String page);

    @GET("v1/ai_jhqy")
    Observable<AIBannerBean> getBanner();

    /**
     * getCourseData requests the same v1/category path; the two differ only in the bean the JSON
     * is parsed into.
     */
    @GET("v1/category")
    Observable<Interestbean> getInterestData();

    @GET("v1/ef_course")
    Observable<RecommendBean> getRecommendData();

    @GET("v1/category")
    Observable<CourseTabBean> getCourseData();

    @GET("v1/ef_clist")
    Observable<LessonBean> getLessonData();

    @GET("v1/ef_index")
    Observable<FamilyEducationBean> getFamilyEducationData();

    /**
     * The fourth query key is type, fed from the parameter typess.
     */
    @GET("v1/course_list")
    Observable<MyCourseTabBean> getCourseList(@Query("cid") String id, @Query("kw") String kw, @Query("page") String page, @Query("type") String typess);

    @GET("v1/course_detail_info")
    Observable<VideoInforBean> getVideoInforData(@Query("course_id") String course_id);

    @GET("v1/t_index")
    Observable<TeacherHomeBean> getTeacherHomeData(@Query("teacher_id") String teacher_id);

    @GET("v1/t_course_list")
    Observable<TeacherHomeFragmentBean> getTeacherHomeFragmentData(@Query("teacher_id") String teacher_id);

    /**
     * Despite the name, this is a form POST sending uid and type.
     */
    @FormUrlEncoded
    @POST("v1/user_care")
    Observable<CareBean> getGZ(@Field("uid") String uid, @Field("type") String types);

    /**
     * Four form fields; course_id, parent_id and target are ints.
     */
    @FormUrlEncoded
    @POST("v1/do_comment")
    Observable<PutCommentBean> putComment(@Field("course_id") int course_id,
                                          @Field("content") String content,
                                          @Field("parent_id") int parent_id,
                                          @Field("target") int target
    );

    @FormUrlEncoded
    @POST("v1/add_collect")
    Observable<SCBean> getSC(@Field("cid") int cid);

    /**
     * Posts only cid and parses the reply into the same PutCommentBean that putComment returns.
     */
    @FormUrlEncoded
    @POST("v1/like_comment")
    Observable<PutCommentBean> putZan(@Field("cid") int cid);

    @FormUrlEncoded
    @POST("v1/add_table")
    Observable<BaoMingBean> getBM(@Field("cid") int cid);

    /**
     * All four values go in the query string, so title and cover are URL-encoded by Retrofit.
     */
    @GET("share")
    Observable<ShareBean> share(@Query("type") String type, @Query("course_id") String course_id,
                                @Query("title") String title, @Query("cover") String cover);

    @GET("v1/course_detail_list")
    Observable<VideoRcInForBean> getVideoRcInFor(@Query("course_id") String course_id);

    /**
     * Sends a single "his" form field; interestToFamily posts the same key to a different path.
     */
    @FormUrlEncoded
    @POST("v1/v_history_add")
    Observable<BrowsingHistoryBean> upDataHistory(@Field("his") String his);

    @FormUrlEncoded
    @POST("v1/ef_bind_category")
    Observable<InterestToFamilyBean> interestToFamily(@Field("his") String his);


    @GET("v1/u_task_vippackage")
    Observable<GiftTagBean> getGiftTag(@Query("type") String type);

    @POST("v1/v_order_confirm")
    Observable<OrderConfirmBean> v_order_confirm();

    @GET("v1/v_pay_pre_show")
    Observable<PayShowBean> pay_show();

    @FormUrlEncoded
    @POST("v1/v_pay_pre_add")
    Observable<UpDataOrderBean> upDataOrder(@Field("course_id") String course_id);

    @GET("v1/course_free")
    Observable<MoreDataFreeBean> getFreeData(@Query("page") String page);


    /**
     * Returns a Call rather than an Observable, so the caller must execute or enqueue it, and each
     * Call instance runs only once.
     */
    @GET("app_payment/pay_course")
    Call<WeixinBean> pay_course_wx(@Query("order_no") String order_no
            , @Query("type") String type);

    /**
     * Same path and query keys as pay_course_wx; only the type argument sent and the bean the
     * reply is parsed into differ.
     */
    @GET("app_payment/pay_course")
    Call<ZfbBean> pay_course_zfb(@Query("order_no") String order_no
            , @Query("type") String type);

    @GET("v1/u_task_init")
    Observable<InitTaskBean> toTask();

    /**
     * Same request as bangData, parsed into PkDataBean instead.
     */
    @GET("v1/pk_get_bang")
    Observable<PkDataBean> pkData(@Query("type") String type, @Query("grade_id") String grade_id);

    @GET("v1/us_medal_index")
    Observable<MyMedalBean> getMedal();

    /**
     * A GET that carries mr_id as a query parameter.
     */
    @GET("v1/us_medal_reveive")
    Observable<CommitMedalBean> commitMedal(@Query("mr_id") String mr_id);


    /**
     * The query key is camelCase qGroupId.
     */
    @GET("v1/pk_conclusion")
    Observable<PkResultBean> pkResult(@Query("qGroupId") String qGroupId);

    @GET("v1/pk_open")
    Observable<IntoPkBean> intoPk(@Query("grade_id") String grade_id);


    /**
     * DELETE under the base URL root with the file name in the query string, parsed into
     * ErrorResponse.
     */
    @DELETE("d_poster")
    Observable<ErrorResponse> d_poster(@Query("file") String file);

}
