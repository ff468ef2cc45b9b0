/*
 * Declares the Retrofit endpoints of an HTTP backend together with the string names of the server
 * operations they reach. A caller picks one of the String constants and passes it as the method
 * argument of a request method. That method puts the string into the {method} placeholder of its
 * own POST route, and the route decides the path prefix and whether slashes in the name survive.
 * Every request method returns an rx.Observable of the raw JsonElement reply, so parsing is left
 * to the caller. The interface holds no state, and Retrofit builds its implementation from the
 * annotations.
 */
package com.valdeza.reach.network.httpclient;

import com.google.gson.JsonElement;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

import rx.Observable;

/**
 * The request methods return RxJava 1's rx.Observable, while BaseHttpClient in this package
 * declares RxJava 2's io.reactivex.Observable. The two types are unrelated, so code that turns
 * these calls into BaseHttpClient results has to convert between them.
 */
public interface APIService {

    public static final String DOCTORASSIGNONLINE = "doctorAssignOnline.mo";
    public static final String DOCTORASSIGN = "doctorAssign.mo";
    public static final String DOCTORASSIGNCHART = "doctorAssignChart.mo";
    public static final String doctorAssignSend = "doctorAssignSend.mo";
    public static final String imdocclosrchat = "imdocclosrchat.mo";
    public static final String imdocopenchat = "imdocopenchat.mo";
    public static final String subscribedocquery = "subscribedocquery.mo";
    public static final String subscribedocset = "subscribedocset.mo";
    public static final String subscribedocstatus = "subscribedocstatus.mo";
    public static final String IM_SHARE = "imShare.mo";
    /**
     * IM_SHAREPSUH and IM_SHARE1 hold bare words without the .mo suffix most neighbours use. The
     * value goes into the route verbatim, so netRequest(IM_SHAREPSUH, body) posts to sk/info, not
     * to a .mo path.
     */
    public static final String IM_SHAREPSUH = "info";
    public static final String IM_SHARE1 = "details";
    public static final String imaddfriend = "imaddfriend.mo";
    public static final String imdocremarks = "imdocremarks.mo";
    public static final String IMHELPEROPEN = "imHelperOpen.mo";
    public static final String imRecordsAdd = "imRecordsAdd.mo";
    public static final String imRecordsQuery = "imRecordsQuery.mo";
    public static final String imrecordsupdate = "imrecordsupdate.mo";
    public static final String imTagListAdd = "imTagListAdd.mo";
    public static final String IMSTATUS = "jvAdpImStatus.mo";
    /**
     * Like IM_SHAREPSUH, list and makesureoerder carry no .mo suffix, so the path they produce
     * depends only on which request method the caller hands them to.
     */
    public static final String list = "list";
    public static final String makesureoerder = "over";
    public static final String imrecordsdelete = "imrecordsdelete.mo";
    /**
     * IM_HELPER holds imHelperList.mo, which differs from the lowercase imhelper.mo held by the
     * separate constant imhelper further down. The two names point at different paths.
     */
    public static final String IM_HELPER = "imHelperList.mo";



    public static final String simpleuserinfoget = "simpleuserinfoget.mo";
    public static final String imerrorput = "imerrorput.mo";

    public static final String imsetlist = "imsetlist.mo";
    public static final String imsetop = "imsetop.mo";
    public static final String imwxmeg = "imwxmeg.mo";

    public static final String USER_LOGIN = "userLogin.mo";
    public static final String CODE_SEND = "verifyCodeSend.mo";
    public static final String CODE_CHECK = "verifyCodeCheck.mo";
    public static final String CHECK_APP_VERSION = "checkAppVer.mo";
    public static final String PWD_UPDATE = "userPwdUpdate.mo";
    public static final String PWD_RESET = "userPwdReset.mo";
    public static final String doctorOrderList = "jvAdpDoctorOrderList.mo";

