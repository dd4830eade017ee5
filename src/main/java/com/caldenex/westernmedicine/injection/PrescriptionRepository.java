/*
 * Implements the prescription data-source contract by handing each call to the REST client
 * mRestApi, which is inherited from BaseRepository, and returning that client's Observable
 * unchanged. Most methods pass their arguments straight through. Three of them first copy loose
 * parameters, or fields of a result object, into a request bean: the pharmacist prescription
 * query, the common-prescription update and the diagnosis search. The class holds no state of its
 * own, so calls can come in any order. Threading and error delivery are left to mRestApi and to
 * whoever subscribes.
 */
package com.caldenex.westernmedicine.injection;

import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.AddPrescriptionResult;
import com.caldenex.westernmedicine.bean.result.CommonPrescriptionDetailResult;
import com.caldenex.westernmedicine.bean.result.CommonPrescriptionRecordsResult;
import com.caldenex.westernmedicine.bean.result.EditPharmacistResult;
import com.caldenex.westernmedicine.bean.result.EditPrescriptionResult;
import com.caldenex.westernmedicine.bean.result.FindByMsspIdResult;
import com.caldenex.westernmedicine.bean.result.PrescriptionRecordsResult;
import com.caldenex.westernmedicine.bean.result.QueryDiagnosisListResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugClassListResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugstoreListResult;
import com.caldenex.westernmedicine.bean.result.QueryPharmacistPrescriptionReult;
import com.caldenex.westernmedicine.bean.result.SyncRecipeResult;
import com.caldenex.westernmedicine.bean.send.AddCommonPrescriptionSend;
import com.caldenex.westernmedicine.bean.send.AddPrescriptionSend;
import com.caldenex.westernmedicine.bean.send.EditPharmacistSend;
import com.caldenex.westernmedicine.bean.send.PharmacistSyncRecipeSend;
import com.caldenex.westernmedicine.bean.send.PharmacistauditRxSend;
import com.caldenex.westernmedicine.bean.send.QeryPharmacistPrescriptionSend;
import com.caldenex.westernmedicine.bean.send.QueryDiagnosisListSend;
import com.caldenex.westernmedicine.bean.send.SyncRecipeSend;
import com.caldenex.westernmedicine.bean.send.UpdateCommonPrescriptionSend;

import io.reactivex.Observable;

import java.util.List;

public class PrescriptionRepository extends BaseRepository implements DataLayer.PrescriptionDataSource {

    /**
     * Whatever its name suggests, this returns the doctor's page of prescription records, because
     * it calls queryPrescriptionRecords. Note that pageSize is passed before pageNum, which is the
     * order that endpoint takes.
     */
    @Override
    public Observable<BaseResult<PrescriptionRecordsResult>> getDepartmentList(String doctorId,
                int pageSize, int pageNum) {
        return mRestApi.queryPrescriptionRecords(doctorId, pageSize, pageNum);
    }

    /**
     * The five loose arguments are packed into a single request body. The caller supplies pageNum
     * before pageSize here, the reverse of the order used by getDepartmentList and the drug
     * queries.
     */
    @Override
    public Observable<BaseResult<QueryPharmacistPrescriptionReult>> queryPharmacistPrescriptionList(String pushMode, String pharmacistId, String operationType, int pageNum, int pageSize){
        QeryPharmacistPrescriptionSend qeryPharmacistPrescriptionSend=new QeryPharmacistPrescriptionSend();
        qeryPharmacistPrescriptionSend.setPharmacistId(pharmacistId);
        qeryPharmacistPrescriptionSend.setPushMode(pushMode);
        qeryPharmacistPrescriptionSend.setOperationType(operationType);
        qeryPharmacistPrescriptionSend.setPageNum(pageNum);
        qeryPharmacistPrescriptionSend.setPageSize(pageSize);
        return mRestApi.queryPharmacistPrescriptionList(qeryPharmacistPrescriptionSend);
    }

    /**
     * start and size are forwarded unchanged; no page arithmetic happens in this method.
     */
    @Override
    public Observable<BaseResult<CommonPrescriptionRecordsResult>> queryCommonPrescriptionList(String doctorId, int start, int size) {
        return mRestApi.queryCommonPrescriptionList(doctorId, start, size);
    }

    @Override
    public Observable<BaseResult> delCommonPrescriptionDetail(String id) {
        return mRestApi.delCommonPrescriptionDetail(id);
    }

    @Override
    public Observable<BaseResult<CommonPrescriptionDetailResult>> getCommonPrescriptionDetail(String id) {
        return mRestApi.getCommonPrescriptionDetail(id);
    }

