/*
 * Carries the patient, inquiry, diagnoses and drugs given at construction through a chain of
 * asynchronous callbacks. Each network step starts the next one from its success handler. The
 * signing chain runs in this order: check the doctor's key state with the Signet SDK, ensure a
 * signature image, sync the recipe to get a sign job, sign it, add the prescription, then edit it
 * with the signing job id, and finally open the chat. prescriptionCode, set when the doctor
 * confirms, is the one piece of state all steps share. Some SDK branches (register, find-back,
 * handwriting capture) only log their result and do not resume the chain.
 */
package com.caldenex.westernmedicine.ui.home.grab;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cn.org.bjca.signet.component.core.activity.SignetCoreApi;
import cn.org.bjca.signet.component.core.activity.SignetToolApi;
import cn.org.bjca.signet.component.core.bean.results.FindBackUserResult;
import cn.org.bjca.signet.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.component.core.bean.results.SignImageResult;
import cn.org.bjca.signet.component.core.bean.results.UserStateResult;
import cn.org.bjca.signet.component.core.callback.CheckStateCallBack;
import cn.org.bjca.signet.component.core.callback.FindBackUserCallBack;
import cn.org.bjca.signet.component.core.callback.RegisterCallBack;
import cn.org.bjca.signet.component.core.callback.SetSignImageCallBack;
import cn.org.bjca.signet.component.core.callback.SignDataCallBack;
import cn.org.bjca.signet.component.core.enums.IdCardType;
import cn.org.bjca.signet.component.core.enums.RegisterType;
import cn.org.bjca.signet.component.core.enums.SetSignImgType;

import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.base.BaseActivity.onNetworkObjListener;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.info.PrescriptionAdviceInfo;
import com.caldenex.westernmedicine.bean.result.AddPrescriptionResult;
import com.caldenex.westernmedicine.bean.result.CommonPrescriptionDetailResult;
import com.caldenex.westernmedicine.bean.result.EditPrescriptionResult;
import com.caldenex.westernmedicine.bean.result.FindByMsspIdResult;
import com.caldenex.westernmedicine.bean.result.SyncRecipeResult;
import com.caldenex.westernmedicine.bean.send.AddPrescriptionSend;
import com.caldenex.westernmedicine.bean.send.SyncRecipeSend;
import com.caldenex.westernmedicine.injection.DataLayer;
import com.caldenex.westernmedicine.ui.patient.chat.PatientChatActivity;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.time.DateStyle;
import com.caldenex.westernmedicine.utils.time.DateUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Submits a written prescription for one patient and inquiry, as ModifyPrescriptionActivity (a drug
 * demand) and CommonPrescriptionDetailsActivity (a common prescription picked in the chat) do: the
 * checks and the confirmation, then addPrescription, through the e-signing path unless the doctor's
 * push mode is "0", then the chat is opened with the prescription and onSent runs.
 */
public class PrescriptionSender {
    /**
     * Supplies the Context for SDK calls, toasts and dialogs. Its getData runs every server
     * request in this class and reports back through onNetworkObjListener.
     */
    private final BaseActivity mActivity;
    private final DataLayer dataLayer;
    private final String patientId;
    private final String patientName;
    private final String patientGender;
    private final String patientAge;
    private final String patientIdCard;
    private final String inquiryId;
    private final String prescriptionSource;
    /**
     * The diagnosis and drug lists are held by reference, not copied. They must be non-null, since
     * size() is called on them. showNormalDialog requires each list to have at least one entry.
     */
    private final List<CommonPrescriptionDetailResult.DiseasePrescriptionEntitiesBean> commonUsePrescriptDiseases;
    private final List<CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean> prescriptionDrugEntitiesList;
    /**
     * Milliseconds taken at confirmation. "CF" plus this value is used as syncRecipe's urId, as
     * the AddPrescriptionSend code and as editPrescription's prescription id. For example, 42
     * gives "CF42" in all three places.
     */
    private long prescriptionCode;

    public PrescriptionSender(BaseActivity activity, DataLayer dataLayer, String patientId, String patientName, String patientGender,
                              String patientAge, String patientIdCard, String inquiryId, String prescriptionSource,
                              List<CommonPrescriptionDetailResult.DiseasePrescriptionEntitiesBean> diseases,
                              List<CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean> drugs) {
        this.mActivity = activity;
        this.dataLayer = dataLayer;
        this.patientId = patientId;
        this.patientName = patientName;
        this.patientGender = patientGender;
        this.patientAge = patientAge;
        this.patientIdCard = patientIdCard;
        this.inquiryId = inquiryId;
        this.prescriptionSource = prescriptionSource;
        this.commonUsePrescriptDiseases = diseases;
        this.prescriptionDrugEntitiesList = drugs;
    }