    public static final String FILE_UPLOAD = "fileUpload.mo";
    public static final String fileUploadBatch = "fileUploadBatch.mo";
    public static final String USER_INFO_GET = "userInfoGet.mo";
    public static final String HEALTH_DATA_GET = "userHealthDataGet.mo";
    public static final String HEALTH_DATE_LIST_GET = "userHealthDataListByDate.mo";
    public static final String HEALTH_DATA_DELETE = "healthDataDel.mo";
    public static final String HOT_SEARCH_KEYS = "hotSearchKeysGet.mo";
    public static final String HOME_SEARCH = "homeSearch.mo";
    public static final String PERSON_LIST = "personList.mo";
    public static final String NEW_SIGN_LIST = "newSignList.mo";
    public static final String SIGN_STATUS_STAT = "signStatusStat.mo";
    public static final String SIGN_LIST = "signList.mo";
    public static final String SIGN_ADD = "signAdd.mo";
    public static final String SIGN_OP = "signAudit.mo";
    public static final String SIGN_DETAIL = "signInfoGet.mo";
    public static final String SIGN_SAVE = "signSave.mo";
    public static final String SIGN_SUBMIT = "signSubmit.mo";
    public static final String TEAM_SIGN_DATA = "teamSignData.mo";
    public static final String TEAM_USER_LIST = "signTeamUserList.mo";
    public static final String TEAM_LIST = "teamList.mo";
    public static final String SIGN_ORG_LIST = "signOrgList.mo";
    public static final String SIGN_TEAM_LIST = "signTeamList.mo";
    public static final String SERVICE_LIST = "serviceList.mo";

    /**
     * DOC_AUTH holds docInfoAuth.mo, while DOC_INFO_AUTH declared further down holds
     * doctorInfoAuth.mo. The names are close but the requested paths differ, so the constants
     * cannot be swapped.
     */
    public static final String DOC_AUTH = "docInfoAuth.mo";
    public static final String ORG_GROUP_LIST = "deptList.mo";
    public static final String ORG_GROUP_GET = "deptGet.mo";
    public static final String GENERATE_QR_CODE = "jvPsycDocQRode.mo";
    public static final String SIGN_IMG_COMMIT = "signImgCommit.mo";
    public static final String PLAN_LIST = "planList.mo";
    public static final String PLAN_TYPE_LIST = "planTypeList.mo";
    public static final String PLAN_INFO_GET = "planInfoGet.mo";
    public static final String PLAN_ITEM_LIST = "planItemList.mo";
    public static final String PLAN_USER_LIST = "planUserList.mo";
    public static final String PLAN_OP = "planOp.mo";
    public static final String VISITING_LIST = "visitingList.mo";
    public static final String SERVICE_PLAN_LIST = "servPlanList.mo";
    public static final String service = "hour/serve";
    public static final String SERVICE_LIST_BY_DATE = "servListByDate.mo";
    public static final String VISITING_USER_LIST = "visitingUserList.mo";
    public static final String VISIT_LOG_LIST = "visitLogList.mo";
    public static final String VISIT_ADD = "visitAdd.mo";
    public static final String VISIT_UPDATE = "visitUpdate.mo";
    public static final String VISIT_TEMP_ADD = "visitTempAdd.mo";
    public static final String VISIT_ITEM_LIST = "visitItemList.mo";
    public static final String gettododot = "gettododot.mo";
    public static final String VISIT_DEL = "visitDel.mo";
    public static final String VISIT_TEMP_UPDATE = "visitTempUpdate.mo";
    public static final String VISIT_TEMP_IS_ADD = "visitTempIsAdd.mo";
    public static final String VISIT_TEMP_DEL = "visitTempDel.mo";
    public static final String VISIT_TEMP_COPY = "visitTempCopy.mo";
    public static final String SERVICE_PLAN_ADD = "servPlanAdd.mo";
    public static final String SERVICE_PLAN_EXE = "servPlanExe.mo";
    public static final String SERVICE_PLAN_DEL = "servPlanDel.mo";

