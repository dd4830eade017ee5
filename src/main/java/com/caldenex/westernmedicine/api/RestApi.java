/*
 * Declares the doctor app's HTTP endpoints as a Retrofit service interface. The endpoints cover
 * login and passwords, service status and video consultation periods, order grabbing, patient
 * groups and mass messages, follow-up questionnaires, the wallet and withdrawals, profile and
 * practice sites, phrases, prescriptions and drug lookup, file upload, and area lookup. Retrofit
 * builds the implementation from the annotations: each method maps to one request, and its
 * relative path is resolved against the base URL configured on the Retrofit builder. Because
 * methods return RxJava Observables, that builder needs an RxJava call adapter; most responses are
 * parsed into BaseResult, and some methods also add the fixed header "base2:2".
 */
package com.caldenex.westernmedicine.api;

import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.ResultBody;
import com.caldenex.westernmedicine.bean.SendBody;
import com.caldenex.westernmedicine.bean.TokenUser;
import com.caldenex.westernmedicine.bean.UpImageResult;
import com.caldenex.westernmedicine.bean.UserInfoBean;
import com.caldenex.westernmedicine.bean.info.BankListInfo;
import com.caldenex.westernmedicine.bean.info.ImagePrice;
import com.caldenex.westernmedicine.bean.result.AddPrescriptionResult;
import com.caldenex.westernmedicine.bean.result.AfterDiagnosisListResult;
import com.caldenex.westernmedicine.bean.result.AreaResult;
import com.caldenex.westernmedicine.bean.result.CommonMedicineListResult;
import com.caldenex.westernmedicine.bean.result.CommonPrescriptionDetailResult;
import com.caldenex.westernmedicine.bean.result.CommonPrescriptionRecordsResult;
import com.caldenex.westernmedicine.bean.result.DepartmentListReult;
import com.caldenex.westernmedicine.bean.result.DoctorFinanceInfoResult;
import com.caldenex.westernmedicine.bean.result.DropdownResult;
import com.caldenex.westernmedicine.bean.result.DrugOrderEntityResult;
import com.caldenex.westernmedicine.bean.result.EditPharmacistResult;
import com.caldenex.westernmedicine.bean.result.EditPrescriptionResult;
import com.caldenex.westernmedicine.bean.result.FindByDoctorIdResult;
import com.caldenex.westernmedicine.bean.result.FindByMsspIdResult;
import com.caldenex.westernmedicine.bean.result.FindCommonMedicineTwoResult;
import com.caldenex.westernmedicine.bean.result.FindDoctorGroupResult;
import com.caldenex.westernmedicine.bean.result.FindDropDownDataResult;
import com.caldenex.westernmedicine.bean.result.FindEditGroupsAndPatientsResult;
import com.caldenex.westernmedicine.bean.result.FindGroupingResult;
import com.caldenex.westernmedicine.bean.result.FindGroupsAndPatientsResult;
import com.caldenex.westernmedicine.bean.result.FindIssuedDetailsResult;
import com.caldenex.westernmedicine.bean.result.FindIssuedResult;
import com.caldenex.westernmedicine.bean.result.FindMassMessageHistoryResult;
import com.caldenex.westernmedicine.bean.result.FindMassMessagePatientsResult;
import com.caldenex.westernmedicine.bean.result.FindOneCaseResult;
import com.caldenex.westernmedicine.bean.result.FindPatientByGroupIdResult;
import com.caldenex.westernmedicine.bean.result.FindPatientDemandResult;
import com.caldenex.westernmedicine.bean.result.FindPatientListResult;
import com.caldenex.westernmedicine.bean.result.FindReceivedResult;
import com.caldenex.westernmedicine.bean.result.FindReporDetailsDResult;
import com.caldenex.westernmedicine.bean.result.FindReportListResult;
import com.caldenex.westernmedicine.bean.result.FindReportedPatientByDoctorIdReult;
import com.caldenex.westernmedicine.bean.result.FindScrollListResult;
import com.caldenex.westernmedicine.bean.result.FindServingPatientsListResult;
import com.caldenex.westernmedicine.bean.result.FindTemplateListResult;
import com.caldenex.westernmedicine.bean.result.FindTemplateTypeResult;
import com.caldenex.westernmedicine.bean.result.GetDoctorInfoResult;
import com.caldenex.westernmedicine.bean.result.GrabSheetListInfoResult;
import com.caldenex.westernmedicine.bean.result.HospitalListResult;
import com.caldenex.westernmedicine.bean.result.IncomeDetailsListResult;
import com.caldenex.westernmedicine.bean.result.IncomeDetailsResult;
import com.caldenex.westernmedicine.bean.result.ListVideoServerPeriodResult;
import com.caldenex.westernmedicine.bean.result.LoginInfoResult;
import com.caldenex.westernmedicine.bean.result.MyWalletResult;
import com.caldenex.westernmedicine.bean.result.PagingQueryCareerPointResult;
import com.caldenex.westernmedicine.bean.result.PhraseListResult;
import com.caldenex.westernmedicine.bean.result.PositionalListResult;
import com.caldenex.westernmedicine.bean.result.PrescriptionRecordsResult;
import com.caldenex.westernmedicine.bean.result.QueryConsultationListResult;
import com.caldenex.westernmedicine.bean.result.QueryConsultingOrderResult;
import com.caldenex.westernmedicine.bean.result.QueryDiagnosisListResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugClassListResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugFrequencyResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugstoreListResult;
import com.caldenex.westernmedicine.bean.result.QueryPatientInfoResult;
import com.caldenex.westernmedicine.bean.result.QueryPersonInfoResult;
import com.caldenex.westernmedicine.bean.result.QueryPharmacistPrescriptionReult;
import com.caldenex.westernmedicine.bean.result.QueryServiceStatusResult;
import com.caldenex.westernmedicine.bean.result.QuerySeverOrderListResult;
import com.caldenex.westernmedicine.bean.result.QuickInquirycaseResult;
import com.caldenex.westernmedicine.bean.result.SetTimePeriodSend;
import com.caldenex.westernmedicine.bean.result.SyncRecipeResult;
import com.caldenex.westernmedicine.bean.result.WithdrawalRecordDetailsResult;
import com.caldenex.westernmedicine.bean.result.WithdrawalRecordListResult;
import com.caldenex.westernmedicine.bean.send.AddBankCardSend;
import com.caldenex.westernmedicine.bean.send.AddCareerPointSend;
import com.caldenex.westernmedicine.bean.send.AddCommonMedicineSend;
import com.caldenex.westernmedicine.bean.send.AddCommonPrescriptionSend;
import com.caldenex.westernmedicine.bean.send.AddGroupingSend;
import com.caldenex.westernmedicine.bean.send.AddMessageRecordSend;
import com.caldenex.westernmedicine.bean.send.AddPatientToGroupSend;
import com.caldenex.westernmedicine.bean.send.AddPrescriptionSend;
import com.caldenex.westernmedicine.bean.send.AddTimePeriodSend;
import com.caldenex.westernmedicine.bean.send.AutoLoginSend;
import com.caldenex.westernmedicine.bean.send.BankListSend;
import com.caldenex.westernmedicine.bean.send.ChangePhoneSend;
import com.caldenex.westernmedicine.bean.send.CheckPasswordSend;
import com.caldenex.westernmedicine.bean.send.DelBankCardSend;
import com.caldenex.westernmedicine.bean.send.DelCommonMedicineSend;
import com.caldenex.westernmedicine.bean.send.DelGroupSend;
import com.caldenex.westernmedicine.bean.send.DelectGroupsAndPatientsSend;
import com.caldenex.westernmedicine.bean.send.DoctorIdSend;
import com.caldenex.westernmedicine.bean.send.EditDoctorServiceStatusSend;
import com.caldenex.westernmedicine.bean.send.EditHeathArchivesSend;
import com.caldenex.westernmedicine.bean.send.EditPharmacistSend;
import com.caldenex.westernmedicine.bean.send.EditPhraseSend;
import com.caldenex.westernmedicine.bean.send.EditorderStateSend;
import com.caldenex.westernmedicine.bean.send.FastLoginSend;
import com.caldenex.westernmedicine.bean.send.FindCommonMedicineSend;
import com.caldenex.westernmedicine.bean.send.FindEditGroupsAndPatientsSend;
import com.caldenex.westernmedicine.bean.send.FindGroupingSend;
import com.caldenex.westernmedicine.bean.send.FindMassMessageHistorySend;
import com.caldenex.westernmedicine.bean.send.FindMassMessagePatientsSend;
import com.caldenex.westernmedicine.bean.send.FindPatientByGroupIdSend;
import com.caldenex.westernmedicine.bean.send.FindPatientListSend;
import com.caldenex.westernmedicine.bean.send.FindReporDetailsDSend;
import com.caldenex.westernmedicine.bean.send.FindReportListSend;
import com.caldenex.westernmedicine.bean.send.ForgetPasswordSend;
import com.caldenex.westernmedicine.bean.send.GetDynamicCodeSend;
import com.caldenex.westernmedicine.bean.send.GrabSheetSend;
import com.caldenex.westernmedicine.bean.send.IncomeDetailsListSend;
import com.caldenex.westernmedicine.bean.send.IncomeDetailsSend;
import com.caldenex.westernmedicine.bean.send.LoginSend;
import com.caldenex.westernmedicine.bean.send.MyWalletSend;
import com.caldenex.westernmedicine.bean.send.PageInfoSend;
import com.caldenex.westernmedicine.bean.send.PharmacistSyncRecipeSend;
import com.caldenex.westernmedicine.bean.send.PharmacistauditRxSend;
import com.caldenex.westernmedicine.bean.send.PushImMsgByAdmin;
import com.caldenex.westernmedicine.bean.send.QeryPharmacistPrescriptionSend;
import com.caldenex.westernmedicine.bean.send.QueryDiagnosisListSend;
import com.caldenex.westernmedicine.bean.send.SaveEditPersonalInformationSend;
import com.caldenex.westernmedicine.bean.send.SavePatientSend;
import com.caldenex.westernmedicine.bean.send.SendMessageToPatientSend;
import com.caldenex.westernmedicine.bean.send.SendQuestionnaireTemplateSend;
import com.caldenex.westernmedicine.bean.send.SyncRecipeSend;
import com.caldenex.westernmedicine.bean.send.UpdateCommonPrescriptionSend;
import com.caldenex.westernmedicine.bean.send.UpdateNoDisturbanceModelSend;
import com.caldenex.westernmedicine.bean.send.UpdatePasswordSend;
import com.caldenex.westernmedicine.bean.send.UpdatePatientRemarkByIdSend;
import com.caldenex.westernmedicine.bean.send.WebDoctorLoginSend;
import com.caldenex.westernmedicine.bean.send.WithdrawalApplicationSend;
import com.caldenex.westernmedicine.bean.send.WithdrawalRecordDetailsSend;
import com.caldenex.westernmedicine.bean.send.WithdrawalRecordSend;
import com.caldenex.westernmedicine.bean.send.iDInfoSend;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RestApi {

    String URL = "ystapp/app.do";

    /**
     * 统一入口接口
     */
    @POST("ystapp/app.do")
    Observable<ResultBody> URL(@Body SendBody json);
    /*
     * 登录
     * */
    @POST("webDoctor/login/fastLogin")
    Observable<BaseResult<UserInfoBean>> fastLogin(@Body FastLoginSend fastLoginSend);//使用entity

    //---------------------------------------登录注册重置密码开始-------------------------------------------------

    /*
     * 账号密码登录(webdoctor)
     * */
    @POST("webDoctor/login/")
    Observable<BaseResult<TokenUser>> login(@Body WebDoctorLoginSend webDoctorLoginSend);

    /**
     * 自动登录
     */
    @POST("webDoctor/login/autoLogin")
    Observable<BaseResult<TokenUser>> autoLogin(@Body AutoLoginSend autoLoginSend);

    /**
     * @return 登出
     */
    @GET("webDoctor/login/logout/{doctorId}")
    Observable<BaseResult> logout(@Path("doctorId") String doctorId);

    /*
     * 账号密码登录
     * */
    @POST("webDoctor/login/login")
    Observable<BaseResult<UserInfoBean>> login(@Body LoginSend loginSend);

    /*
     * 账号密码登录（快速升级）
     * */
    @POST("webDoctor/login/fastLoginByUserType")
    Observable<BaseResult<UserInfoBean>> fastLoginByUserType(@Body FastLoginSend fastLoginSend);

    /*
     * 查询个人信息
     **/
    @POST("webDoctor/login/info")
    Observable<BaseResult<LoginInfoResult>> loginInfo();
    //---------------------------------------登录注册重置密码结束-------------------------------------------------


    //---------------------------------------修改密码开始-------------------------------------------------


    /**
     * 修改密码
     */
    @PUT("webDoctor/password/updatePassword")
    Observable<BaseResult> updatePassword(@Body UpdatePasswordSend updatePasswordSend);

    /**
     * 忘记密码
     */
    @PUT("webDoctor/password/forgetPassword")
    Observable<BaseResult> forgetPassword(@Body ForgetPasswordSend forgetPasswordSend);

    /**
     * 获取动态验证码
     */
    @POST("webDoctor/dynamicCode/getDynamicCode")
    Observable<BaseResult> getDynamicCode(@Body GetDynamicCodeSend getDynamicCodeSend);


    /**
     * 验证动态验证码
     */
    @POST("webDoctor/dynamicCode/checkDynamicCode")
    Observable<BaseResult> checkDynamicCode(@Body GetDynamicCodeSend getDynamicCodeSend);

    //---------------------------------------修改密码结束-------------------------------------------------


    //---------------------------------------工作台开始-------------------------------------------------

    /**
     * 查询服务状态
     *
     * @param doctorId
     * @param serviceType
     * @return
     */
    @GET("webDoctor/consultation/queryServiceStatus/{doctorId}/{serviceType}")
    Observable<BaseResult<QueryServiceStatusResult>> queryServiceStatus(@Path("doctorId") String doctorId, @Path("serviceType") String serviceType);

    /**
     * 开启关闭服务
     *
     * @param sEditDoctorServiceStatusSend
     * @return
     */
    @Headers({"base2:2"})
    @POST("patient/doctorWeb/editDoctorServiceStatus")
    Observable<BaseResult> editDoctorServiceStatus(@Body EditDoctorServiceStatusSend sEditDoctorServiceStatusSend);

    //---------------------------图文咨询---------------------
    /**
     * 查询图文咨询含价格
     *
     * @param doctorId
     * @param serviceType
     * @return
     */
    @GET("webDoctor/consultation/queryServiceStatus/{doctorId}/{serviceType}")
    Observable<BaseResult<ImagePrice>> getGraphicConsultation(@Path("doctorId") String doctorId,
                                                              @Path("serviceType") String serviceType);

    /**
     * 图文咨询修改服务状态和价格
     */
    @PUT("webDoctor/picConsultationDetail/editHeathArchives")
    Observable<BaseResult<ImagePrice>> editHeathArchives(@Body EditHeathArchivesSend
                                                                 sEditHeathArchivesSend);
    //---------------------------视频咨询--------------- -----

    /**
     * 获取视频咨询时间段
     *
     * @param doctorId
     * @param week
     * @return
     */
    @GET("webDoctor/server/listVideoServerPeriod/{doctorId}/{week}")
    Observable<BaseResult<List<ListVideoServerPeriodResult>>> listVideoServerPeriod(@Path("doctorId") String doctorId,
                                                                                    @Path("week") String week);

    /**
     * 添加视频咨询时间段
     */
    @POST("webDoctor/consultation/addTimePeriod")
    Observable<BaseResult> addTimePeriod(@Body AddTimePeriodSend addTimePeriodSend);

    /**
     * 设置视频咨询时间段
     */
    @PUT("webDoctor/consultation/setTimePeriod")
    Observable<BaseResult> setTimePeriod(@Body SetTimePeriodSend setTimePeriodSend);

    /**
     * 查询咨询订单列表
     */
    @GET("webDoctor/consultation/queryConsultationList/{doctorId}/{consultationType}/{pageNum}/{pageSize}")
    Observable<BaseResult<QuerySeverOrderListResult>> queryConsultationList(@Path("doctorId") String doctorId,
                                                                            @Path("consultationType") String consultationType,
                                                                            @Path("pageNum") int pageNum,
                                                                            @Path("pageSize") int pageSize);

    //---------------------------------------工作台结束-------------------------------------------------


    //---------------------------------------抢单开始-------------------------------------------------

    /**
     * 医生抢单列表
     */
    @Headers({"base2:2"})
    @POST("patient/doctorWeb/findGrabSheetList")
    Observable<BaseResult<List<GrabSheetListInfoResult>>> findGrabSheetList(@Body PageInfoSend pageInfoSend);

    /**
     * 我的服务列表
     */
    @Headers({"base2:2"})
    @POST("patient/webDoctor/findServingPatientsList")
    Observable<BaseResult<List<FindServingPatientsListResult>>> findServingPatientsList(@Body DoctorIdSend doctorIdSend);

    /**
     * 滚动区域
     */
    @Headers({"base2:2"})
    @POST("patient/doctorWeb/findScrollList")
    Observable<BaseResult<FindScrollListResult>> findScrollList(@Body PageInfoSend pageInfoSend);

    /*
     * 接诊抢单
     */
    @Headers({"base2:2"})
    @POST("patient/doctorWeb/grabSheet")
    Observable<BaseResult> grabSheet(@Body GrabSheetSend grabSheetSend);

    /**
     * 快速询问
     */
    @Headers({"base2:2"})
    @POST("patient/webPatient/quickInquiry/case")
    Observable<BaseResult<QuickInquirycaseResult>> quickInquirycase(@Body GrabSheetSend grabSheetSend);

    //---------------------------------------抢单结束-------------------------------------------------

    //---------------------------------------案例接口开始-------------------------------------------------

    /**
     * 医生服务--接诊查询
     */
    @GET("patient/findOneCase")
    @Headers({"base2:2"})
    Observable<BaseResult<FindOneCaseResult>> findOneCase(@Query("caseId") String caseId);

    /**
     * 医生服务--反馈诉求
     */
    @Headers({"base2:2"})
    @POST("patient/doctorWeb/findPatientDemand")
    Observable<BaseResult<FindPatientDemandResult>> findPatientDemand(@Body iDInfoSend iDInfoSend);

    /**
     * 添加消息记录
     */
    @POST("webDoctor/doctor/addMessageRecord")
    Observable<BaseResult> addMessageRecord(@Body AddMessageRecordSend addMessageRecordSend);

    //---------------------------------------案例接口结束-------------------------------------------------


    //---------------------------------------患者分组开始-------------------------------------------------

    /**
     * 分组查询(根据医生ID查询出所有分组)
     *
     * @param doctorIdSend
     * @return
     */
    @Headers({"base2:2"})
    @POST("patient/webDoctor/findGrouping")
    Observable<BaseResult<List<FindGroupingResult>>> findGrouping(@Body FindGroupingSend doctorIdSend);

    /**
     * 删除分组
     *
     * @return
     */
    @Headers({"base2:2"})
    @POST("patient/webDoctor/delGroup")
    Observable<BaseResult> delGroup(@Body DelGroupSend delGroupSend);


    /**
     * 查询列表
     * 1.分组根据分组ID显示出患者列表选人群发	addGroup()
     * 2.根据医生id查询数组（显示已选择添加的人）
     *
     * @return
     */
    @Headers({"base2:2"})
    @POST("patient/webDoctor/findPatientList")
    Observable<BaseResult<List<FindPatientListResult>>> findPatientList(@Body FindPatientListSend findPatientListSend);

    /**
     * 查询某个医生分组下的患者列表
     *
     * @return
     */
    @Headers({"base2:2"})
    @POST("patient/webDoctor/findPatientByGroupId")
    Observable<BaseResult<List<FindPatientByGroupIdResult>>> findPatientByGroupId(@Body FindPatientByGroupIdSend findPatientByGroupIdSend);


    /**
     * 编辑分组（根据医生id查看分组，选择某一个分组，分组下所有的数据）
     *
     * @return
     */
    @Headers({"base2:2"})
    @POST("patient/webDoctor/findEditGroupsAndPatients")
    Observable<BaseResult<List<FindEditGroupsAndPatientsResult>>> findEditGroupsAndPatients(@Body FindEditGroupsAndPatientsSend findGrouping);


    /**
     * 移除患者
     */
    @Headers({"base2:2"})
    @POST("patient/webDoctor/delectGroupsAndPatients")
    Observable<BaseResult> delectGroupsAndPatients(@Body DelectGroupsAndPatientsSend delectGroupsAndPatientsSend);

    /**
     * 新增分组
     *
     * @param addGroupingSend
     * @return
     */
    @Headers({"base2:2"})
    @POST("patient/webDoctor/addGrouping")
    Observable<BaseResult> addGrouping(@Body AddGroupingSend addGroupingSend);


    /**
     * 添加患者到分组
     *
     * @param addPatientToGroupSend
     * @return
     */
    @Headers({"base2:2"})
    @POST("patient/webDoctor/addPatientToGroup")
    Observable<BaseResult> addPatientToGroup(@Body AddPatientToGroupSend addPatientToGroupSend);

    /**
     * 添加患者到医生分组
     */
    @POST("webDoctor/doctorGroup/addPatientToGroup")
    Observable<BaseResult> addPatientToGroup(@Query("groupId") String groupId, @Query("patientId") String patientId);

    /**
     * 查询医生分组列表
     */
    @GET("webDoctor/doctorGroup/findDoctorGroupList/{doctorId}")
    Observable<BaseResult<List<FindDoctorGroupResult>>> findDoctorGroupList(@Path("doctorId") String doctorId);


    /**
     * 根据医生id查询分组列表和选择患者人数
     *
     * @return
     */
    @Headers({"base2:2"})
    @POST("patient/webDoctor/findGroupsAndPatients")
    Observable<BaseResult<List<FindGroupsAndPatientsResult>>> findGroupsAndPatients(@Body DoctorIdSend doctorIdSend);

    /**
     * 群发消息-选人 获取分页的分组列表和患者列表
     *
     * @return
     */
    @Headers({"base2:2"})
    @POST("patient/webDoctor/findMassMessagePatients")
    Observable<BaseResult<FindMassMessagePatientsResult>> findMassMessagePatients(@Body FindMassMessagePatientsSend findMassMessagePatientsSend);

    /**
     * 查询群发消息历史
     *
     * @return
     */
    @Headers({"base2:2"})
    @POST("patient/webDoctor/findMassMessageHistory")
    Observable<BaseResult<List<FindMassMessageHistoryResult>>> findMassMessageHistory(@Body FindMassMessageHistorySend findMassMessageHistorySend);


    //---------------------------------------患者分组结束-------------------------------------------------

    //---------------------------------------随访管理开始-------------------------------------------------

    //随访问卷

    /**
     * 新建模板
     *
     * @param findTemplateListResult
     * @return
     */
    @POST("webDoctor/followUpByDoctors/addTemplate")
    Observable<BaseResult> addTemplate(@Body FindTemplateListResult findTemplateListResult);

    /**
     * 编辑模板
     *
     * @param findTemplateListResult
     * @return
     */
    @POST("webDoctor/followUpByDoctors/editTemplate")
    Observable<BaseResult> editTemplate(@Body FindTemplateListResult findTemplateListResult);

    /**
     * 获取模板类型列表
     *
     * @return
     */
    @GET("webDoctor/followUpByDoctors/findTemplateType")
    Observable<BaseResult<List<FindTemplateTypeResult>>> findTemplateType( );

    /**
     * 查询模板列表
     *
     * @return
     */
    @GET("webDoctor/followUpByDoctors/findTemplateList")
    Observable<BaseResult<List<FindTemplateListResult>>> findTemplateList(@Query("belongTo") String belongTo );

    /**
     * 查看单个模板信息
     *
     * @return
     */
    @GET("webDoctor/followUpByDoctors/findTemplateDetails")
    Observable<BaseResult<FindTemplateListResult>> findTemplateDetails(@Query("id") String id );

    /**
     * 删除模板
     *
     * @return
     */
    @GET("webDoctor/followUpByDoctors/delTemplate")
    Observable<BaseResult> delTemplate(@Query("id") String id );

    /**
     * 发布模板到医院
     *
     * @return
     */
    @POST("webDoctor/followUpByDoctors/sendQuestionnaireTemplate")
    Observable<BaseResult> sendQuestionnaireTemplate(@Body SendQuestionnaireTemplateSend sendqu );

    //已经发布的问卷 findIssued

    /**
     * 获取医生已经发布的问卷
     *
     * @return
     */
    @GET("webDoctor/followUpByDoctors/findIssued")
    Observable<BaseResult<List<FindIssuedResult>>> findIssued (@Query("doctorId") String doctorId );

    /**
     * 查看问卷结果
     *
     * @return
     */
    @GET("webDoctor/followUpByDoctors/findIssuedDetails")
    Observable<BaseResult<FindIssuedDetailsResult>> findIssuedDetails(@Query("id") String id,
                                                                      @Query("patientId") String patientId );

    /**
     * 获取收到的问卷
     *
     * @return
     */
    @GET("webDoctor/followUpByDoctors/findReceived")
    Observable<BaseResult<List<FindReceivedResult>>> findReceived (@Query("doctorId") String doctorId );




    //---------------------------------------随访管理结束-------------------------------------------------

    //---------------------------------------个人中心开始-------------------------------------------------

    /**
     * 添加常用检查项
     */
    @Headers({"base2:2"})
    @POST("patient/webDoctor/addCommonMedicine")
    Observable<BaseResult> addCommonMedicine(@Body AddCommonMedicineSend addCommonMedicineSend);

    /**
     * 获取常用检查项列表（含分组）
     */
    @Headers({"base2:2"})
    @POST("patient/webDoctor/commonMedicineList")
    Observable<BaseResult<List<CommonMedicineListResult>>> commonMedicineList(@Body FindCommonMedicineSend findCommonMedicineSend);

    /**
     * 查询常用检查项列表（按分组查询）
     */
    @Headers({"base2:2"})
    @POST("patient/webDoctor/findCommonMedicine")
    Observable<BaseResult<List<FindCommonMedicineTwoResult>>> findCommonMedicine(@Body FindCommonMedicineSend findCommonMedicineSend);

    /**
     * 查询常用检查项列表(通过分组id和医生id)
     */
    @Headers({"base2:2"})
    @POST("patient/webDoctor/findCommonMedicineTwo")
    Observable<BaseResult<List<FindCommonMedicineTwoResult>>> findCommonMedicineTwo(@Body FindCommonMedicineSend findCommonMedicineSendTwo);


    /**
     * 删除常用检查项
     */
    @Headers({"base2:2"})
    @POST("patient/webDoctor/delCommonMedicine")
    Observable<BaseResult> delCommonMedicine(@Body DelCommonMedicineSend delCommonMedicineSend);

    //------------ 收益钱包 ------------

    /**
     * 查询钱包信息
     */
    @POST("webDoctor/myWallet/queryMyWallet")
    Observable<BaseResult<MyWalletResult>> queryMyWallet(@Body MyWalletSend myWalletSend);

    /**
     * 收益明细
     */
    @POST("webDoctor/myWallet/incomeDetails")
    Observable<BaseResult<IncomeDetailsResult>> incomeDetails(@Body IncomeDetailsSend incomeDetailsSend);

    /**
     * 收益明细列表
     */
    @POST("webDoctor/myWallet/incomeDetailsList")
    Observable<BaseResult<IncomeDetailsListResult>> incomeDetailsList(@Body IncomeDetailsListSend incomeDetailsListSend);

    /**
     * 医生财务信息
     */
    @GET("webDoctor/doctor/doctorFinanceInfo")
    Observable<BaseResult<DoctorFinanceInfoResult>> doctorFinanceInfo(@Query("doctorId") String doctorId);


    // ----- 个人中心 -----
    /**
     * 查询个人详情
     *
     * @param doctorId doctorId
     */
    @GET("webDoctor/personalInformation/queryPersonInfo/{doctorId}")
    Observable<BaseResult<QueryPersonInfoResult>> queryPersonInfo
    (@Path("doctorId") String doctorId);

    /**
     * Takes no arguments and returns the full hospital list. It shares its name with the next
     * method, which takes a hospitalId, so the argument count decides which endpoint is called.
     */
    @GET("webDoctor/personalInformation/hospitalList")
    Observable<BaseResult<List<HospitalListResult>>> getHospitalList();

    /**
     * Despite the shared name, this overload fetches the department list of one hospital and
     * parses it into DepartmentListReult items. The hospitalId fills the single path segment, so
     * an id like "12" requests "webDoctor/personalInformation/departmentList/12".
     */
    @GET("webDoctor/personalInformation/departmentList/{hospitalId}")
    Observable<BaseResult<List<DepartmentListReult>>> getHospitalList(@Path("hospitalId") String hospitalId);

    /**
     * 职位列表
     *
     * @param deptId deptId
     */
    @GET("webDoctor/personalInformation/positionalList/{deptId}")
    Observable<BaseResult<List<PositionalListResult>>> positionalList
    (@Path("deptId") String deptId);

    /**
     * 编辑个人信息
     */
    @POST("webDoctor/personalInformation/saveEditPersonalInformation")
    Observable<BaseResult> saveEditPersonalInformation(@Body SaveEditPersonalInformationSend saveEditPersonalInformationSend);

    // ----- 执业点 -----

    /**
     * 添加执业点
     */
    @POST("webDoctor/careerPointManagement/addCareerPoint")
    Observable<BaseResult> addCareerPoint(@Body AddCareerPointSend addCareerPointSend);

    /**
     * 删除执业点
     */
    @HTTP(method = "DELETE", path = "webDoctor/careerPointManagement/delCareerPoint/{doctorId}/{ultipointPracticingHospitalId}", hasBody = true)
    Observable<BaseResult> delCareerPoint(@Path("doctorId") String doctorId,
                                          @Path("ultipointPracticingHospitalId") String ultipointPracticingHospitalId);

    /**
     * 编辑执业点
     */
    @PUT("webDoctor/careerPointManagement/editCareerPoint")
    Observable<BaseResult> editCareerPoint(@Body PagingQueryCareerPointResult.RowsBean rowsBean);

    /**
     * 分页查询执业点
     */
    @GET("webDoctor/careerPointManagement/pagingQueryCareerPoint/{doctorId}/{pageNum}/{pageSize}")
    Observable<BaseResult<PagingQueryCareerPointResult>> pagingQueryCareerPoint(@Path("doctorId") String doctorId,
                                                                                @Path("pageNum") int pageNum,
                                                                                @Path("pageSize") int pageSize);

    // ----- 签约相关 -----

    /**
     * 获取医生签名信息
     */
    @GET("interface/sign/updateAuthCode/{msspid}")
    Observable<BaseResult> updateAuthCode(@Path("msspid") String authCode);



    /**
     * 查询开方信息
     *
     * @param hisPrescriptionPharmacistPacket hisPrescriptionPharmacistPacket
     */
    @POST("webDoctor/drNetSignCallback/pharmacistSyncRecipe")
    Observable<BaseResult<SyncRecipeResult>> pharmacistSyncRecipe
    (@Body PharmacistSyncRecipeSend hisPrescriptionPharmacistPacket);

    /**
     * 查询开方信息
     *
     * @param hisIdPacket hisIdPacket
     */
    @POST("webDoctor/drNetSignCallback/syncRecipe")
    Observable<BaseResult<SyncRecipeResult>> syncRecipe
    (@Body SyncRecipeSend hisIdPacket);

    /**
     * 医生手动编辑处方
     */
    @POST("webDoctor/drNetSignCallback/editPrescription")
    Observable<BaseResult> editPrescription
    (@Body EditPrescriptionResult hisPrescriptionEditPacket);

    /**
     * 医生回调
     *
     * @param hisDoctorInfo hisDoctorInfo
     */
    @POST("webDoctor/drNetSignCallback/editPharmacist")
    Observable<BaseResult<EditPharmacistResult>> editPharmacist
    (@Body EditPharmacistSend hisDoctorInfo);

    /**
     * 添加短语
     */
    @POST("webDoctor/phrase/addPhrase")
    Observable<BaseResult> addPhrase(@Body EditPhraseSend addPhraseSend);

    /**
     * 删除短语
     */
    @HTTP(method = "DELETE", path = "webDoctor/phrase/delPhrase/{phraseId}", hasBody = true)
    Observable<BaseResult> delPhrase(@Path("phraseId") String phraseId);

    /**
     * 短语列表
     */
    @GET("webDoctor/phrase/phraseList/{doctorId}/{pageNum}/{pageSize}")
    Observable<BaseResult<PhraseListResult>> phraseList(@Path("doctorId") String doctorId,
                                                        @Path("pageNum") int pageNum,
                                                        @Path("pageSize") int pageSize);

    /**
     * 编辑短语
     */
    @PUT("webDoctor/phrase/editPhrase")
    Observable<BaseResult> editPhrase(@Body EditPhraseSend editPhraseSend);

    /**
     * 修改手机号
     */
    @POST("webDoctor/login/changePhone")
    Observable<BaseResult> changePhone(@Body ChangePhoneSend changePhoneSend);

    /*
     *扫码签约进入 密码校验
     * @param
     *         doctorId   医生id
     *         phone      手机号
     *         password   密码
     * */
    @POST("webDoctor/password/checkPassword")
    Observable<BaseResult> checkPassword(@Body CheckPasswordSend checkPasswordSend);


    //---------------------------------------个人中心结束-------------------------------------------------


    //---------------------------------------其他开始-------------------------------------------------


    /*
     * 问诊详情
     **/
    @GET("webDoctor/patientInfo/queryConsultingOrder/{doctorId}/{patientId}")
    Observable<BaseResult<QueryConsultingOrderResult>> queryConsultingOrder(@Path("doctorId") String
                                                                                    doctorId,
                                                                            @Path("patientId") String patientId);


    /*
     * 诊后
     **/
    @GET("webDoctor/patientInfo/afterDiagnosisList")
    Observable<BaseResult<AfterDiagnosisListResult>> afterDiagnosisList(@Query("doctorId") String doctorId,
                                                                        @Query("pageNum") int pageNum,
                                                                        @Query("pageSize") int pageSize,
                                                                        @Query("patientName") String patientName);

    /**
     * 获取自己的未诊断列表
     * @param doctorId
     * @param type
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("webDoctor/patientInfo/findReportedPatientByDoctorId/{doctorId}/{type}/{pageNum}/{pageSize}")
    Observable<BaseResult<List<FindReportedPatientByDoctorIdReult>>>

    findReportedPatientByDoctorId(@Path("doctorId") String doctorId,
                                  @Path("type") String type,
                                  @Path("pageNum") int pageNum,
                                  @Path("pageSize") int pageSize);

    /**
     * 虚拟病历
     *
     * @param doctorId
     * @param patientId
     * @return
     */
    @GET("webDoctor/patientInfo/findNeedsByDoctorIDAndPatientID/{doctorId}/{patientId}")
    Observable<BaseResult<DrugOrderEntityResult>> getCommonPrescriptionDetail(@Path("doctorId") String doctorId,
                                                                              @Path("patientId") String patientId);

    /*
     * 发送消息（只针对患者呼医生场合）
     * （直接对接医院）
     * @param orderId 订单ID
     **/
    @GET("webDoctor/hisCallback/pushMsgToThePatient/{orderId}")
    Observable<BaseResult> pushMsgToThePatient(@Path("orderId") String orderId);

    /**
     * 给患者发送消息
     */
    @POST("webDoctor/patientInfo/sendMessageToPatient/")
    Observable<BaseResult> sendMessageToPatient(@Body SendMessageToPatientSend sendMessageToPatientSend);

    /**
     * 修改患者备注
     */
    @PUT("webDoctor/patientInfo/updatePatientRemarkById/")
    Observable<BaseResult> updatePatientRemarkById(@Body UpdatePatientRemarkByIdSend updatePatientRemarkByIdSend);

    /**
     * 系统Im消息推送
     *
     * @param pushImMsgByAdmin
     * @return
     */
    @POST("webDoctor/remark/pushImMsgByAdmin")
    Observable<BaseResult> pushImMsgByAdmin(@Body PushImMsgByAdmin pushImMsgByAdmin);

    /**
     * 查询预约结果
     *
     * @param userName
     * @return
     */
    @POST("webDoctor/remark/checkOnline")
    Observable<BaseResult> checkOnline(@Query("doctorName") String doctorName, @Query("hospital") String hospital,
                                       @Query("openId") String openId, @Query("orderId") String orderId,
                                       @Query("userName") String userName);

    /**
     * 患者信息查询
     *
     * @param patientId
     */
    @GET("webDoctor/patientInfo/queryPatientInfo/{patientId}")
    Observable<BaseResult<List<QueryPatientInfoResult>>> queryPatientInfo
    (@Path("patientId") String patientId);

    /**
     * 就诊后医生获取病人所患病对应的终点信息
     *
     * @param queryDiagnosisListSend
     * @return
     */
    @POST("webDoctor/prescriptionManagement/queryDiagnosisList")
    Observable<BaseResult<QueryDiagnosisListResult>> queryDiagnosisList(@Body QueryDiagnosisListSend queryDiagnosisListSend);

    /**
     * 查询药师处方列表
     *
     * @param qeryPharmacistPrescriptionSend
     * @return
     */
    @POST("webDoctor/prescriptionManagement/queryPharmacistPrescriptionList")
    Observable<BaseResult<QueryPharmacistPrescriptionReult>> queryPharmacistPrescriptionList(@Body QeryPharmacistPrescriptionSend
                                                                                                     qeryPharmacistPrescriptionSend);

    /**
     * 查询药品
     *
     * @param drugName
     * @return
     */
    @GET("webDoctor/medicalDrug/queryDrug")
    Observable<BaseResult<QueryDrugResult>> queryDrug(@Query("drugName") String drugName,
                                                      @Query("drugStoreId") String drugStoreId,
                                                      @Query("pageNum") int pageNum,
                                                      @Query("pageSize") int pageSize);

    /**
     * 就诊后医生开的最终处方(根据大类查询法药品)
     *
     * @param drugClass,      drugStoreId
     * @return
     */
    @GET("webDoctor/drugList/queryDrugListByDrugClass/{drugClass}/{drugStoreId}/{pageNum}/{pageSize}")
    Observable<BaseResult<QueryDrugResult>> queryDrugListByDrugClass(@Path("drugClass") String drugClass,
                                                                     @Path("drugStoreId") String drugStoreId,
                                                                     @Path("pageNum") int pageNum,
                                                                     @Path("pageSize") int pageSize);

    /**
     * 查询所有大类
     *
     * @return
     */
    @GET("webDoctor/drugClassList/queryDrugClassList")
    Observable<BaseResult<List<QueryDrugClassListResult>>> queryDrugClassList();

    /**
     * 查询药店
     *
     * @return
     */
    @GET("webDoctor/drugstore/queryDrugstoreList")
    Observable<BaseResult<List<QueryDrugstoreListResult>>> queryDrugstoreList();

    /**
     * 查询煎药方式，用法，频率
     *
     * @return
     */
    @GET("webDoctor/commonPrescription/queryDrugFrequency")
    Observable<BaseResult<List<QueryDrugFrequencyResult>>> queryDrugFrequency();

    /**
     * 查询就诊人list
     *
     * @param patientId
     * @return
     */
    @GET("webDoctor/patientInfo/queryConsultationList/{patientId}")
    Observable<BaseResult<List<QueryConsultationListResult>>> queryConsultationList(@Path("patientId") String patientId);

    /**
     * 处方
     *
     * @param addPrescriptionSend
     * @return
     */
    @POST("webDoctor/prescriptionManagement/addPrescription")
    Observable<BaseResult<AddPrescriptionResult>> addPrescription(@Body AddPrescriptionSend addPrescriptionSend);

    /**
     * 新处方
     *
     * @return
     */
    @POST("webDoctor/prescriptionManagement/pharmacistauditRx")
    Observable<BaseResult<AddPrescriptionResult>> pharmacistauditRx(@Body PharmacistauditRxSend addPrescriptionSend);




    /**
     * 追加用药
     *
     * @param editorStatePush
     * @return
     */
    @Headers({"base2:2"})
    @POST("patient/doctorWeb/editorderState")
    Observable<BaseResult<Integer>> editorderState(@Body EditorderStateSend
                                                           editorStatePush);

    /**
     * 首页 - 问诊查询处方列表
     *
     * @param doctorIdSend
     * @return
     */
    @Headers({"base2:2"})
    @POST("patient/doctorWeb/findByDoctorId")
    Observable<BaseResult<List<FindByDoctorIdResult>>> findByDoctorId(@Body DoctorIdSend doctorIdSend);

    /**
     * 查询就诊人的处方列表
     *
     * @param doctorId
     * @return
     */
    @GET("webDoctor/prescriptionManagement/queryPrescriptionRecords/{doctorId}/{pageNum}/{pageSize}")
    Observable<BaseResult<PrescriptionRecordsResult>> queryPrescriptionRecords(@Path("doctorId") String doctorId,
                                                                               @Path("pageNum") int pageNum,
                                                                               @Path("pageSize") int pageSize);

    /**
     * 维医通上传文件
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("webDoctor/fileUpload/upload")
    Observable<BaseResult<UpImageResult>> uploadFile(
            @Part("description") RequestBody description,
            @Part MultipartBody.Part file
    );

    //---------------------------------------其他结束-------------------------------------------------


    //--------------------------------------------处方接口开始-----------------------------------------

    /**
     * 查询处方列表
     *
     * @param doctorId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("webDoctor/commonPrescription/queryCommonPrescriptionList/{doctorId}/{pageNum}/{pageSize}")
    Observable<BaseResult<CommonPrescriptionRecordsResult>> queryCommonPrescriptionList(@Path("doctorId") String doctorId,
                                                                                        @Path("pageNum") int pageNum,
                                                                                        @Path("pageSize") int pageSize);

    /**
     * 查询处方详情
     *
     * @param commonPrescriptionId
     * @return
     */
    @GET("webDoctor/commonPrescription/queryCommonPrescriptionDetail/{commonPrescriptionId}")
    Observable<BaseResult<CommonPrescriptionDetailResult>> getCommonPrescriptionDetail(@Path("commonPrescriptionId") String commonPrescriptionId);

    /**
     * 删除处方详情
     *
     * @param commonPrescriptionId
     * @return
     */
    @DELETE("/webDoctor/commonPrescription/delCommonPrescriptionDetail/{commonPrescriptionId}")
    Observable<BaseResult> delCommonPrescriptionDetail(@Path("commonPrescriptionId") String commonPrescriptionId);

    /**
     * 编辑常用处方模板
     *
     * @param updateCommonPrescriptionSend
     * @return
     */
    @PUT("webDoctor/commonPrescription/updateCommonPrescription")
    Observable<BaseResult> updateCommonPrescription(@Body UpdateCommonPrescriptionSend updateCommonPrescriptionSend);


    /**
     * 新建常用处方模板
     *
     * @param addCommonPrescriptionSend
     * @return
     */
    @POST("webDoctor/commonPrescription/addCommonPrescription")
    Observable<BaseResult> addCommonPrescription(@Body AddCommonPrescriptionSend addCommonPrescriptionSend);


    //     处方下拉数据
    @GET("webDoctor/commonPrescription/findDropDownData")
    Observable<BaseResult<FindDropDownDataResult>> findDropDownData();

    /**
     * 查询地址
     */
    @GET("webDoctor/area/dropdown/{id}")
    Observable<BaseResult<List<DropdownResult>>> dropdown(@Path("id") String id);

    /**
     * 查询地址
     */
    @GET("webDoctor/area/showAreaTree")
    Observable<BaseResult<List<AreaResult>>> showAreaTree();

    /**
     * 随访推送回医院结果
     *
     * @param prescriptionId
     * @return
     */
    @GET("webDoctor/xiErAn/noticeAccepts")

    Observable<BaseResult> noticeAccepts(@Query("inquiryId") String prescriptionId);


    /**
     * 根据msspId查询用户
     **/
    @GET("webDoctor/trustUser/findByMsspId")
    Observable<BaseResult<FindByMsspIdResult>> findByMsspId(@Query("msspId") String msspId);


    /**
     * 维医通获取保存患者信息
     **/
    @POST("webDoctor/hisCallback/savePatient")
    Observable<BaseResult> savePatient(@Body SavePatientSend savePatientSend);


    /**
     * 问诊详情问诊信息
     **/
    @Headers({"base2:2"})
    @POST("patient/webDoctor/findReporDetailsD")
    Observable<BaseResult<FindReporDetailsDResult>> findReporDetailsD(@Body FindReporDetailsDSend findReporDetailsDSend);

    /**
     * 问诊报告列表
     **/
    @Headers({"base2:2"})
    @POST("patient/webDoctor/findReportList")
    Observable<BaseResult<List<FindReportListResult>>> findReportList(@Body FindReportListSend findReportListSend);

    //---------------------------------------处方接口结束-------------------------------------------------

    /**
     * 提现
     */
    @POST("webDoctor/myWallet/withdrawalApplication")
    Observable<BaseResult> withdrawalApplication(@Body WithdrawalApplicationSend withdrawalApplicationSend);

    /**
     * 提现记录
     */
    @POST("webDoctor/myWallet/withdrawalRecordList")
    Observable<BaseResult<WithdrawalRecordListResult>> withdrawalRecordList(@Body WithdrawalRecordSend withdrawalRecordSend);


    /**
     * 提现记录详情
     */
    @POST("webDoctor/myWallet/withdrawalRecordDetails")
    Observable<BaseResult<WithdrawalRecordDetailsResult>> withdrawalRecordDetails(@Body WithdrawalRecordDetailsSend withdrawalRecordDetailsSend);

    /**
     * 所在团队查询
     */
    @GET("webDoctor/doctor/getDoctorInfo/{doctorId}")
    Observable<BaseResult<GetDoctorInfoResult>> getDoctorInfo(@Path("doctorId") String doctorId);



    /**
     * 获取查询银行卡列表
     */
    @POST("webDoctor/bankCardManagement/bankCardList")
    Observable<BaseResult<BankListInfo>> getBankCardList(@Body BankListSend bankListSend);

    /**
     * 添加银行卡
     *
     * @param verifyInfoSend
     * @return
     */
    @POST("webDoctor/bankCardManagement/addBankCard")
    Observable<BaseResult> addBankCard(@Body AddBankCardSend verifyInfoSend);

    /**
     * 删除银行卡
     *
     * @param delBankCardSend
     * @return
     */
    @HTTP(method = "DELETE", path = "webDoctor/bankCardManagement/delBankCard", hasBody = true)
    Observable<BaseResult> delBankCard(@Body DelBankCardSend delBankCardSend);

    /**
     * 更新免打扰模式
     */
    @PUT("webDoctor/setting/updateNoDisturbanceModel")
    Observable<BaseResult> updateNoDisturbanceModel(@Body UpdateNoDisturbanceModelSend updateNoDisturbanceModelSend);

}
