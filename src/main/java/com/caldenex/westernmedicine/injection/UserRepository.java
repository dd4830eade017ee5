/*
 * Implements the user data source by turning each call into one request on the inherited mRestApi
 * and handing back the resulting RxJava Observable. Some methods pass their arguments straight
 * through. Others first copy them into a request bean from the send package, or into a SendBody
 * for the map-based URL call. The login variants also add a device id from DeviceIdUtil and, for
 * password login, an MD5 digest of the password. Nothing here subscribes or keeps state between
 * calls, so callers choose threading, handle results and may call the methods in any order.
 */
package com.caldenex.westernmedicine.injection;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.caldenex.westernmedicine.MyApplication;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.ResultBody;
import com.caldenex.westernmedicine.bean.SendBody;
import com.caldenex.westernmedicine.bean.TokenUser;
import com.caldenex.westernmedicine.bean.UpImageResult;
import com.caldenex.westernmedicine.bean.UserInfoBean;
import com.caldenex.westernmedicine.bean.info.BankListInfo;
import com.caldenex.westernmedicine.bean.info.ImagePrice;
import com.caldenex.westernmedicine.bean.result.AfterDiagnosisListResult;
import com.caldenex.westernmedicine.bean.result.AreaResult;
import com.caldenex.westernmedicine.bean.result.DepartmentListReult;
import com.caldenex.westernmedicine.bean.result.DoctorFinanceInfoResult;
import com.caldenex.westernmedicine.bean.result.DropdownResult;
import com.caldenex.westernmedicine.bean.result.FindDoctorGroupResult;
import com.caldenex.westernmedicine.bean.result.FindDropDownDataResult;
import com.caldenex.westernmedicine.bean.result.FindIssuedDetailsResult;
import com.caldenex.westernmedicine.bean.result.FindIssuedResult;
import com.caldenex.westernmedicine.bean.result.FindReceivedResult;
import com.caldenex.westernmedicine.bean.result.FindReportedPatientByDoctorIdReult;
import com.caldenex.westernmedicine.bean.result.FindTemplateListResult;
import com.caldenex.westernmedicine.bean.result.FindTemplateTypeResult;
import com.caldenex.westernmedicine.bean.result.GetDoctorInfoResult;
import com.caldenex.westernmedicine.bean.result.HospitalListResult;
import com.caldenex.westernmedicine.bean.result.IncomeDetailsListResult;
import com.caldenex.westernmedicine.bean.result.IncomeDetailsResult;
import com.caldenex.westernmedicine.bean.result.ListVideoServerPeriodResult;
import com.caldenex.westernmedicine.bean.result.LoginInfoResult;
import com.caldenex.westernmedicine.bean.result.MyWalletResult;
import com.caldenex.westernmedicine.bean.result.PagingQueryCareerPointResult;
import com.caldenex.westernmedicine.bean.result.PhraseListResult;
import com.caldenex.westernmedicine.bean.result.PositionalListResult;
import com.caldenex.westernmedicine.bean.result.QueryConsultationListResult;
import com.caldenex.westernmedicine.bean.result.QueryConsultingOrderResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugFrequencyResult;
import com.caldenex.westernmedicine.bean.result.QueryPatientInfoResult;
import com.caldenex.westernmedicine.bean.result.QueryPersonInfoResult;
import com.caldenex.westernmedicine.bean.result.QueryServiceStatusResult;
import com.caldenex.westernmedicine.bean.result.QuerySeverOrderListResult;
import com.caldenex.westernmedicine.bean.result.SetTimePeriodSend;
import com.caldenex.westernmedicine.bean.result.WithdrawalRecordDetailsResult;
import com.caldenex.westernmedicine.bean.result.WithdrawalRecordListResult;
import com.caldenex.westernmedicine.bean.send.AddBankCardSend;
import com.caldenex.westernmedicine.bean.send.AddCareerPointSend;
import com.caldenex.westernmedicine.bean.send.AddMessageRecordSend;
import com.caldenex.westernmedicine.bean.send.AddTimePeriodSend;
import com.caldenex.westernmedicine.bean.send.AutoLoginSend;
import com.caldenex.westernmedicine.bean.send.BankListSend;
import com.caldenex.westernmedicine.bean.send.ChangePhoneSend;
import com.caldenex.westernmedicine.bean.send.CheckPasswordSend;
import com.caldenex.westernmedicine.bean.send.DelBankCardSend;
import com.caldenex.westernmedicine.bean.send.EditHeathArchivesSend;
import com.caldenex.westernmedicine.bean.send.EditPhraseSend;
import com.caldenex.westernmedicine.bean.send.FastLoginSend;
import com.caldenex.westernmedicine.bean.send.ForgetPasswordSend;
import com.caldenex.westernmedicine.bean.send.GetDynamicCodeSend;
import com.caldenex.westernmedicine.bean.send.IncomeDetailsListSend;
import com.caldenex.westernmedicine.bean.send.IncomeDetailsSend;
import com.caldenex.westernmedicine.bean.send.MyWalletSend;
import com.caldenex.westernmedicine.bean.send.PushImMsgByAdmin;
import com.caldenex.westernmedicine.bean.send.SaveEditPersonalInformationSend;
import com.caldenex.westernmedicine.bean.send.SavePatientSend;
import com.caldenex.westernmedicine.bean.send.SendMessageToPatientSend;
import com.caldenex.westernmedicine.bean.send.SendQuestionnaireTemplateSend;
import com.caldenex.westernmedicine.bean.send.UpdateNoDisturbanceModelSend;
import com.caldenex.westernmedicine.bean.send.UpdatePasswordSend;
import com.caldenex.westernmedicine.bean.send.UpdatePatientRemarkByIdSend;
import com.caldenex.westernmedicine.bean.send.WebDoctorLoginSend;
import com.caldenex.westernmedicine.bean.send.WithdrawalApplicationSend;
import com.caldenex.westernmedicine.bean.send.WithdrawalRecordDetailsSend;
import com.caldenex.westernmedicine.bean.send.WithdrawalRecordSend;
import com.caldenex.westernmedicine.utils.DeviceIdUtil;
import com.caldenex.westernmedicine.utils.MD5Utils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no fields of its own; every method reads only the mRestApi field inherited from
 * BaseRepository, and each call builds a fresh request object.
 */