    public static final String VISIT_TEMP_LIST = "visitTempList.mo";
    /**
     * docOrderList holds docOderList.mo, spelled exactly this way. doctorOrderList declared above
     * holds jvAdpDoctorOrderList.mo, so the two similar names request unrelated paths.
     */
    public static final String docOrderList = "docOderList.mo";
    public static final String docorderstepop = "docorderstepop.mo";
    public static final String VISIT_LOG_CENSUS_BY_DATE = "visitLogCensusByDate.mo";
    public static final String SERVICE_CENSUS_BY_DATE = "servCensusByDate.mo";
    public static final String SIGN_ITEM_CENSUS_DATE = "signItemCensusByDate.mo";
    public static final String SIGN_ITEM_DATE = "signItemListByDate.mo";
    public static final String SIGN_ITEM_LIST = "signItemList.mo";
    public static final String SIGN_ITEM_UPDATE = "signItemUpdate.mo";
    public static final String SIGN_ITEM_DEL = "signItemDel.mo";
    public static final String USER_ACCOUNT = "userAccount.mo";
    public static final String USER_RECORD = "userRecord.mo";

    public static final String USER_CONSUME = "userConsume.mo";

    public static final String USER_RECHARGE = "userRecharge.mo";
    public static final String USER_PAY_DEAL_LIST = "userPayDealList.mo";
    public static final String RECHARGE_LIST = "rechargeList.mo";
    public static final String USER_AUTH_PHONE = "userAuthByMobile.mo";
    public static final String USER_VISIT_LIST = "userVisitingList.mo";
    public static final String addcomment = "addcomment.mo";
    public static final String bbscommentlist = "bbscommentlist.mo";
    public static final String bbsgrouplist = "bbsgrouplist.mo";
    public static final String bbsgroupmemlist = "bbsgroupmemlist.mo";
    public static final String bbssubjectlist = "bbssubjectlist.mo";
    public static final String addtcontent = "addtcontent.mo";
    public static final String delTContent = "delTContent.mo";
    public static final String addsupport = "addsupport.mo";
    /**
     * The trailing 1 exists only in the constant name: bbsgrouplist1 holds bbsOrgGroupList.mo, not
     * a numbered variant of bbsgrouplist.mo.
     */
    public static final String bbsgrouplist1 = "bbsOrgGroupList.mo";

    public static final String SERVICE_ORDER_SUBMIT = "servOrderSubmit.mo";
    public static final String SERVICE_ORDER_INFO_GET = "servOrderInfoGet.mo";
    public static final String SERVICE_ORDER_LIST = "servOrderList.mo";
    public static final String SERVICE_ORDER_AUDIT = "servOrderAudit.mo";
    public static final String SERVICE_INFO_GET = "servInfoGet.mo";
    public static final String SERVICE_INFO_LIST = "servInfoList.mo";
    public static final String SERVICE_EVA_LIST = "servEvaList.mo";
    public static final String SERVICE_OP = "servInfoContrl.mo";


    /**
     * The CONTACT_TAG_ constants hold imTag values, and RELATION_ADD, GROUP_ADD, GROUP_LIST and
     * FRIEND_USER_BY_PHONES also hold im-prefixed values. Searching constant names for IM_
     * therefore does not find every im operation.
     */
    public static final String CONTACT_TAG_ADD = "imTagAdd.mo";
    public static final String CONTACT_TAG_UPDATE = "imTagUpdate.mo";
    public static final String CONTACT_TAG_DEL = "imTagDel.mo";
    public static final String CONTACT_TAG_USER_DEL = "imTagUserDel.mo";
    public static final String IM_APPLY_ADD = "imApplyAdd.mo";
    public static final String IM_APPLY_OP = "imApplyOp.mo";
    public static final String IM_RELATION_GET = "imRelationGet.mo";
    public static final String IM_RELATION_UPDATE = "imRelationUpdate.mo";
    public static final String IM_RELATION_DEL = "imRelationDel.mo";
    public static final String FAMILY_USER_BY_PHONES = "familyUserByPhones.mo";
    public static final String FAMILY_LIST = "familyList.mo";
    public static final String FAMILY_INFO_GET = "familyInfoGet.mo";
    public static final String RELATION_ADD = "imRelationAdd.mo";
    public static final String FAMILY_DEL = "familyDel.mo";
    public static final String FAMILY_ADD = "familyAdd.mo";
    public static final String IM_RELATION_INFO_GET = "imRelationInfoGet.mo";
    public static final String GROUP_LIST = "imGroupList.mo";
    public static final String CONTACT_TAG_LIST = "imTagList.mo";
    public static final String GROUP_ADD = "imGroupAdd.mo";
    public static final String GROUP_DELETE = "imGroupDel.mo";
    public static final String GROUP_UPDATE = "imGroupUpdate.mo";
    public static final String FRIEND_USER_BY_PHONES = "imFriendByPhones.mo";

