/*
 * Gives callers three request interfaces (user, prescription and medicine purchase) through
 * getters on one object whose fields are injected during construction. Each interface method
 * returns an RxJava Observable: a caller gets a source from its getter, calls a method and
 * subscribes to read the reply. Replies come as a BaseResult typed by payload, as a raw BaseResult
 * where no payload type is declared, or, for the URL method only, as a ResultBody. Many methods
 * take several String or int arguments in an order that differs from the matching Send bean, and
 * swapped values of the same type still compile.
 */
package com.caldenex.westernmedicine.injection;

import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.ResultBody;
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
import com.caldenex.westernmedicine.bean.result.SyncRecipeResult;
import com.caldenex.westernmedicine.bean.result.WithdrawalRecordDetailsResult;
import com.caldenex.westernmedicine.bean.result.WithdrawalRecordListResult;
import com.caldenex.westernmedicine.bean.send.AddCommonMedicineSend;
import com.caldenex.westernmedicine.bean.send.AddCommonPrescriptionSend;
import com.caldenex.westernmedicine.bean.send.AddMessageRecordSend;
import com.caldenex.westernmedicine.bean.send.AddPatientToGroupSend;
import com.caldenex.westernmedicine.bean.send.AddPrescriptionSend;
import com.caldenex.westernmedicine.bean.send.EditDoctorServiceStatusSend;
import com.caldenex.westernmedicine.bean.send.EditPharmacistSend;
import com.caldenex.westernmedicine.bean.send.EditorderStateSend;
import com.caldenex.westernmedicine.bean.send.PharmacistSyncRecipeSend;
import com.caldenex.westernmedicine.bean.send.PharmacistauditRxSend;
import com.caldenex.westernmedicine.bean.send.PushImMsgByAdmin;
import com.caldenex.westernmedicine.bean.send.SaveEditPersonalInformationSend;
import com.caldenex.westernmedicine.bean.send.SavePatientSend;
import com.caldenex.westernmedicine.bean.send.SendMessageToPatientSend;
import com.caldenex.westernmedicine.bean.send.SendQuestionnaireTemplateSend;
import com.caldenex.westernmedicine.bean.send.SyncRecipeSend;
import com.caldenex.westernmedicine.injection.component.ApplicationComponent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import javax.inject.Inject;

/**
 * The app's door to the server: three data sources, filled by the component when the layer is created.
 */
public class DataLayer {

    /**
     * Assigned by the inject call in the constructor rather than by code in this class; the
     * getters below return whatever that call left here.
     */
    @Inject
    UserDataSource mUserDataSource;
    @Inject
    PrescriptionDataSource mPrescriptionDataSource;
    @Inject
    PurchaseMedicineDataSource mPurchaseMedicineDataSource;

    /**
     * Injection runs inside the constructor, so whatever the component assigns is in place before
     * any caller can reach a getter.
     */
    public DataLayer() {
        ApplicationComponent.Instance.get().inject(this);
    }

    public UserDataSource getUserDataSource() {
        return mUserDataSource;
    }

    public PrescriptionDataSource getPrescriptionDataSource() {
        return mPrescriptionDataSource;
    }

    /**
     * This getter keeps the field's m prefix in its name, unlike the other two, so callers must
     * write getmPurchaseMedicineDataSource.
     */
    public PurchaseMedicineDataSource getmPurchaseMedicineDataSource() {
        return mPurchaseMedicineDataSource;
    }