public class UserRepository extends BaseRepository implements DataLayer.UserDataSource {
    /**
     * Takes no arguments, so every call asks for the same full hospital list.
     */
    @Override
    public Observable<BaseResult<List<HospitalListResult>>> getHospitalList() {
        return mRestApi.getHospitalList();
    }

    @Override
    public Observable<BaseResult<List<DepartmentListReult>>> getDepartmentList(String hname) {
        return mRestApi.getHospitalList(hname);
    }

    /**
     * The type string is forwarded unchanged, and no default is applied when it is null or empty.
     */
    @Override
    public Observable<BaseResult<List<DropdownResult>>> dropdown(String type) {
        return mRestApi.dropdown(type);
    }

    @Override
    public Observable<BaseResult<List<PositionalListResult>>> positionalList(String id) {
        return mRestApi.positionalList(id);
    }

    /**
     * Generic request path for callers that assemble their own key/value pairs rather than using a
     * typed send bean.
     */
    @Override
    public Observable<ResultBody> URL(HashMap<String, Object> mHas) {
        // putAll copies the map's entries into a new SendBody, so later puts or removes on the
        // caller's map do not change the body that is sent; the values themselves are shared, not
        // copied.
        SendBody sendBody = new SendBody();
        sendBody.putAll(mHas);
        Log.e("请求：json___", new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create().toJson(mHas));
        return mRestApi.URL(sendBody);
    }

    /**
     * Both multipart pieces are built by the caller and passed on untouched; this method adds no
     * headers, names or content types of its own.
     */
    @Override
    public Observable<BaseResult<UpImageResult>> uploadFile(okhttp3.RequestBody type, MultipartBody.Part image) {
        return mRestApi.uploadFile( type, image);
    }

    /**
     * pageNum and pageSize are not checked here, so zero or negative values reach the server
     * unchanged; type is forwarded as given.
     */
    @Override
    public Observable<BaseResult<AfterDiagnosisListResult>> afterDiagnosisList(String doctorId, int pageNum, int pageSize, String type) {
        return mRestApi.afterDiagnosisList(doctorId, pageNum, pageSize,type);
    }