    public static final String ORDER_LIST = "jvAdpOrderList.mo";
    public static final String RECOMMEND_DOCTOR_LIST = "recommendDoctorList.mo";
    public static final String INQUIRY_DOCTOR_LIST = "inquiryDoctorList.mo";
    public static final String ORDER_SUBMIT = "orderSubmit.mo";
    public static final String ORDER_STEP_OP = "jvAdpOrderStepOp.mo";
    public static final String RECOMMEND_TEAM_LIST = "recommendTeamList.mo";

    public static final String GROUP_INFO_GET = "imGroupInfoGet.mo";
    public static final String CONTACT_ORG_FRIEND_LIST = "imFriendDoctorList.mo";
    public static final String CONTACT_ORG_LIST = "imOrgDoctorList.mo";


    public static final String CONTACT_SERVICE_LIST = "imServiceContactList.mo";
    /**
     * Unlike bbsgrouplist1, this suffix appears in the value too, giving imServiceContactList1.mo
     * as a path separate from CONTACT_SERVICE_LIST.
     */
    public static final String CONTACT_SERVICE_LIST1 = "imServiceContactList1.mo";
    public static final String DICT_LIST = "dictList.mo";
    public static final String AREA_LIST = "areaList.mo";
    public static final String ORG_SEARCH = "orgSearch.mo";
    public static final String DISEASE_LIST = "diseaseList.mo";
    public static final String MOOD_LIST = "moodList.mo";
    public static final String NEARBY_ORG_LIST = "nearbyOrgList.mo";
    public static final String USER_REGIST = "userRegist.mo";
    public static final String USER_MOOD_LIST = "userMoodList.mo";
    public static final String USER_MOOD_ADD = "userMoodAdd.mo";
    public static final String USER_UPDATE = "userUpdate.mo";
    public static final String DATA_AUTH = "dataAuth.mo";
    public static final String DATA_UPDATE = "dataUpdate.mo";
    public static final String PHONE_CHANGE = "userPhoneChange.mo";

    public static final String SPORT_ADD = "sportAdd.mo";
    public static final String SPORT_LIST = "sportList.mo";

    public static final String BLOOD_PRESSURE_ADD = "bloodPressureAdd.mo";
    public static final String BLOOD_PRESSURE_LIST = "bloodPressureList.mo";
    public static final String BLOOD_PRESSURE_GET = "bloodPressureGet.mo";

    public static final String BLOOD_SUGAR_ADD = "bloodSugarAdd.mo";
    public static final String BLOOD_SUGAR_LIST = "bloodSugarList.mo";
    public static final String BLOOD_SUGAR_GET = "bloodSugarGet.mo";

    public static final String WEIGHT_ADD = "weightAdd.mo";
    public static final String WEIGHT_LIST = "weightList.mo";
    public static final String WEIGHT_GET = "weightGet.mo";

    public static final String COUPON_USER_LIST = "coupUserList.mo";
    public static final String COUPON_USER_NEW_GET = "coupUserNewGet.mo";

    public static final String EVA_LIST = "evaList.mo";

    public static final String EVA_INFO_GET = "evaInfoGet.mo";
    public static final String AD_LIST = "orgAdvList.mo";
    public static final String COMMENT_LIST = "commentList.mo";
    public static final String TODO_TASKS = "getTodoTasks.mo";