    /**
     * User-side requests; each returns an Observable that the caller subscribes to for the reply
     * wrapper.
     */
    public interface UserDataSource {
        Observable<BaseResult<List<HospitalListResult>>> getHospitalList();
        /**
         * Shares its name with PrescriptionDataSource.getDepartmentList but takes one String and
         * yields department entries; the two are unrelated apart from the name.
         */
        Observable<BaseResult<List<DepartmentListReult>>> getDepartmentList(String hname);
        Observable<BaseResult<List<DropdownResult>>> dropdown(String type);
        Observable<BaseResult<List<PositionalListResult>>> positionalList(String id);
        /**
         * The only method in these interfaces whose Observable carries a ResultBody instead of a
         * BaseResult; the map is passed as given.
         */
        Observable<ResultBody> URL(HashMap<String, Object> mHas);
        /**
         * The caller builds both okhttp3 parts first: a RequestBody for the type and a
         * MultipartBody.Part for the image.
         */
        Observable<BaseResult<UpImageResult>> uploadFile(okhttp3.RequestBody type, MultipartBody.Part image);
        /**
         * Paging comes before type here: afterDiagnosisList(id, 1, 20, t) asks for pageNum 1 with
         * pageSize 20.
         */
        Observable<BaseResult<AfterDiagnosisListResult>> afterDiagnosisList(String doctorId, int pageNum, int pageSize, String type);
        /**
         * patientName sits before the paging ints here, while findPatientList in
         * PurchaseMedicineDataSource puts it last.
         */
        Observable<BaseResult<List<FindReportedPatientByDoctorIdReult>>> findReportedPatientByDoctorId(String doctorId, String patientName, int pageNum, int pageSize);
        Observable<BaseResult<List<QueryPatientInfoResult>>> queryPatientInfo(String patientId);
        Observable<BaseResult<List<QueryConsultationListResult>>> queryConsultationList(String doctorId);
        /**
         * incomeDetails and incomeDetailsList both take doctorId then incomeDetailsId; only this
         * one adds orderNo.
         */
        Observable<BaseResult<IncomeDetailsResult>> incomeDetails(String doctorId, String incomeDetailsId, String orderNo);
        Observable<BaseResult<List<AreaResult>>> showAreaTree();
        Observable<BaseResult<List<QueryDrugFrequencyResult>>> queryDrugFrequency();
        Observable<BaseResult<FindDropDownDataResult>> findDropDownData();
        /**
         * The seven String parameters run in alphabetical order of their names, not grouped by
         * meaning, so doctorId falls fourth; a swap between any two compiles without warning.
         */
        Observable<BaseResult> addBankCard(String bankCarCode, String bankName, String bankUserName, String doctorId, String identityCardCode, String phoneCode, String userPhone);
        Observable<BaseResult> addCareerPoint(String doctorId, String hospital, String department, String title, String hospitalPlace);
        /**
         * getBankCardList, pagingQueryCareerPoint and phraseList share the shape doctorId,
         * pageNum, pageSize, the same order BankListSend declares.
         */
        Observable<BaseResult<BankListInfo>> getBankCardList(String doctorId, int pageNum, int pageSize);
        Observable<BaseResult<PagingQueryCareerPointResult>> pagingQueryCareerPoint(String doctorId, int pageNum, int pageSize);
        Observable<BaseResult<PhraseListResult>> phraseList(String doctorId, int pageNum, int pageSize);
        /**
         * The del methods here take one id String each, except delCareerPoint, which needs
         * doctorId before careerPointId.
         */
        Observable<BaseResult> delBankCard(String bankCardId);
        Observable<BaseResult> delPhrase(String doctorId);
        Observable<BaseResult> delCareerPoint(String doctorId, String careerPointId);
        /**
         * checkDynamicCode below takes this method's mobile and pageFlag with the code placed
         * between them: (mobile, code, pageFlag).
         */
        Observable<BaseResult> getDynamicCode(String mobile, String pageFlag);
        Observable<BaseResult> sendMessageToPatient(SendMessageToPatientSend sendMessageToPatientSend);
        Observable<BaseResult> checkDynamicCode(String mobile, String code, String pageFlag);
        Observable<BaseResult<MyWalletResult>> queryMyWallet(String doctorId);
        Observable<BaseResult<WithdrawalRecordListResult>> withdrawalRecordList(String doctorId, int pageNum, int pageSize);
        Observable<BaseResult<IncomeDetailsListResult>> incomeDetailsList(String doctorId, String incomeDetailsId, int pageNum, int pageSize);
        Observable<BaseResult> updateNoDisturbanceModel(String doctorId, String noDisturbanceModel);
        /**
         * The login methods differ in payload: login and fastLoginByUserType yield TokenUser,
         * fastLogin yields UserInfoBean, and autoLogin below also yields TokenUser.
         */
        Observable<BaseResult<TokenUser>> login(String userName, String password, String jpushRegId);
        Observable<BaseResult<UserInfoBean>> fastLogin(String mobile, String code, String jpushRegId);
        Observable<BaseResult<TokenUser>> fastLoginByUserType(String mobile, String code, String jpushRegId, String type);
        /**
         * Takes only the mobile number; AutoLoginSend's flag has no parameter here.
         */
        Observable<BaseResult<TokenUser>> autoLogin(String mobile);
        Observable<BaseResult<LoginInfoResult>> loginInfo();
        Observable<BaseResult> editPhrase(String id, String doctorId, String contentDesc);
        Observable<BaseResult> addPhrase(String doctorId, String contentDesc);
        /**
         * Takes a row of the type pagingQueryCareerPoint returns, so a fetched row can be edited
         * and passed straight back.
         */
        Observable<BaseResult> editCareerPoint(PagingQueryCareerPointResult.RowsBean bean);
        Observable<BaseResult<DoctorFinanceInfoResult>> doctorFinanceInfo(String doctorId);
        Observable<BaseResult<GetDoctorInfoResult>> getDoctorInfo(String type);
        /**
         * Parameter order is id, advisoryPrice, type, status, doctorId, not the field order of
         * EditHeathArchivesSend; all five are Strings, so a mix-up still compiles.
         */
        Observable<BaseResult<ImagePrice>> editHeathArchives(String id, String advisoryPrice, String type, String status, String doctorId);
        Observable<BaseResult<ImagePrice>> getGraphicConsultation(String doctorId);
        Observable<BaseResult<QueryServiceStatusResult>> queryServiceStatus(String doctorId, String status);
        /**
         * forgetPassword and checkPassword both take the password before the mobile number.
         */
        Observable<BaseResult> forgetPassword(String password, String mobile);
        Observable<BaseResult<WithdrawalRecordDetailsResult>> withdrawalRecordDetails(String doctorId, String incomeDetailsId);
        Observable<BaseResult> checkPassword(String password, String mobile);
        /**
         * Takes the token first, then password, mobile and confirmation; the other token-first
         * methods below also lead with the token.
         */
        Observable<BaseResult> updatePassword(String token, String password, String mobile, String confirmPassword);
        /**
         * doctorId comes after start and end here, and there is no parameter for the type that
         * AddTimePeriodSend carries.
         */
        Observable<BaseResult> addTimePeriod(String token, String start, String end, String doctorId, String week);
        Observable<BaseResult<List<ListVideoServerPeriodResult>>> listVideoServerPeriod(String token, String week);
        /**
         * Accepts the same element type listVideoServerPeriod yields, so a fetched list can be
         * changed and sent back whole.
         */
        Observable<BaseResult> setTimePeriod(List<ListVideoServerPeriodResult> results);
        /**
         * Four Strings in the order token, mobile, type, phone; nothing in the types stops mobile
         * and phone from being swapped.
         */
        Observable<BaseResult> changePhone(String token, String mobile, String type, String phone);
        Observable<BaseResult> withdrawalApplication(String token, String bankId, String money);
        Observable<BaseResult<QueryPersonInfoResult>> queryPersonInfo(String token);
        Observable<BaseResult> saveEditPersonalInformation(SaveEditPersonalInformationSend saveEditPersonalInformationSend);
        /**
         * Overloads the one-argument queryConsultationList above; the compiler picks by argument
         * count, and the two yield different payload types.
         */
        Observable<BaseResult<QuerySeverOrderListResult>> queryConsultationList(String doctorId, String status, int pageNum, int pageSize);
        Observable<BaseResult<QueryConsultingOrderResult>> queryConsultingOrder(String doctorId, String orderNo);
        Observable<BaseResult> updatePatientRemarkById(String patientId, String remark);
        Observable<BaseResult<List<FindDoctorGroupResult>>> findDoctorGroupList(String doctorId);
        /**
         * This user-side variant takes patientId and groupCodes; PurchaseMedicineDataSource has
         * two more addPatientToGroup methods that start with doctorId.
         */
        Observable<BaseResult> addPatientToGroup(String patientId, String groupCodes);
        Observable<BaseResult> logout(String userId);
        Observable<BaseResult> savePatient(SavePatientSend savePatientSend);
        /**
         * Five Strings in the order doctorId, patientId, userType, sessionId, serviceStatus; the
         * types cannot catch a swap.
         */
        Observable<BaseResult> checkOnline(String doctorId, String patientId, String userType, String sessionId, String serviceStatus);
        Observable<BaseResult> addMessageRecord(AddMessageRecordSend addMessageRecordSend);
        /**
         * addTemplate and editTemplate take the same FindTemplateListResult type that
         * findTemplateDetails yields, so a loaded template can be edited and passed back.
         */
        Observable<BaseResult> addTemplate(FindTemplateListResult rowsBeen);
        Observable<BaseResult> editTemplate(FindTemplateListResult rowsBeen);
        Observable<BaseResult<FindTemplateListResult>> findTemplateDetails(String templateId);
        Observable<BaseResult<List<FindIssuedResult>>> findIssued(String doctorId);
        Observable<BaseResult<FindIssuedDetailsResult>> findIssuedDetails(String doctorId, String templateId);
        Observable<BaseResult<List<FindTemplateListResult>>> findTemplateList(String doctorId);
        Observable<BaseResult> delTemplate(String templateId);
        Observable<BaseResult<List<FindTemplateTypeResult>>> findTemplateType();
        Observable<BaseResult> sendQuestionnaireTemplate(SendQuestionnaireTemplateSend sendQuestionnaireTemplateSend);
        Observable<BaseResult<List<FindReceivedResult>>> findReceived(String doctorId);
        /**
         * Takes a PushImMsgByAdmin bean whole, with its ext of any IMsendInfo type.
         */
        Observable<BaseResult> pushImMsgByAdmin(PushImMsgByAdmin pushImMsgByAdmin);
    }