    /**
     * patientName is sent next to the paging values, and this method does not trim it or replace a
     * null with anything.
     */
    @Override
    public Observable<BaseResult<List<FindReportedPatientByDoctorIdReult>>> findReportedPatientByDoctorId(String doctorId, String patientName, int pageNum, int pageSize) {
        return mRestApi.findReportedPatientByDoctorId(doctorId, patientName,pageNum, pageSize);
    }

    @Override
    public Observable<BaseResult<List<QueryPatientInfoResult>>> queryPatientInfo(String patientId) {
        return mRestApi.queryPatientInfo(patientId);
    }

    /**
     * One-argument overload returning a plain list; the four-argument queryConsultationList
     * further down takes status and paging and returns a different result type.
     */
    @Override
    public Observable<BaseResult<List<QueryConsultationListResult>>> queryConsultationList(String doctorId) {
        return mRestApi.queryConsultationList(doctorId);
    }

    /**
     * Packs the three identifiers into an IncomeDetailsSend instead of sending them as separate
     * arguments; an argument that is null simply stays null in the bean.
     */
    @Override
    public Observable<BaseResult<IncomeDetailsResult>> incomeDetails(String doctorId, String incomeDetailsId, String orderNo) {
        IncomeDetailsSend incomeDetailsSend = new IncomeDetailsSend();
        incomeDetailsSend.setDoctorId(doctorId);
        incomeDetailsSend.setIncomeDetailsId(incomeDetailsId);
        incomeDetailsSend.setOrderNo(orderNo);
        return mRestApi.incomeDetails(incomeDetailsSend);
    }

    /**
     * Takes no arguments and returns the whole area tree in one response, with no level or parent
     * filter.
     */
    @Override
    public Observable<BaseResult<List<AreaResult>>> showAreaTree() {
        return mRestApi.showAreaTree();
    }

    @Override
    public Observable<BaseResult<List<QueryDrugFrequencyResult>>> queryDrugFrequency() {
        return mRestApi.queryDrugFrequency();
    }

    /**
     * Returns a single FindDropDownDataResult rather than a list, unlike dropdown, which filters
     * by type.
     */
    @Override
    public Observable<BaseResult<FindDropDownDataResult>> findDropDownData() {
        return mRestApi.findDropDownData();
    }

    /**
     * Copies all seven arguments one-to-one into an AddBankCardSend; the bean's field is spelled
     * bankCarCode. No format check is made on the card number, ID number, phone or verification
     * code before sending.
     */
    @Override
    public Observable<BaseResult> addBankCard(String bankCarCode, String bankName, String bankUserName, String doctorId, String identityCardCode, String phoneCode, String userPhone) {
        AddBankCardSend addBankCardSend = new AddBankCardSend();
        addBankCardSend.setBankCarCode(bankCarCode);
        addBankCardSend.setBankName(bankName);
        addBankCardSend.setBankUserName(bankUserName);
        addBankCardSend.setDoctorId(doctorId);
        addBankCardSend.setIdentityCardCode(identityCardCode);
        addBankCardSend.setPhoneCode(phoneCode);
        addBankCardSend.setUserPhone(userPhone);
        return mRestApi.addBankCard(addBankCardSend);
    }

    @Override
    public Observable<BaseResult> addCareerPoint(String doctorId, String hospital, String department, String title, String hospitalPlace) {
        AddCareerPointSend addCareerPointSend = new AddCareerPointSend();
        addCareerPointSend.setHospital(hospital);
        // hospitalPlace is stored in the bean's address field.
        addCareerPointSend.setAddress(hospitalPlace);
        addCareerPointSend.setAreaCode(title);
        addCareerPointSend.setDoctorId(doctorId);
        addCareerPointSend.setDepartment(department);
        return mRestApi.addCareerPoint(addCareerPointSend);
    }

    /**
     * Unlike pagingQueryCareerPoint and phraseList below, which pass doctorId and paging as
     * separate arguments, the bank card list sends them inside a BankListSend body.
     */
    @Override
    public Observable<BaseResult<BankListInfo>> getBankCardList(String doctorId, int pageNum, int pageSize) {
        BankListSend bankListSend = new BankListSend();
        bankListSend.setDoctorId(doctorId);
        bankListSend.setPageNum(pageNum);
        bankListSend.setPageSize(pageSize);
        return mRestApi.getBankCardList(bankListSend);
    }

