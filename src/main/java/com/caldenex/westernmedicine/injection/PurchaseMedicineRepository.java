/*
 * Implements the purchase-medicine data-source contract, covering grab-sheet orders, patient lists
 * and groups, mass-message history, reports and a doctor's common-medicine list, all through
 * mRestApi inherited from BaseRepository. Most methods wrap their arguments in a request bean and
 * return the client's Observable unchanged. Some add fixed values: the status "waiting" when
 * grabbing an order, the group type "other" when creating a group, and page 0 with size 100 for
 * the common-medicine lookups. No fields are kept here. The only input that does not come from the
 * caller is in findPatientByGroupId, which reads the current user id through UserUtil and
 * MyApplication.appContext.
 */
package com.caldenex.westernmedicine.injection;

import com.caldenex.westernmedicine.MyApplication;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.CommonMedicineListResult;
import com.caldenex.westernmedicine.bean.result.DrugOrderEntityResult;
import com.caldenex.westernmedicine.bean.result.FindByDoctorIdResult;
import com.caldenex.westernmedicine.bean.result.FindCommonMedicineTwoResult;
import com.caldenex.westernmedicine.bean.result.FindEditGroupsAndPatientsResult;
import com.caldenex.westernmedicine.bean.result.FindGroupingResult;
import com.caldenex.westernmedicine.bean.result.FindGroupsAndPatientsResult;
import com.caldenex.westernmedicine.bean.result.FindMassMessageHistoryResult;
import com.caldenex.westernmedicine.bean.result.FindMassMessagePatientsResult;
import com.caldenex.westernmedicine.bean.result.FindOneCaseResult;
import com.caldenex.westernmedicine.bean.result.FindPatientByGroupIdResult;
import com.caldenex.westernmedicine.bean.result.FindPatientDemandResult;
import com.caldenex.westernmedicine.bean.result.FindPatientListResult;
import com.caldenex.westernmedicine.bean.result.FindReporDetailsDResult;
import com.caldenex.westernmedicine.bean.result.FindReportListResult;
import com.caldenex.westernmedicine.bean.result.FindScrollListResult;
import com.caldenex.westernmedicine.bean.result.FindServingPatientsListResult;
import com.caldenex.westernmedicine.bean.result.GrabSheetListInfoResult;
import com.caldenex.westernmedicine.bean.result.QuickInquirycaseResult;
import com.caldenex.westernmedicine.bean.send.AddCommonMedicineSend;
import com.caldenex.westernmedicine.bean.send.AddGroupingSend;
import com.caldenex.westernmedicine.bean.send.AddPatientToGroupSend;
import com.caldenex.westernmedicine.bean.send.DelCommonMedicineSend;
import com.caldenex.westernmedicine.bean.send.DelGroupSend;
import com.caldenex.westernmedicine.bean.send.DelectGroupsAndPatientsSend;
import com.caldenex.westernmedicine.bean.send.DoctorIdSend;
import com.caldenex.westernmedicine.bean.send.EditDoctorServiceStatusSend;
import com.caldenex.westernmedicine.bean.send.EditorderStateSend;
import com.caldenex.westernmedicine.bean.send.FindCommonMedicineSend;
import com.caldenex.westernmedicine.bean.send.FindEditGroupsAndPatientsSend;
import com.caldenex.westernmedicine.bean.send.FindGroupingSend;
import com.caldenex.westernmedicine.bean.send.FindMassMessageHistorySend;
import com.caldenex.westernmedicine.bean.send.FindMassMessagePatientsSend;
import com.caldenex.westernmedicine.bean.send.FindPatientByGroupIdSend;
import com.caldenex.westernmedicine.bean.send.FindPatientListSend;
import com.caldenex.westernmedicine.bean.send.FindReporDetailsDSend;
import com.caldenex.westernmedicine.bean.send.FindReportListSend;
import com.caldenex.westernmedicine.bean.send.GrabSheetSend;
import com.caldenex.westernmedicine.bean.send.PageInfoSend;
import com.caldenex.westernmedicine.bean.send.iDInfoSend;
import com.caldenex.westernmedicine.utils.UserUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PurchaseMedicineRepository extends BaseRepository implements DataLayer.PurchaseMedicineDataSource {


    /**
     * PageInfoSend stores paging as strings, so the ints are converted by concatenating with an
     * empty string; for example, pageNum 2 and pageSize 10 become "2" and "10".
     */
    @Override
    public Observable<BaseResult<List<GrabSheetListInfoResult>>> findGrabSheetList(String doctorId, int pageNum, int pageSize) {
        PageInfoSend pageInfoSend=new PageInfoSend();
        pageInfoSend.setPageNum(pageNum+"");
        pageInfoSend.setPageSize(pageSize+"");
        pageInfoSend.setDoctorId(doctorId);
        return mRestApi.findGrabSheetList(pageInfoSend);
    }

    /**
     * The order id is carried in the generic id field of iDInfoSend.
     */
    @Override
    public Observable<BaseResult<FindPatientDemandResult>> findPatientDemand(String orderId) {
        iDInfoSend orderIdInfoSend=new iDInfoSend();
        orderIdInfoSend.setId(orderId);
        return mRestApi.findPatientDemand(orderIdInfoSend);
    }

    /**
     * Only doctorId is set on the reused PageInfoSend; its pageNum and pageSize are left unset for
     * this request.
     */
    @Override
    public Observable<BaseResult<FindScrollListResult>> findScrollList(String doctorId){
        PageInfoSend pageInfoSend=new PageInfoSend();
        pageInfoSend.setDoctorId(doctorId);
        return mRestApi.findScrollList(pageInfoSend);
    }

    /**
     * The status is always sent as the fixed value "waiting", so a caller cannot grab an order
     * with any other status. Doctor id, doctor name and order id are sent as given.
     */
    @Override
    public Observable<BaseResult> grabSheet(String doctorId, String doctorName, String orderId){
        GrabSheetSend grabSheetSend=new GrabSheetSend();
        grabSheetSend.setStatus("waiting");
        grabSheetSend.setDoctorId(doctorId);
        grabSheetSend.setDoctorName(doctorName);
        grabSheetSend.setOrderId(orderId);
        return mRestApi.grabSheet(grabSheetSend);
    }

    /**
     * Reuses GrabSheetSend with only orderId filled in; the status and doctor fields stay unset.
     */
    @Override
    public Observable<BaseResult<QuickInquirycaseResult>> quickInquirycase(String orderId){
        GrabSheetSend grabSheetSend=new GrabSheetSend();
        grabSheetSend.setOrderId(orderId);
        return mRestApi.quickInquirycase(grabSheetSend);
    }

    /**
     * The caller builds the status bean itself, and it is forwarded untouched.
     */
    @Override
    public Observable<BaseResult> editDoctorServiceStatus(EditDoctorServiceStatusSend editDoctorServiceStatusSend){
        return mRestApi.editDoctorServiceStatus(editDoctorServiceStatusSend);
    }

    @Override
    public Observable<BaseResult<List<FindByDoctorIdResult>>> findByDoctorId(String doctorId){
        DoctorIdSend doctorIdSend=new DoctorIdSend();
        doctorIdSend.setDoctorId(doctorId);
        return mRestApi.findByDoctorId(doctorIdSend);
    }

    /**
     * Unlike most calls here, the reply carries an Integer payload, which is passed back to the
     * caller as received.
     */
    @Override
    public Observable<BaseResult<Integer>> editorderState(EditorderStateSend editorderStateSend){
        return mRestApi.editorderState(editorderStateSend);
    }

    /**
     * The id goes straight to the endpoint as a bare argument, without a request bean;
     * pushMsgToThePatient below does the same.
     */
    @Override
    public Observable<BaseResult> noticeAccepts(String id){
        return mRestApi.noticeAccepts(id);
    }
    @Override
    public Observable<BaseResult> pushMsgToThePatient(String id){
        return mRestApi.pushMsgToThePatient(id);
    }

    /**
     * patientName is sent as given alongside the paging values, so the caller decides whether to
     * narrow the list by name.
     */
    @Override
    public Observable<BaseResult<List<FindPatientListResult>>> findPatientList(String doctorId,int pageNum, int pageSize, String patientName){
        FindPatientListSend findPatientListSend=new FindPatientListSend();
        findPatientListSend.setDoctorId(doctorId);
        findPatientListSend.setPageNum(pageNum );
        findPatientListSend.setPageSize(pageSize);
        findPatientListSend.setPatientName(patientName);
        return mRestApi.findPatientList(findPatientListSend);
    }

    /**
     * The caller picks the group type when listing groups. Groups created through addGrouping are
     * always of type "other".
     */
    @Override
    public Observable<BaseResult<List<FindGroupingResult>>> findGrouping(String doctorId, String type){
        FindGroupingSend findGroupingSend=new FindGroupingSend();
        findGroupingSend.setDoctorId(doctorId);
        findGroupingSend.setType(type);
        return mRestApi.findGrouping(findGroupingSend);
    }

    /**
     * Deletion is addressed by group id alone; no doctor id is sent.
     */
    @Override
    public Observable<BaseResult> delGroup(String groupId) {
        DelGroupSend delGroupSend=new DelGroupSend();
        delGroupSend.setGroupId(groupId);
        return mRestApi.delGroup(delGroupSend);
    }

    /**
     * Every group made here gets the fixed type "other" together with the caller's name and doctor
     * id. It therefore shows up in findGrouping only when that method is queried with that type.
     */
    @Override
    public Observable<BaseResult> addGrouping(String doctorId, String groupname){
        AddGroupingSend addGroupingSend=new AddGroupingSend();
        addGroupingSend.setType("other");
        addGroupingSend.setGroupName(groupname);
        addGroupingSend.setDoctorId(doctorId);
        return mRestApi.addGrouping(addGroupingSend);
    }

    @Override
    public Observable<BaseResult<List<FindServingPatientsListResult>>> findServingPatientsList(String doctorId) {
        DoctorIdSend doctorIdSend=new DoctorIdSend();
        doctorIdSend.setDoctorId(doctorId);
        return mRestApi.findServingPatientsList(doctorIdSend);
    }

    @Override
    public Observable<BaseResult<FindOneCaseResult>> findOneCase(String orderId) {
        return mRestApi.findOneCase(orderId);
    }

    /**
     * Single-patient overload: it wraps the one id in a new one-element list before calling the
     * same endpoint as the list overload. For example, patientId "p1" becomes a patientIdList
     * holding one bean whose patientId is "p1".
     */
    @Override
    public Observable<BaseResult> addPatientToGroup(String doctorId, String groupId, String patientId){
        AddPatientToGroupSend addPatientToGroupSend=new AddPatientToGroupSend();
        addPatientToGroupSend.setGroupId(groupId);
        addPatientToGroupSend.setDoctorId(doctorId);
        List<AddPatientToGroupSend.PatientIdListBean> patientIdListBeens=new ArrayList<>();
        AddPatientToGroupSend.PatientIdListBean patientIdListBean=new AddPatientToGroupSend.PatientIdListBean();
        patientIdListBean.setPatientId(patientId);
        patientIdListBeens.add(patientIdListBean);
        addPatientToGroupSend.setPatientIdList(patientIdListBeens);
        return mRestApi.addPatientToGroup(addPatientToGroupSend);
    }

    /**
     * List overload: the caller's list is handed to the setter as is, so an empty list is sent
     * without being checked here.
     */
    @Override
    public Observable<BaseResult> addPatientToGroup(String doctorId, String groupId, List<AddPatientToGroupSend.PatientIdListBean> patientId){
        AddPatientToGroupSend addPatientToGroupSend=new AddPatientToGroupSend();
        addPatientToGroupSend.setGroupId(groupId);
        addPatientToGroupSend.setDoctorId(doctorId);
        addPatientToGroupSend.setPatientIdList(patientId);
        return mRestApi.addPatientToGroup(addPatientToGroupSend);
    }

    /**
     * The reportType argument is written into the request's status field, not a field named for
     * the type.
     */
    @Override
    public Observable<BaseResult<List<FindReportListResult>>> findReportList(String doctorId, String reportType, int pageNum, int pageSize){
        FindReportListSend findReportListSend=new FindReportListSend();
        findReportListSend.setDoctorId(doctorId);
        findReportListSend.setStatus(reportType);
        findReportListSend.setPageNum(pageNum);
        findReportListSend.setPageSize(pageSize);
        return mRestApi.findReportList(findReportListSend);
    }

    /**
     * The doctor id is not a parameter. It is read at call time from UserUtil.getUserId using
     * MyApplication.appContext, so it follows whoever that utility reports as the current user.
     */
    @Override
    public Observable<BaseResult<List<FindPatientByGroupIdResult>>> findPatientByGroupId(String groupId, int pageNum, int pageSize){
        FindPatientByGroupIdSend findPatientByGroupIdSend=new FindPatientByGroupIdSend();
        findPatientByGroupIdSend.setGroupId(groupId);
        findPatientByGroupIdSend.setPageNum(pageNum);
        findPatientByGroupIdSend.setPageSize(pageSize);
        findPatientByGroupIdSend.setDoctorId(UserUtil.getUserId(MyApplication.appContext));
        return mRestApi.findPatientByGroupId(findPatientByGroupIdSend);
    }

    /**
     * Paging values go into the request bean as ints, unlike the string paging of
     * findGrabSheetList.
     */
    @Override
    public Observable<BaseResult<List<FindMassMessageHistoryResult>>> findMassMessageHistory(String doctorId, int pageNum, int pageSize){
        FindMassMessageHistorySend findMassMessageHistorySend=new FindMassMessageHistorySend();
        findMassMessageHistorySend.setDoctorId(doctorId);
        findMassMessageHistorySend.setPageNum(pageNum);
        findMassMessageHistorySend.setPageSize(pageSize);
        return mRestApi.findMassMessageHistory(findMassMessageHistorySend);
    }

    /**
     * Wraps the doctor id the same way findByDoctorId and findServingPatientsList do, but sends it
     * to its own endpoint.
     */
    @Override
    public Observable<BaseResult<List<FindGroupsAndPatientsResult>>> findGroupsAndPatients(String doctorId){
        DoctorIdSend doctorIdSend=new DoctorIdSend();
        doctorIdSend.setDoctorId(doctorId);
        return mRestApi.findGroupsAndPatients(doctorIdSend);
    }

    /**
     * A single messageTag selects which mass message's recipients are returned.
     */
    @Override
    public Observable<BaseResult<FindMassMessagePatientsResult>> findMassMessagePatients(String messageTag){
        FindMassMessagePatientsSend findMassMessagePatientsSend=new FindMassMessagePatientsSend();
        findMassMessagePatientsSend.setMessageTag(messageTag);
        return mRestApi.findMassMessagePatients(findMassMessagePatientsSend);
    }

    /**
     * The parameters arrive as patientId first and then groupId. Each one is set on its matching
     * field, so the order of the setters has no effect.
     */
    @Override
    public Observable<BaseResult> delectGroupsAndPatients(String patientId, String groupId){
        DelectGroupsAndPatientsSend delectGroupsAndPatientsSend=new DelectGroupsAndPatientsSend();
        delectGroupsAndPatientsSend.setGroupId(groupId);
        delectGroupsAndPatientsSend.setPatientId(patientId);
        return mRestApi.delectGroupsAndPatients(delectGroupsAndPatientsSend);
    }

    /**
     * Combines doctor, group and paging in one request body for the group-editing patient list.
     */
    @Override
    public Observable<BaseResult<List<FindEditGroupsAndPatientsResult>>> findEditGroupsAndPatients(String doctorId, String groupId, int pageNum, int pageSize){
        FindEditGroupsAndPatientsSend findEditGroupsAndPatientsSend=new FindEditGroupsAndPatientsSend();
        findEditGroupsAndPatientsSend.setDoctorId(doctorId);
        findEditGroupsAndPatientsSend.setGroupId(groupId);
        findEditGroupsAndPatientsSend.setPageNum(pageNum);
        findEditGroupsAndPatientsSend.setPageSize(pageSize);
        return mRestApi.findEditGroupsAndPatients(findEditGroupsAndPatientsSend);
    }

    /**
     * The report id is the only field set on the request.
     */
    @Override
    public Observable<BaseResult<FindReporDetailsDResult>> findReporDetailsD(String reportId){
        FindReporDetailsDSend findReporDetailsDSend=new FindReporDetailsDSend();
        findReporDetailsDSend.setReportId(reportId);
        return mRestApi.findReporDetailsD(findReporDetailsDSend);
    }

    /**
     * This two-argument variant also sends the doctor id and replies with DrugOrderEntityResult.
     * It calls a different overload of mRestApi.getCommonPrescriptionDetail from the one-argument
     * version in PrescriptionRepository.
     */
    @Override
    public Observable<BaseResult<DrugOrderEntityResult>> getCommonPrescriptionDetail(String id, String doctorId) {
        return mRestApi.getCommonPrescriptionDetail(id, doctorId);
    }


    /**
     * Always asks for page 0 with size 100, so at most the first page of that size is requested.
     * The drug name and supplier name are set to empty strings rather than left unset, which
     * leaves doctor id and supplier id as the caller-chosen filters.
     */
    @Override
    public Observable<BaseResult<List<FindCommonMedicineTwoResult>>> findCommonMedicine(String doctorId, String supplierId) {
        FindCommonMedicineSend medicineSend = new FindCommonMedicineSend();
        medicineSend.setDoctorId(doctorId);
        medicineSend.setSupplierId(supplierId);
        medicineSend.setPageNum(0);
        medicineSend.setPageSize(100);
        medicineSend.setDrugame("");
        medicineSend.setSupplierName("");
        return mRestApi.findCommonMedicine(medicineSend);
    }


    /**
     * Builds the same bean as findCommonMedicineTwo but calls the commonMedicineList endpoint and
     * receives CommonMedicineListResult items. The supplier fields are not set here.
     */
    @Override
    public Observable<BaseResult<List<CommonMedicineListResult>>> findCommonMedicineSearch(String doctorId, String drugName) {
        FindCommonMedicineSend medicineSend=new FindCommonMedicineSend();
        medicineSend.setDoctorId(doctorId);
        medicineSend.setPageNum(0);
        medicineSend.setPageSize(100);
        medicineSend.setDrugame(drugName);
        return mRestApi.commonMedicineList(medicineSend);
    }

    /**
     * Same request as findCommonMedicineSearch, with fixed page 0 and size 100 and the caller's
     * drug name. It goes to a different endpoint whose items share the FindCommonMedicineTwoResult
     * type with findCommonMedicine.
     */
    @Override
    public Observable<BaseResult<List<FindCommonMedicineTwoResult>>> findCommonMedicineTwo(String doctorId, String drugName) {
        FindCommonMedicineSend medicineSend=new FindCommonMedicineSend();
        medicineSend.setDoctorId(doctorId);
        medicineSend.setPageNum(0);
        medicineSend.setPageSize(100);
        medicineSend.setDrugame(drugName);
        return mRestApi.findCommonMedicineTwo(medicineSend);
    }

    /**
     * Removal is keyed only by drug id; no doctor id is put in the request.
     */
    @Override
    public Observable<BaseResult> delCommonMedicine(String drugId){
        DelCommonMedicineSend medicineSend=new DelCommonMedicineSend();
        medicineSend.setDrugId(drugId);
        return mRestApi.delCommonMedicine(medicineSend);
    }

    /**
     * The caller builds the full add request, and it is forwarded without changes.
     */
    @Override
    public Observable<BaseResult> addCommonMedicine(AddCommonMedicineSend medicineSend){
        return mRestApi.addCommonMedicine(medicineSend);
    }
}