    /**
     * Prescription requests. Watch the paging order: several methods here take pageSize before
     * pageNum, and one takes start and size.
     */
    public interface PrescriptionDataSource {
        /**
         * Yields prescription records despite the name it shares with UserDataSource; paging is
         * pageSize then pageNum, so (id, 20, 1) asks for page 1 of size 20.
         */
        Observable<BaseResult<PrescriptionRecordsResult>> getDepartmentList(String doctorId, int pageSize, int pageNum);
        Observable<BaseResult<QueryPharmacistPrescriptionReult>> queryPharmacistPrescriptionList(String pushMode, String pharmacistId, String operationType, int pageNum, int pageSize);
        /**
         * Paging is given as start and size rather than pageNum and pageSize.
         */
        Observable<BaseResult<CommonPrescriptionRecordsResult>> queryCommonPrescriptionList(String doctorId, int start, int size);
        Observable<BaseResult> delCommonPrescriptionDetail(String id);
        /**
         * updateCommonPrescription below accepts this same CommonPrescriptionDetailResult type, so
         * a fetched detail can be edited and passed back.
         */
        Observable<BaseResult<CommonPrescriptionDetailResult>> getCommonPrescriptionDetail(String id);
        Observable<BaseResult> updateCommonPrescription(CommonPrescriptionDetailResult commonPrescription);
        /**
         * Unlike the drug queries below, this one takes pagenum before pagesize.
         */
        Observable<BaseResult<QueryDiagnosisListResult>> queryDiagnosisList(String value, int pagenum, int pagesize);
        Observable<BaseResult<List<QueryDrugstoreListResult>>> queryDrugstoreList();
        Observable<BaseResult<List<QueryDrugClassListResult>>> queryDrugClassList();
        /**
         * Both drug queries take pageSize before pageNum: queryDrug(name, classId, 20, 1) asks for
         * page 1 of size 20.
         */
        Observable<BaseResult<QueryDrugResult>> queryDrugListByDrugClass(String drugClassId, String supplierId, int pageSize, int pageNum);
        Observable<BaseResult<QueryDrugResult>> queryDrug(String drugName, String drugClassId, int pageSize, int pageNum);
        Observable<BaseResult> addCommonPrescription(AddCommonPrescriptionSend addCommonPrescriptionSend);
        /**
         * addPrescription and pharmacistauditRx both yield an AddPrescriptionResult payload.
         */
        Observable<BaseResult<AddPrescriptionResult>> addPrescription(AddPrescriptionSend addPrescriptionSend);
        /**
         * syncRecipe and pharmacistSyncRecipe yield the same SyncRecipeResult but take different
         * Send beans.
         */
        Observable<BaseResult<SyncRecipeResult>> syncRecipe(SyncRecipeSend syncRecipeSend);
        Observable<BaseResult<SyncRecipeResult>> pharmacistSyncRecipe(PharmacistSyncRecipeSend pharmacistSyncRecipeSend);
        Observable<BaseResult<FindByMsspIdResult>> findByMsspId(String id);
        Observable<BaseResult> updateAuthCode(String code);
        Observable<BaseResult> editPrescription(EditPrescriptionResult editPrescriptionResult);
        Observable<BaseResult<AddPrescriptionResult>> pharmacistauditRx(PharmacistauditRxSend pharmacistauditRxSend);
        Observable<BaseResult<EditPharmacistResult>> editPharmacist(EditPharmacistSend editPharmacistSend);
    }