    @Override
    public Observable<BaseResult<PagingQueryCareerPointResult>> pagingQueryCareerPoint(String doctorId, int pageNum, int pageSize) {
        return mRestApi.pagingQueryCareerPoint(doctorId, pageNum, pageSize);
    }

    @Override
    public Observable<BaseResult<PhraseListResult>> phraseList(String doctorId, int pageNum, int pageSize) {
        return mRestApi.phraseList(doctorId,pageNum,pageSize);
    }

    /**
     * The bean's setter is spelled setBankCarId; the caller's bankCardId is its only content.
     */
    @Override
    public Observable<BaseResult> delBankCard(String bankCardId) {
       DelBankCardSend delBankCardSend=new DelBankCardSend();
        delBankCardSend.setBankCarId(bankCardId);
        return mRestApi.delBankCard(delBankCardSend);
    }

    @Override
    public Observable<BaseResult> delPhrase(String doctorId) {
        return mRestApi.delPhrase(doctorId);
    }

    @Override
    public Observable<BaseResult> delCareerPoint(String doctorId, String careerPointId) {
        return mRestApi.delCareerPoint(doctorId,careerPointId);
    }

    /**
     * Uses the same GetDynamicCodeSend type as checkDynamicCode, but here the code field is left
     * unset because only the phone and pageFlag go with the request for a new code.
     */
    @Override
    public Observable<BaseResult> getDynamicCode(String mobile, String pageFlag) {
        GetDynamicCodeSend getDynamicCodeSend = new GetDynamicCodeSend();
        getDynamicCodeSend.setPageFlag(pageFlag);
        getDynamicCodeSend.setUserPhone(mobile);
        return mRestApi.getDynamicCode(getDynamicCodeSend);
    }

    @Override
    public Observable<BaseResult> sendMessageToPatient(SendMessageToPatientSend sendMessageToPatientSend) {
        return mRestApi.sendMessageToPatient(sendMessageToPatientSend);
    }

    /**
     * Reuses GetDynamicCodeSend and adds the entered code to the same phone and pageFlag fields
     * that getDynamicCode fills.
     */
    @Override
    public Observable<BaseResult> checkDynamicCode(String mobile, String code, String pageFlag) {
        GetDynamicCodeSend getDynamicCodeSend = new GetDynamicCodeSend();
        getDynamicCodeSend.setPageFlag(pageFlag);
        getDynamicCodeSend.setUserPhone(mobile);
        getDynamicCodeSend.setDynamicCode(code);
        return mRestApi.checkDynamicCode(getDynamicCodeSend);
    }

    /**
     * The wallet query carries only the doctor id, wrapped in a MyWalletSend body.
     */
    @Override
    public Observable<BaseResult<MyWalletResult>> queryMyWallet(String doctorId) {
        MyWalletSend myWalletSend = new MyWalletSend();
        myWalletSend.setDoctorId(doctorId);
        return mRestApi.queryMyWallet(myWalletSend);
    }

    /**
     * Paging values are placed in the body as given, with no lower bound applied.
     */
    @Override
    public Observable<BaseResult<WithdrawalRecordListResult>> withdrawalRecordList(String doctorId, int pageNum, int pageSize) {
        WithdrawalRecordSend withdrawalRecordSend=new WithdrawalRecordSend();
        withdrawalRecordSend.setDoctorId(doctorId);
        withdrawalRecordSend.setPageNum(pageNum);
        withdrawalRecordSend.setPageSize(pageSize);
        return mRestApi.withdrawalRecordList(withdrawalRecordSend);
    }

    @Override
    public Observable<BaseResult<IncomeDetailsListResult>> incomeDetailsList(String doctorId, String incomeDetailsId, int pageNum, int pageSize) {
        IncomeDetailsListSend incomeDetailsListSend = new IncomeDetailsListSend();
        incomeDetailsListSend.setDoctorId(doctorId);
        incomeDetailsListSend.setQueryDate(incomeDetailsId);
        incomeDetailsListSend.setPageNum(pageNum);
        incomeDetailsListSend.setPageSize(pageSize);
        return mRestApi.incomeDetailsList(incomeDetailsListSend);
    }