    /** Runs once the chat has been opened with the new prescription. */
    protected void onSent() {
    }

    public void showNormalDialog() {
        // Empty lists stop here with a toast, before any dialog is shown. That is why later steps
        // can read element 0 of the drug list.
        if (commonUsePrescriptDiseases.size() < 1) {
            ToastUtil.showToast(mActivity, "请添加症状");
            return;
        }
        if (prescriptionDrugEntitiesList.size() < 1) {
            ToastUtil.showToast(mActivity, "请添加药品");
            return;
        }
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(mActivity);
        normalDialog.setTitle("温馨提示");
        normalDialog.setMessage("如处方信息无误，点击\"确认\"后处方将签字生效");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Set on confirmation rather than in the constructor, so each confirmation
                        // produces a new code.
                        prescriptionCode = System.currentTimeMillis();
                        // Push mode "0" posts the prescription directly, with no signing and no
                        // signature job. Any other value, including null, goes through
                        // sendPrescription.
                        if ("0".equals(UserUtil.get(mActivity).getPushMode())) {
                            addPrescription(dealAddPrescriptionSend(false));
                        } else {
                            sendPrescription();
                        }
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }

    private void sendPrescription() {
        // Asks the SDK for the state of the doctor's key under their openId. The callback branches
        // on the returned state code, compared as an exact string.
        SignetCoreApi.useCoreFunc(new CheckStateCallBack(mActivity, UserUtil.get(mActivity).getOpenId()) {
            @Override
            public void onCheckKeyStateResult(UserStateResult result) {
                // The two specific codes and "0" are matched literally. Any other code, including
                // null, falls through to the find-back branch at the end.
                if ("0x8120000A".equals(result.getUserStateCode())) {
                    ToastUtil.showToast(mActivity, "该用户没申请证书");

                } else if ("0x81200003".equals(result.getUserStateCode())) {
                    // For this state the doctor is registered with the SDK, using a code fetched
                    // from the server.
                    findByMsspId();
                } else if ("0".equals(result.getUserStateCode())) {
                    // State "0": the device's SDK user list is searched for an entry whose value
                    // equals the doctor's stored name. The key is ignored. A match continues with
                    // SignImage. No match starts the SDK's find-back flow with the name and ID
                    // card.
                    if (SignetToolApi.getUserList(mActivity) != null) {
                        Map<String, String> userListMap = SignetToolApi.getUserList(mActivity).getUserListMap();
                        Iterator<Map.Entry<String, String>> it = userListMap.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<String, String> entry = it.next();
                            if (entry.getValue().equals(UserUtil.get(mActivity).getName())) {
                                SignImage();
                                return;
                            }
                        }
                        // Find-back only logs its result, so the submission does not continue from
                        // here.
                        SignetCoreApi.useCoreFunc(new FindBackUserCallBack(mActivity, UserUtil.get(mActivity).getName(), UserUtil.get(mActivity).getIdCard(), IdCardType.SF) {
                            @Override
                            public void onFindBackResult(FindBackUserResult result) {
                                Log.e("ss##############", result.toString());
                            }
                        });
                    }
                } else {
                    SignetCoreApi.useCoreFunc(new FindBackUserCallBack(mActivity, UserUtil.get(mActivity).getName(), UserUtil.get(mActivity).getIdCard(), IdCardType.SF) {
                        @Override
                        public void onFindBackResult(FindBackUserResult result) {
                            Log.e("ss##############", result.toString());
                        }
                    });
                }

            }
        });
    }

    private void findByMsspId() {
        // Queries the server with the doctor's openId. A non-null result's QR code goes to the
        // SDK's coordinated registration, whose result is only logged.
        mActivity.getData(dataLayer.getPrescriptionDataSource().findByMsspId(UserUtil.get(mActivity).getOpenId()), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                FindByMsspIdResult findByMsspIdResult = (FindByMsspIdResult) result.getData();
                if (findByMsspIdResult != null) {
                    SignetCoreApi.useCoreFunc(new RegisterCallBack(mActivity, findByMsspIdResult.getQrCode(), RegisterType.COORDINATE) {
                        @Override
                        public void onRegisterResult(RegisterResult result) {
                            Log.e("ss##############", result.toString());
                        }
                    });
                } else {
                    ToastUtil.showToast(mActivity, "邀请码生成失败");
                    LoadingUtils.cancel();
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }


    private void SignImage() {
        // Reads the signature image the SDK has stored for the doctor. Only error code
        // "0x00000000" continues to syncRecipe. Any other code opens the SDK's handwriting
        // capture, whose result is only logged.
        SignImageResult SignImage = SignetToolApi.getSignImage(mActivity, UserUtil.get(mActivity).getOpenId());
        if ("0x00000000".equals(SignImage.getErrCode())) {
            syncRecipe();
        } else {
            SignetCoreApi.useCoreFunc(new SetSignImageCallBack(mActivity, UserUtil.get(mActivity).getOpenId(), SetSignImgType.SET_HANDWRITING) {
                @Override
                public void onSetSignImageResult(SignImageResult result) {
                    Log.e("ss##############", result.toString());
                }
            });
        }
    }


    private void syncRecipe() {
        // The loading indicator shown here is cancelled by the error callbacks of this request and
        // of the later ones.
        LoadingUtils.show(mActivity);
        SyncRecipeSend syncRecipeSend = new SyncRecipeSend();
        syncRecipeSend.setOpenId(UserUtil.get(mActivity).getOpenId());
        // The same "CF"+prescriptionCode value later becomes the prescription's code and the id in
        // editPrescription.
        syncRecipeSend.setUrId("CF" + prescriptionCode);
        if (patientName != null)
            syncRecipeSend.setPatientName(patientName);
        syncRecipeSend.setPatientAge(patientAge + "岁");
        // Only the exact value "male" selects the first label. Every other value, null included,
        // selects the second.
        if ("male".equals(patientGender)) {
            syncRecipeSend.setPatientSex("男");
        } else {
            syncRecipeSend.setPatientSex("女");
        }
        syncRecipeSend.setPatientCardType("SF");
        syncRecipeSend.setTemplateId("recipe");
        if (patientIdCard != null)
            syncRecipeSend.setPatientCard(patientIdCard);
        String diagnoseName = "";
        // Only the first diagnosis is synced: its name fills both diagnose and pathogeny, and its
        // code sets the diagnosis code. With an empty list both texts are empty and no code is
        // set.
        if (commonUsePrescriptDiseases.size() > 0) {
            diagnoseName = commonUsePrescriptDiseases.get(0).getDiseaseName();
            syncRecipeSend.setDiagnosisCode(commonUsePrescriptDiseases.get(0).getDiseaseCode());
        }
        syncRecipeSend.setDiagnose(diagnoseName);
        syncRecipeSend.setPathogeny(diagnoseName);
        syncRecipeSend.setRecipeTerm(3);
        syncRecipeSend.setRecipeTime(DateUtil.getCurrentTime(DateStyle.YYYY_MM_DD_HH_MM_SS.getValue()));
        // Both the TrialPharm fields and the HisDoctor fields take the doctor's own name and user
        // id.
        syncRecipeSend.setTrialPharmName(UserUtil.get(mActivity).getName());
        syncRecipeSend.setTrialPharmCode(UserUtil.get(mActivity).getUserId());
        syncRecipeSend.setHisDoctorId(UserUtil.get(mActivity).getUserId());
        syncRecipeSend.setHisDoctorName(UserUtil.get(mActivity).getName());
        syncRecipeSend.setMsspId(UserUtil.get(mActivity).getOpenId());
        mActivity.getData(dataLayer.getPrescriptionDataSource().syncRecipe(syncRecipeSend), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The signJobId from the sync response names the job the SDK signs next.
                SyncRecipeResult syncRecipeResult = (SyncRecipeResult) result.getData();
                // 对同步后的处方签名
                SignetCoreApi.useCoreFunc(new SignDataCallBack(mActivity, UserUtil.get(mActivity).getOpenId(), syncRecipeResult.getSignJobId()) {
                    @Override
                    public void onSignDataResult(SignDataResult result) {
                        // Only error code "0x00000000" continues to addPrescription, passing the
                        // SignDataResult along so its job id reaches editPrescription. Any other
                        // code shows a toast with the code and message and ends the chain.
                        if ("0x00000000".equals(result.getErrCode())) {
                            addPrescription(dealAddPrescriptionSend(false), false, result);
                        } else {
                            Toast.makeText(mActivity, "签名失败!" + "\n错误码：" + result.getErrCode() + "\n错误提示：" + result.getErrMsg(), Toast.LENGTH_SHORT).show();
                            LoadingUtils.cancel();
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * Builds the request from the doctor's stored profile, the constructor's patient data and
     * prescriptionCode. Optional patient fields are set only when non-null, while age is always
     * set. isDraft picks state "draft" or "waitReview".
     */
    private AddPrescriptionSend dealAddPrescriptionSend(boolean isDraft) {
        AddPrescriptionSend addPrescriptionSend = new AddPrescriptionSend();
        addPrescriptionSend.setDoctorId(UserUtil.getUserId(mActivity));
        addPrescriptionSend.setDoctorName(UserUtil.get(mActivity).getName());
        if (patientId != null)
            addPrescriptionSend.setPatientId(patientId);
        if (patientName != null)
            addPrescriptionSend.setPatientName(patientName);
        if (patientGender != null)
            addPrescriptionSend.setPatientSex(patientGender);
        addPrescriptionSend.setPatientAge(patientAge);
        if (inquiryId != null)
            addPrescriptionSend.setInquiryId(inquiryId);
        if (prescriptionSource != null)
            addPrescriptionSend.setSetPrescriptionSource(prescriptionSource);
        addPrescriptionSend.setHospitalId(UserUtil.get(mActivity).getHospitalId());
        addPrescriptionSend.setHospitalName(UserUtil.get(mActivity).getHospitalName());
        addPrescriptionSend.setDepartmentId(UserUtil.get(mActivity).getDeptId());
        addPrescriptionSend.setDepartment(UserUtil.get(mActivity).getDeptName());
        addPrescriptionSend.setPushMode(UserUtil.get(mActivity).getPushMode());
        addPrescriptionSend.setPrescriptionCode("CF" + prescriptionCode);
        if (isDraft)
            addPrescriptionSend.setState("draft");
        else
            addPrescriptionSend.setState("waitReview");
        addPrescriptionSend.setDiagnoseVoList(commonUsePrescriptDiseases);
        addPrescriptionSend.setDrugBaseInfoVoList(prescriptionDrugEntitiesList);
        // The supplier is taken from the first drug only.
        if (prescriptionDrugEntitiesList.size() > 0) {
            addPrescriptionSend.setSupplierName(prescriptionDrugEntitiesList.get(0).getSupplierName());
            addPrescriptionSend.setSupplierId(prescriptionDrugEntitiesList.get(0).getSupplierId());
        }
        // The signature image URL is attached whenever the SDK has one stored, including in push
        // mode "0", where no signing takes place.
        SignImageResult signImageResult = SignetToolApi.getSignImage(mActivity, UserUtil.get(mActivity).getOpenId());
        if (signImageResult != null && signImageResult.getSignImageSrc() != null)
            addPrescriptionSend.setSignaturePhysiciansUrl(signImageResult.getSignImageSrc());
        return addPrescriptionSend;
    }


    /**
     * The signed path. After the server adds the prescription, editPrescription records the
     * signing job against it. signDataResult must be non-null; the only caller passes the SDK's
     * successful sign result.
     */
    private void addPrescription(AddPrescriptionSend addPrescriptionSend, boolean isDraft, SignDataResult signDataResult) {
        mActivity.getData(dataLayer.getPrescriptionDataSource().addPrescription(addPrescriptionSend), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                AddPrescriptionResult addPrescriptionResult = (AddPrescriptionResult) result.getData();
                editPrescription(addPrescriptionResult, signDataResult.getCert(), signDataResult.getSignDataJobId(), isDraft);
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    private void editPrescription(AddPrescriptionResult addPrescriptionResult, String Cert, String SignDataJobId, boolean isDraft) {
        // An EditPrescriptionResult object serves as the request body. Only the signing job id and
        // the "CF"+prescriptionCode id are set on it. The result from addPrescription is kept only
        // for openChat.
        EditPrescriptionResult editPrescriptionResult = new EditPrescriptionResult();
        editPrescriptionResult.setSignJobId(SignDataJobId);
        editPrescriptionResult.setPrescriptionId("CF" + prescriptionCode);
        mActivity.getData(dataLayer.getPrescriptionDataSource().editPrescription(editPrescriptionResult), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The chat opens only after both the add and the edit requests have succeeded.
                openChat(addPrescriptionResult);
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }


    /**
     * The unsigned path used for push mode "0": a single request, then straight to the chat with
     * the returned id and amount.
     */
    private void addPrescription(AddPrescriptionSend addPrescriptionSend) {
        mActivity.getData(dataLayer.getPrescriptionDataSource().addPrescription(addPrescriptionSend), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                openChat((AddPrescriptionResult) result.getData());
            }


            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    /** Opens the chat (singleTask) with the new prescription, which it sends to the patient. */
    private void openChat(AddPrescriptionResult addPrescriptionResult) {
        Intent intent = new Intent(mActivity, PatientChatActivity.class);
        // The info carries the server's id and amount, the doctor and the diagnoses; the drug list
        // is not included.
        PrescriptionAdviceInfo info = new PrescriptionAdviceInfo();
        info.setId(addPrescriptionResult.getId());
        info.setAmount(addPrescriptionResult.getAmount());
        info.setDoctorId(UserUtil.getUserId(mActivity));
        info.setDoctorName(UserUtil.get(mActivity).getName());
        info.setDiseasePrescriptionEntities(commonUsePrescriptDiseases);
        intent.putExtra("data", info);
        mActivity.startActivity(intent);
        // onSent runs right after startActivity returns, on the same call.
        onSent();
    }
}