    /**
     * Order, patient-group, report and common-medicine requests; every paged method here takes
     * pageNum before pageSize.
     */
    public interface PurchaseMedicineDataSource {
        Observable<BaseResult<List<GrabSheetListInfoResult>>> findGrabSheetList(String doctorId, int pageNum, int pageSize);
        Observable<BaseResult<FindPatientDemandResult>> findPatientDemand(String orderId);
        Observable<BaseResult<FindScrollListResult>> findScrollList(String doctorId);
        Observable<BaseResult> grabSheet(String doctorId, String doctorName, String orderId);
        Observable<BaseResult<QuickInquirycaseResult>> quickInquirycase(String orderId);
        /**
         * editDoctorServiceStatus and editorderState take their Send beans whole, unlike most
         * methods here, which take separate arguments.
         */
        Observable<BaseResult> editDoctorServiceStatus(EditDoctorServiceStatusSend editDoctorServiceStatusSend);
        Observable<BaseResult<List<FindByDoctorIdResult>>> findByDoctorId(String doctorId);
        /**
         * The only payload typed Integer; if it arrives null, auto-unboxing it into an int throws
         * NullPointerException, so check it before assigning it to a primitive.
         */
        Observable<BaseResult<Integer>> editorderState(EditorderStateSend editorderStateSend);
        Observable<BaseResult> noticeAccepts(String id);
        Observable<BaseResult> pushMsgToThePatient(String id);
        Observable<BaseResult<List<FindPatientListResult>>> findPatientList(String doctorId,int pageNum, int pageSize, String patientName);
        Observable<BaseResult<List<FindGroupingResult>>> findGrouping(String doctorId, String type);
        Observable<BaseResult> delGroup(String groupId);
        /**
         * addGrouping takes doctorId and the group name; delGroup above takes only the group id.
         */
        Observable<BaseResult> addGrouping(String doctorId, String groupname);
        Observable<BaseResult<List<FindServingPatientsListResult>>> findServingPatientsList(String doctorId);
        Observable<BaseResult<FindOneCaseResult>> findOneCase(String orderId);
        /**
         * These two overloads differ only in the third parameter, a String or a list; a literal
         * null there matches both and fails to compile, so cast it to the intended type.
         */
        Observable<BaseResult> addPatientToGroup(String doctorId, String groupId, String patientId);
        Observable<BaseResult> addPatientToGroup(String doctorId, String groupId, List<AddPatientToGroupSend.PatientIdListBean> patientId);
        Observable<BaseResult<List<FindReportListResult>>> findReportList(String doctorId, String reportType, int pageNum, int pageSize);
        Observable<BaseResult<List<FindPatientByGroupIdResult>>> findPatientByGroupId(String groupId, int pageNum, int pageSize);
        Observable<BaseResult<List<FindMassMessageHistoryResult>>> findMassMessageHistory(String doctorId, int pageNum, int pageSize);
        Observable<BaseResult<List<FindGroupsAndPatientsResult>>> findGroupsAndPatients(String doctorId);
        Observable<BaseResult<FindMassMessagePatientsResult>> findMassMessagePatients(String messageTag);
        /**
         * patientId comes first here, the reverse of DelectGroupsAndPatientsSend's field order;
         * both are Strings, so a swap compiles.
         */
        Observable<BaseResult> delectGroupsAndPatients(String patientId, String groupId);
        Observable<BaseResult<List<FindEditGroupsAndPatientsResult>>> findEditGroupsAndPatients(String doctorId, String groupId, int pageNum, int pageSize);
        Observable<BaseResult<FindReporDetailsDResult>> findReporDetailsD(String reportId);
        /**
         * Same name as PrescriptionDataSource.getCommonPrescriptionDetail, but this one adds
         * doctorId and yields a DrugOrderEntityResult.
         */
        Observable<BaseResult<DrugOrderEntityResult>> getCommonPrescriptionDetail(String id, String doctorId);
        /**
         * findCommonMedicine and findCommonMedicineTwo yield the same FindCommonMedicineTwoResult
         * list, while findCommonMedicineSearch yields CommonMedicineListResult entries.
         */
        Observable<BaseResult<List<FindCommonMedicineTwoResult>>> findCommonMedicine(String doctorId, String supplierId);
        Observable<BaseResult<List<CommonMedicineListResult>>> findCommonMedicineSearch(String doctorId, String drugName);
        Observable<BaseResult<List<FindCommonMedicineTwoResult>>> findCommonMedicineTwo(String doctorId, String drugName);
        Observable<BaseResult> delCommonMedicine(String drugId);
        Observable<BaseResult> addCommonMedicine(AddCommonMedicineSend medicineSend);
    }
}