    /**
     * The mode is a String passed on as given; this method does not check it against any set of
     * allowed values.
     */
    @Override
    public Observable<BaseResult> updateNoDisturbanceModel(String doctorId, String noDisturbanceModel) {
        UpdateNoDisturbanceModelSend updateNoDisturbanceModelSend = new UpdateNoDisturbanceModelSend();
        updateNoDisturbanceModelSend.setDoctorId(doctorId);
        updateNoDisturbanceModelSend.setNoDisturbanceModel(noDisturbanceModel);
        return mRestApi.updateNoDisturbanceModel(updateNoDisturbanceModelSend);
    }

    /**
     * Password login: it sends the phone, the password as typed, a registration id, a device flag
     * and an MD5 digest of the password, all in one WebDoctorLoginSend.
     */
    @Override
    public Observable<BaseResult<TokenUser>> login(String userName, String password, String jpushRegId) {
        WebDoctorLoginSend userLoginSend = new WebDoctorLoginSend();
        userLoginSend.setPhone(userName);
        userLoginSend.setPassWord(password);
        // Only a non-null, non-empty push registration id is sent as is; otherwise a single space
        // is stored in its place, so the field is never null on this path.
        if (jpushRegId != null && !"".equals(jpushRegId)) {
            userLoginSend.setRegistrationId(jpushRegId);
        } else {
            userLoginSend.setRegistrationId(" ");
        }
        // The flag field carries the id DeviceIdUtil returns for the application context, so every
        // login from the same device sends the same flag; autoLogin and fastLoginByUserType set it
        // the same way.
        userLoginSend.setFlag(DeviceIdUtil.getDeviceId(MyApplication.appContext));
        // realPwd holds the value MD5Utils.digest returns for the password, sent next to the plain
        // passWord field.
        userLoginSend.setRealPwd(MD5Utils.digest(password));
        return mRestApi.login(userLoginSend);
    }

    /**
     * Code login through FastLoginSend and its own endpoint, returning a UserInfoBean instead of a
     * TokenUser. Unlike login, the registration id is passed on unchanged even when null or empty,
     * and no device flag is added.
     */
    @Override
    public Observable<BaseResult<UserInfoBean>> fastLogin(String mobile, String code, String jpushRegId) {
        FastLoginSend fastLoginSend = new FastLoginSend();
        fastLoginSend.setPhone(mobile);
        fastLoginSend.setDynamicCode(code);
        fastLoginSend.setRegistrationId(jpushRegId);
        return mRestApi.fastLogin(fastLoginSend);
    }

    /**
     * Code login that reuses WebDoctorLoginSend and the same mRestApi.login endpoint as password
     * login, but fills dynamicCode in place of a password and adds the account type. The
     * registration id is not replaced when empty, unlike in login.
     */
    @Override
    public Observable<BaseResult<TokenUser>> fastLoginByUserType(String mobile, String code, String jpushRegId, String type) {
        WebDoctorLoginSend webDoctorLoginSend = new WebDoctorLoginSend();
        webDoctorLoginSend.setPhone(mobile);
        webDoctorLoginSend.setDynamicCode(code);
        webDoctorLoginSend.setRegistrationId(jpushRegId);
        webDoctorLoginSend.setAccountType(type);
        webDoctorLoginSend.setFlag(DeviceIdUtil.getDeviceId(MyApplication.appContext));
        return mRestApi.login(webDoctorLoginSend);
    }

    /**
     * Sends only the phone and the device flag; no password or code is part of this request.
     */
    @Override
    public Observable<BaseResult<TokenUser>> autoLogin(String mobile) {
        AutoLoginSend autoLoginSend = new AutoLoginSend();
        autoLoginSend.setPhone(mobile);
        autoLoginSend.setFlag(DeviceIdUtil.getDeviceId(MyApplication.appContext));
        return mRestApi.autoLogin(autoLoginSend);
    }

    @Override
    public Observable<BaseResult<LoginInfoResult>> loginInfo() {
        return mRestApi.loginInfo();
    }

    /**
     * contentDesc is stored in the bean's language field. editPhrase sets the id of the phrase
     * being changed, while addPhrase below builds the same EditPhraseSend without an id and calls
     * a different endpoint.
     */
    @Override
    public Observable<BaseResult> editPhrase(String id, String doctorId, String contentDesc) {
        EditPhraseSend editPhraseSend = new EditPhraseSend();
        editPhraseSend.setId(id);
        editPhraseSend.setDoctorId(doctorId);
        editPhraseSend.setLanguage(contentDesc);
        return mRestApi.editPhrase(editPhraseSend);
    }