    public static final String BUSI_LOG = "busiLog.mo";
    public static final String SENTENCE_LIST = "sentenceList.mo";

    public static final String SENTENCE_ADD = "sentenceAdd.mo";
    public static final String SENTENCE_DEL = "sentenceDel.mo";

    public static final String HEALTH_DIARY_LIST = "healthDiaryList.mo";
    public static final String HEALTH_DIARY_PUB = "healthDiaryPub.mo";
    public static final String HEALTH_DIARY_UPDATE = "healthDiaryUpdate.mo";
    public static final String HEALTH_DIARY_DEL = "healthDiaryDel.mo";
    public static final String BUSI_CPT = "busiCpt.mo";
    public static final String IM_NOTE_LIST = "imNoteList.mo";
    public static final String IM_NOTE_ADD = "imNoteAdd.mo";
    public static final String IM_NOTE_DEL = "imNoteDel.mo";
    public static final String BUSI_DRAW = "busiDraw.mo";

    public static final String BUSI_EVA = "busiEva.mo";

    public static final String DOCTOR_DUTY_TAB = "doctorDutyTab.mo";

    public static final String DOCTOR_LIST = "doctorList.mo";

    public static final String DOCTOR_UPDATE = "doctorUpdate.mo";

    public static final String DOCFAVLIST = "docFavList.mo";
    public static final String MY_FAV_LIST = "myFavList.mo";

    public static final String TEAM_INFO_GET = "teamInfoGet.mo";
    public static final String TEAM_UPDATE = "teamUpdate.mo";
    public static final String DOC_INFO_AUTH = "doctorInfoAuth.mo";
    public static final String GUIDE_AUTHOR_GET = "guideAuthorGet.mo";
    public static final String NEWS_TAB_LIST = "newsTabList.mo";
    public static final String NEWS_LIST = "newsList.mo";
    public static final String NEWS_INFO_GET = "newsInfoGet.mo";
    public static final String NEWS_STAT = "newsStat.mo";
    public static final String NEWS_AUTHOR_SEARCH = "newsAuthorSearch.mo";
    public static final String NEWS_AUTHOR_ORG_GET = "newsAuthorOrgGet.mo";
    public static final String BIND_AUTHOR = "doctorBindAuthor.mo";
    public static final String PACK_LIST = "packList.mo";
    public static final String PACK_ITEM_LIST = "packItemList.mo";
    public static final String PRE_REGIST_LIST = "perRegistList.mo";
    public static final String PRE_REGIST_DETAIL = "perRegistGet.mo";
    public static final String PRE_REGIST_ADD = "perRegistAdd.mo";
    public static final String PRE_REGIST_OP = "perRegistOp.mo";
    public static final String DRAW_DET_LIST = "drawDetList.mo";
    public static final String DRAW_LIST = "drawList.mo";
    public static final String HEALTH_REPORT_LIST = "healthReportList.mo";
    public static final String REPORT_GET = "perReportGet.mo";


    public static final String CONTACT_TAG_USER_ADD = "imTagUserAdd.mo";
    public static final String imnewpatientquery = "imnewpatientquery.mo";

    public static final String EXPERT_DETAIL_GET = "expertDetailGet.mo";