    /**
     * Rebuilds an update request from a fetched detail result by copying eight fields, with two
     * renames: prescriptionDrugEntities becomes commonUsePrescriptDetails, and
     * diseasePrescriptionEntities becomes commonUsePrescriptDiseases. Any other field on the
     * result is not sent. A null argument throws NullPointerException at the first getter, before
     * any request is made.
     */
    @Override
    public Observable<BaseResult> updateCommonPrescription(CommonPrescriptionDetailResult commonPrescription) {
        UpdateCommonPrescriptionSend send = new UpdateCommonPrescriptionSend();
        send.setDoctorId(commonPrescription.getDoctorId());
        send.setId(commonPrescription.getId());
        send.setDoctorName(commonPrescription.getDoctorName());
        send.setState(commonPrescription.getState());
        send.setSupplierName(commonPrescription.getSupplierName());
        send.setPrescriptionCode(commonPrescription.getPrescriptionCode());
        send.setCommonUsePrescriptDetails(commonPrescription.getPrescriptionDrugEntities());
        send.setCommonUsePrescriptDiseases(commonPrescription.getDiseasePrescriptionEntities());
        return mRestApi.updateCommonPrescription(send);
    }

    /**
     * The free-text value becomes the request's name field, and it is sent together with the page
     * number and page size.
     */
    @Override
    public Observable<BaseResult<QueryDiagnosisListResult>> queryDiagnosisList(String value, int pagenum, int pagesize) {
        QueryDiagnosisListSend send = new QueryDiagnosisListSend();
        send.setName(value);
        send.setPageNum(pagenum);
        send.setPageSize(pagesize);
        return mRestApi.queryDiagnosisList(send);
    }

    @Override
    public Observable<BaseResult<List<QueryDrugstoreListResult>>> queryDrugstoreList(){
        return mRestApi.queryDrugstoreList();
    }

    @Override
    public Observable<BaseResult<List<QueryDrugClassListResult>>> queryDrugClassList(){
        return mRestApi.queryDrugClassList();
    }

    /**
     * Both the class id and the supplier id go to the server as given. Paging follows the same
     * pageSize-then-pageNum order as getDepartmentList.
     */
    @Override
    public Observable<BaseResult<QueryDrugResult>> queryDrugListByDrugClass(String drugClassId, String supplierId, int pageSize, int pageNum){
        return mRestApi.queryDrugListByDrugClass(drugClassId, supplierId, pageSize, pageNum);
    }

    /**
     * Name search within a drug class uses the same pageSize-then-pageNum order as
     * queryDrugListByDrugClass.
     */
    @Override
    public Observable<BaseResult<QueryDrugResult>> queryDrug(String drugName, String drugClassId, int pageSize, int pageNum){
        return mRestApi.queryDrug(drugName, drugClassId, pageSize, pageNum);
    }

    @Override
    public Observable<BaseResult> addCommonPrescription(AddCommonPrescriptionSend addCommonPrescriptionSend){
        return mRestApi.addCommonPrescription(addCommonPrescriptionSend);
    }

    @Override
    public Observable<BaseResult<AddPrescriptionResult>> addPrescription(AddPrescriptionSend addPrescriptionSend){
        return mRestApi.addPrescription(addPrescriptionSend);
    }

    /**
     * The doctor-side sync and pharmacistSyncRecipe below take different request beans but share
     * SyncRecipeResult as their reply type.
     */
    @Override
    public Observable<BaseResult<SyncRecipeResult>> syncRecipe(SyncRecipeSend syncRecipeSend) {
        return mRestApi.syncRecipe(syncRecipeSend);
    }

    @Override
    public Observable<BaseResult<SyncRecipeResult>> pharmacistSyncRecipe(PharmacistSyncRecipeSend pharmacistSyncRecipeSend) {
        return mRestApi.pharmacistSyncRecipe(pharmacistSyncRecipeSend);
    }

    @Override
    public Observable<BaseResult<FindByMsspIdResult>> findByMsspId(String id) {
        return mRestApi.findByMsspId(id);
    }

    @Override
    public Observable<BaseResult> updateAuthCode(String code) {
        return mRestApi.updateAuthCode(code);
    }

    /**
     * The result bean passed in is sent as the request body itself; no send bean is built.
     */
    @Override
    public Observable<BaseResult> editPrescription(EditPrescriptionResult editPrescriptionResult) {
        return mRestApi.editPrescription(editPrescriptionResult);
    }

    /**
     * The pharmacist audit reply is typed as AddPrescriptionResult, the same type addPrescription
     * returns.
     */
    @Override
    public Observable<BaseResult<AddPrescriptionResult>> pharmacistauditRx(PharmacistauditRxSend pharmacistauditRxSend) {
        return mRestApi.pharmacistauditRx(pharmacistauditRxSend);
    }

    @Override
    public Observable<BaseResult<EditPharmacistResult>> editPharmacist(EditPharmacistSend editPharmacistSend) {
        return mRestApi.editPharmacist(editPharmacistSend);
    }

}