    @Override
    public Observable<BaseResult> addPhrase(String doctorId, String contentDesc) {
        EditPhraseSend editPhraseSend = new EditPhraseSend();
        editPhraseSend.setDoctorId(doctorId);
        editPhraseSend.setLanguage(contentDesc);
        return mRestApi.addPhrase(editPhraseSend);
    }

    /**
     * The RowsBean is sent as the request body itself, so whatever fields the caller changed on a
     * row from pagingQueryCareerPoint are exactly what is sent.
     */
    @Override
    public Observable<BaseResult> editCareerPoint(PagingQueryCareerPointResult.RowsBean bean) {
        return mRestApi.editCareerPoint(bean);
    }

    @Override
    public Observable<BaseResult<DoctorFinanceInfoResult>> doctorFinanceInfo(String doctorId) {
        return mRestApi.doctorFinanceInfo(doctorId);
    }

    @Override
    public Observable<BaseResult<GetDoctorInfoResult>> getDoctorInfo(String type) {
        return mRestApi.getDoctorInfo(type);
    }

    @Override
    public Observable<BaseResult<ImagePrice>> editHeathArchives(String id, String advisoryPrice, String type, String status, String doctorId) {
        EditHeathArchivesSend editHeathArchivesSend = new EditHeathArchivesSend();
        editHeathArchivesSend.setDoctorId(id);
        editHeathArchivesSend.setId(advisoryPrice);
        editHeathArchivesSend.setAdvisoryPrice(type);
        editHeathArchivesSend.setStatus(status);
        editHeathArchivesSend.setType(doctorId);
        return mRestApi.editHeathArchives(editHeathArchivesSend);
    }

    /**
     * The caller gives only the doctor id; the second argument is always the fixed string
     * textConsult.
     */
    @Override
    public Observable<BaseResult<ImagePrice>> getGraphicConsultation(String doctorId) {
        return mRestApi.getGraphicConsultation(doctorId, "textConsult"/*type*/);
    }

    @Override
    public Observable<BaseResult<QueryServiceStatusResult>> queryServiceStatus(String doctorId, String status) {
        return mRestApi.queryServiceStatus(doctorId, status);
    }

    /**
     * Like login, it sends the new password both as typed and as its MD5Utils digest, together
     * with the phone number it belongs to.
     */
    @Override
    public Observable<BaseResult> forgetPassword(String password, String mobile) {
        ForgetPasswordSend forgetPasswordSend = new ForgetPasswordSend();
        forgetPasswordSend.setNewPassword(password);
        forgetPasswordSend.setPhone(mobile);
        forgetPasswordSend.setNewRealPwd(MD5Utils.digest(password));
        return mRestApi.forgetPassword(forgetPasswordSend);
    }

    @Override
    public Observable<BaseResult<WithdrawalRecordDetailsResult>> withdrawalRecordDetails(String doctorId, String incomeDetailsId) {
        WithdrawalRecordDetailsSend withdrawalRecordDetailsSend = new WithdrawalRecordDetailsSend();
        withdrawalRecordDetailsSend.setDoctorId(doctorId);
        withdrawalRecordDetailsSend.setWithdrawalRecordId(incomeDetailsId);
        return mRestApi.withdrawalRecordDetails(withdrawalRecordDetailsSend);
    }

    @Override
    public Observable<BaseResult> checkPassword(String password, String mobile) {
        CheckPasswordSend checkPasswordSend = new CheckPasswordSend();
        checkPasswordSend.setPhone(password);
        checkPasswordSend.setOriginPassword(mobile);
        checkPasswordSend.setOriginRealPwd(MD5Utils.digest(mobile));
        return mRestApi.checkPassword(checkPasswordSend);
    }

    @Override
    public Observable<BaseResult> updatePassword(String token, String password, String mobile, String confirmPassword) {
        UpdatePasswordSend updatePasswordSend = new UpdatePasswordSend();
        updatePasswordSend.setDoctorId(token);
        updatePasswordSend.setConfirmPassword(confirmPassword);
        updatePasswordSend.setConfirmRealPwd(MD5Utils.digest(confirmPassword));

        updatePasswordSend.setNewPassword(mobile);
        updatePasswordSend.setNewRealPwd(MD5Utils.digest(mobile));

        updatePasswordSend.setOriginPassword(password);
        updatePasswordSend.setOriginRealPwd(MD5Utils.digest(password));
        return mRestApi.updatePassword(updatePasswordSend);
    }