    public static final String APPLY_ADD = "applyAdd.mo";
    public static final String APPLY_LIST = "applyList.mo";
    public static final String APPLY_OP = "applyOp.mo";
    public static final String DOCTOR_AUTH = "doctorAuth.mo";
    public static final String DOCTOR_DYNAMIC_LIST = "doctorDynamicList.mo";
    public static final String DOCTOR_NOTICE = "doctorNotice.mo";
    public static final String FEED_BACK = "feedback.mo";
    public static final String FOOD_ADD = "foodAdd.mo";
    public static final String FOOD_LIST = "foodList.mo";
    public static final String GOODS_SNAP_CONTRL = "jvAdpGoodsSnapContrl.mo";
    public static final String IM_CONVERSATION_LIST = "imConversationList.mo";
    public static final String IdCardQuery = "IdCardQuery.mo";
    public static final String MEDICINE_HISTORY_ADD = "medicineHistoryAdd.mo";
    public static final String MEDICINE_HISTORY_DEL = "medicineHistoryDel.mo";
    public static final String MEDICINE_HISTORY_LIST = "medicineHistoryList.mo";
    public static final String MEDICINE_HISTORY_UPDATE = "medicineHistoryUpdate.mo";
    public static final String MEDICINE_LOG_ADD = "medicineLogAdd.mo";
    public static final String MEDICINE_LOG_LIST = "medicineLogList.mo";
    public static final String MIND_ADD = "perMindAdd.mo";
    public static final String MIND_LIST = "perMindList.mo";
    public static final String ORG_DATA_COUNT = "orgDataCount.mo";
    public static final String ORG_DEPART_GET = "orgDeptGet.mo";
    public static final String USER_PLAN_LIST = "userPlanList.mo";
    public static final String USER_REWARD_LIST = "userRewardList.mo";
    public static final String USER_SEARCH = "userSearch.mo";
    public static final String imDocBook = "imDocBook.mo";
    public static final String imPatientList = "imPatientList.mo";
    public static final String imhelper = "imhelper.mo";
    public static final String subscribeRecordsAdd = "subscribeRecordsAdd.mo";

    /**
     * Multipart upload: each map entry becomes one form part named by its key, with its
     * RequestBody as content, so the caller chooses part names and media types. The static header
     * hasFile: true is added only to requests made through this method, which lets anything
     * reading request headers tell them apart from the other routes. Retrofit throws if the map is
     * null or holds a null key or value.
     */
    @Headers("hasFile:true")
    @Multipart
    @POST("sk/{method}")
    Observable<JsonElement> fileRequest(@Path("method") String method, @PartMap Map<String, RequestBody> params);

    /**
     * The route has no leading slash, so it is appended to the base URL's path. With a base URL
     * path of /app/, netRequest(USER_LOGIN, body) posts to /app/sk/userLogin.mo. The body object
     * is serialized by the Retrofit instance's converter, and Retrofit throws if body is null. The
     * method value is URL-encoded, so any slash in it becomes %2F.
     */
    @POST("sk/{method}")
    Observable<JsonElement> netRequest(@Path("method") String method, @Body Object body);

    /**
     * The leading slash makes this route resolve against the host root, dropping the base URL's
     * own path. With a base URL path of /app/, netRequest1(x, body) posts to
     * /marketing/promoterRecruit/api/x, with no /app/ prefix.
     */
    @POST("/marketing/promoterRecruit/api/{method}")
    Observable<JsonElement> netRequest1(@Path("method") String method, @Body Object body);

    /**
     * The absolute-path rule of netRequest1 applies here too: the request always lands under
     * /medical/packages/api/ at the host root, whatever path the base URL carries.
     */
    @POST("/medical/packages/api/{method}")
    Observable<JsonElement> netRequest2(@Path("method") String method, @Body Object body);

    /**
     * This method has the same route, parameters and encoding as netRequest, so the same arguments
     * produce the same request; only the Java method name differs.
     */
    @POST("sk/{method}")
    Observable<JsonElement> netRequest3(@Path("method") String method, @Body Object body);

    // method may contain path segments, so it is not URL-encoded
    @POST("/appoint/dr/order/{method}")
    Observable<JsonElement> netRequest4(@Path(encoded = true, value = "method") String method, @Body Object body);

    /**
     * This route keeps slashes in method, like netRequest4, but under /appoint/user/order/ instead
     * of /appoint/dr/order/. Because the value is treated as already encoded, existing
     * percent-escapes are also passed through rather than escaped a second time.
     */
    @POST("/appoint/user/order/{method}")
    Observable<JsonElement> netRequest5(@Path(encoded = true, value = "method") String method, @Body Object body);
}