    @Override
    public Observable<BaseResult> addTimePeriod(String token, String start, String end, String doctorId, String week) {
        AddTimePeriodSend addTimePeriodSend = new AddTimePeriodSend();
        addTimePeriodSend.setDoctorId(token);
        addTimePeriodSend.setStartTime(start);
        addTimePeriodSend.setEndTime(end);
        addTimePeriodSend.setType(doctorId);
        addTimePeriodSend.setWeek(week);
        return mRestApi.addTimePeriod(addTimePeriodSend);
    }

    /**
     * The token and week strings are forwarded as two separate arguments; no request bean is
     * built.
     */
    @Override
    public Observable<BaseResult<List<ListVideoServerPeriodResult>>> listVideoServerPeriod(String token, String week) {
        return mRestApi.listVideoServerPeriod(token, week);
    }

    /**
     * Takes the same element type that listVideoServerPeriod returns, so a caller can change those
     * rows and send the whole list back in one SetTimePeriodSend; the list object itself is placed
     * in the bean.
     */
    @Override
    public Observable<BaseResult> setTimePeriod(List<ListVideoServerPeriodResult> results) {
        SetTimePeriodSend setTimePeriodSend = new SetTimePeriodSend();
        setTimePeriodSend.setDoctorPeriodStatusVoList(results);
        return mRestApi.setTimePeriod(setTimePeriodSend);
    }

    @Override
    public Observable<BaseResult> changePhone(String token, String mobile, String type, String phone) {
        ChangePhoneSend changePhoneSend = new ChangePhoneSend();
        changePhoneSend.setUserId(token);
        changePhoneSend.setDynamicCode(mobile);
        changePhoneSend.setOriginPhone(type);
        changePhoneSend.setPhone(phone);
        return mRestApi.changePhone(changePhoneSend);
    }

    /**
     * The amount travels as a String with no numeric or range check here, and the status is always
     * set to waitReview whatever the caller passes.
     */
    @Override
    public Observable<BaseResult> withdrawalApplication(String token, String bankId, String money) {
        WithdrawalApplicationSend withdrawalApplicationSend = new WithdrawalApplicationSend();
        withdrawalApplicationSend.setAmount(money);
        withdrawalApplicationSend.setBankCarId(bankId);
        withdrawalApplicationSend.setDoctorId(token);
        withdrawalApplicationSend.setStatus("waitReview");
        return mRestApi.withdrawalApplication(withdrawalApplicationSend);
    }

    @Override
    public Observable<BaseResult<QueryPersonInfoResult>> queryPersonInfo(String token) {
        return mRestApi.queryPersonInfo(token);
    }

    /**
     * The caller builds the whole SaveEditPersonalInformationSend; this method forwards it without
     * changes.
     */
    @Override
    public Observable<BaseResult> saveEditPersonalInformation(SaveEditPersonalInformationSend saveEditPersonalInformationSend) {
        return mRestApi.saveEditPersonalInformation(saveEditPersonalInformationSend);
    }

    /**
     * Overload of queryConsultationList that adds a status filter and paging and returns a
     * QuerySeverOrderListResult.
     */
    @Override
    public Observable<BaseResult<QuerySeverOrderListResult>> queryConsultationList(String doctorId, String status, int pageNum, int pageSize) {
        return mRestApi.queryConsultationList(doctorId, status, pageNum, pageSize);

    }

    /**
     * Looks up one consulting order by doctor id and order number, both forwarded unchanged.
     */
    @Override
    public Observable<BaseResult<QueryConsultingOrderResult>> queryConsultingOrder(String doctorId, String orderNo) {
        return mRestApi.queryConsultingOrder(doctorId, orderNo);
    }

    /**
     * Wraps the patient id and remark text in an UpdatePatientRemarkByIdSend; a null remark stays
     * null.
     */
    @Override
    public Observable<BaseResult> updatePatientRemarkById(String patientId, String remark) {
        UpdatePatientRemarkByIdSend updatePatientRemarkByIdSend=new UpdatePatientRemarkByIdSend();
        updatePatientRemarkByIdSend.setPatientId(patientId);
        updatePatientRemarkByIdSend.setRemark(remark);
        return mRestApi.updatePatientRemarkById(updatePatientRemarkByIdSend);
    }

    @Override
    public Observable<BaseResult<List<FindDoctorGroupResult>>> findDoctorGroupList(String doctorId) {
        return mRestApi.findDoctorGroupList(doctorId);
    }

    /**
     * groupCodes is a single String passed through as given; nothing here joins or splits it.
     */
    @Override
    public Observable<BaseResult> addPatientToGroup(String patientId, String groupCodes) {
        return mRestApi.addPatientToGroup(patientId, groupCodes);
    }

    /**
     * Only the user id is sent; this method clears no local session data of its own.
     */
    @Override
    public Observable<BaseResult> logout(String userId) {
        return mRestApi.logout(userId);
    }

    @Override
    public Observable<BaseResult> savePatient(SavePatientSend savePatientSend) {
        return mRestApi.savePatient(savePatientSend);
    }

    /**
     * The five strings are forwarded in this order, so callers must match the argument positions
     * exactly, since all share the String type.
     */
    @Override
    public Observable<BaseResult> checkOnline(String doctorId, String patientId, String userType, String sessionId, String serviceStatus) {
        return mRestApi.checkOnline(doctorId, patientId, userType, sessionId, serviceStatus);
    }

    @Override
    public Observable<BaseResult> addMessageRecord(AddMessageRecordSend addMessageRecordSend) {
        return mRestApi.addMessageRecord(addMessageRecordSend);
    }

    /**
     * addTemplate and editTemplate take the same FindTemplateListResult type that
     * findTemplateDetails and findTemplateList return, so a fetched template can be edited and
     * sent back as the request body.
     */
    @Override
    public Observable<BaseResult> addTemplate(FindTemplateListResult rowsBeen) {
        return mRestApi.addTemplate(rowsBeen);
    }

    @Override
    public Observable<BaseResult> editTemplate(FindTemplateListResult rowsBeen) {
        return mRestApi.editTemplate(rowsBeen);
    }

    @Override
    public Observable<BaseResult<FindTemplateListResult>> findTemplateDetails(String templateId) {
        return mRestApi.findTemplateDetails(templateId);
    }

    @Override
    public Observable<BaseResult<List<FindIssuedResult>>> findIssued(String doctorId) {
        return mRestApi.findIssued(doctorId);
    }

    /**
     * Needs both the doctor id and the template id; findIssued above lists entries by doctor id
     * alone.
     */
    @Override
    public Observable<BaseResult<FindIssuedDetailsResult>> findIssuedDetails(String doctorId, String templateId) {
        return mRestApi.findIssuedDetails(doctorId, templateId);
    }

    @Override
    public Observable<BaseResult<List<FindTemplateListResult>>> findTemplateList(String doctorId) {
        return mRestApi.findTemplateList(doctorId);
    }

    /**
     * Deletes by template id only; no doctor id is sent with it.
     */
    @Override
    public Observable<BaseResult> delTemplate(String templateId) {
        return mRestApi.delTemplate(templateId);
    }

    @Override
    public Observable<BaseResult<List<FindTemplateTypeResult>>> findTemplateType() {
        return mRestApi.findTemplateType();
    }

    /**
     * Forwards a caller-built questionnaire send bean without changes, like pushImMsgByAdmin and
     * the other bean-taking methods.
     */
    @Override
    public Observable<BaseResult> sendQuestionnaireTemplate(SendQuestionnaireTemplateSend sendQuestionnaireTemplateSend) {
        return mRestApi.sendQuestionnaireTemplate(sendQuestionnaireTemplateSend);
    }

    @Override
    public Observable<BaseResult<List<FindReceivedResult>>> findReceived(String doctorId) {
        return mRestApi.findReceived(doctorId);
    }

    /**
     * The PushImMsgByAdmin object is built by the caller and becomes the request unchanged.
     */
    @Override
    public Observable<BaseResult> pushImMsgByAdmin(PushImMsgByAdmin pushImMsgByAdmin) {
        return mRestApi.pushImMsgByAdmin(pushImMsgByAdmin);
    }
}
