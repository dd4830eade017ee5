/*
 * Hosts the chat screen between the logged-in doctor and one patient by wrapping a ChatFragment
 * child and wiring its callbacks to app screens and backend calls. A tapped custom message is
 * routed on its "type" attribute: its JSON "data" attribute is parsed with GsonUtil and the
 * matching detail activity is opened. Messages the child sends, and the cards pushed by sendMessge
 * and sendMessgeInfo, lead to queryConsultingOrder, which logs text messages, registers a waiting
 * order and starts an online check. The host must be a PatientChatActivity: its demandResult,
 * inquirycaseResult and consultingInfo fields are read here, and its queryConsultingOrder is
 * called back. The patient id always comes from the host intent's "userId" extra.
 */
package com.caldenex.westernmedicine.ui.patient.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseChatDIAGInfo;
import com.hyphenate.easeui.model.FollowUpInfo;
import com.caldenex.im.ChatFragment;
import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseFragment;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.IllnessProsecutionInfo;
import com.caldenex.westernmedicine.bean.SendDoctorInfo;
import com.caldenex.westernmedicine.bean.UserInfoBean;
import com.caldenex.westernmedicine.bean.info.EaseChatCDTInfo;
import com.caldenex.westernmedicine.bean.info.IMsendInfo;
import com.caldenex.westernmedicine.bean.info.PrescriptionAdviceInfo;
import com.caldenex.westernmedicine.bean.result.DrugOrderEntityResult;
import com.caldenex.westernmedicine.bean.result.FindPatientDemandResult;
import com.caldenex.westernmedicine.bean.result.QueryConsultingOrderResult;
import com.caldenex.westernmedicine.bean.result.QuickInquirycaseResult;
import com.caldenex.westernmedicine.bean.send.AddMessageRecordSend;
import com.caldenex.westernmedicine.bean.send.PushImMsgByAdmin;
import com.caldenex.westernmedicine.bean.send.SavePatientSend;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.ui.WebViewActivity;
import com.caldenex.westernmedicine.ui.home.grab.DemandMedicineActivity;
import com.caldenex.westernmedicine.ui.home.prescription.CommonPrescriptionActivity;
import com.caldenex.westernmedicine.ui.mine.CommonPhrasesActivity;
import com.caldenex.westernmedicine.ui.patient.followup.MyResultFollowDetailActivity;
import com.caldenex.westernmedicine.ui.patient.followup.MySendFollowDetailActivity;
import com.caldenex.westernmedicine.ui.patient.followup.richtext.ShowArtActivity;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.GsonUtil;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;

public class PatientChatFragment extends BaseFragment {
    /**
     * Created in afterCreate, so onActivityResult and the video-call paths depend on afterCreate
     * having run first.
     */
    private ChatFragment chatFragment;
    /**
     * Shared guard for both automatic sends in onResume, so that at most one batch of cards is
     * sent per fragment instance.
     */
    private boolean isOnly = false;

    @Override
    public void onResume() {
        super.onResume();

        // When the host carries a demand result, the illness, purchase and doctor-profile cards go
        // out on the first resume. Because both checks share isOnly, an inquiry case that is also
        // present is skipped, and later resumes send nothing.
        if (((PatientChatActivity) mActivity).demandResult != null && !isOnly) {
            sendMessgeInfo(((PatientChatActivity) mActivity).demandResult);
            isOnly = true;
        }

        // Reached only when no demand result was sent first; sends a single quick-inquiry card.
        if (((PatientChatActivity) mActivity).inquirycaseResult != null && !isOnly) {
            SendQuickInquirycase(((PatientChatActivity) mActivity).inquirycaseResult);
            isOnly = true;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_fragment_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // All three listeners are registered before the child is added, so its first callbacks
        // already reach this fragment.
        chatFragment = new ChatFragment();
        chatFragment.setMessageListener(new ChatFragment.MessageListener() {
            @Override
            public void OnItemString(EMMessage message) {

                // Routes on the message's "type" attribute, which defaults to empty, so untyped or
                // unknown messages fall through every branch and open nothing.
                if (message.getStringAttribute("type", "").equals("prescription")) {
                    String data = message.getStringAttribute("data", "");
                    if (data != null) {
                        PrescriptionAdviceInfo ResultInfo = GsonUtil.toGson(data, PrescriptionAdviceInfo.class);
                        if (ResultInfo != null) {
                            // The web detail page opens only when the parsed advice has an id;
                            // that id is appended to the detail path.
                            if (ResultInfo.getId() != null) {
                                Intent intent = new Intent(mActivity, WebViewActivity.class);
                                intent.putExtra("data", "https://prescriptions.example/webDoctor/prescriptionDetail/show/" + ResultInfo.getId());
                                intent.putExtra("name", "处方详情");
                                startActivity(intent);
                            }
                        }
                    }
                } else if (message.getStringAttribute("type", "").equals("buy")) {
                    // A purchase-demand card opens the demand screen with the demand id taken from
                    // its payload.
                    FindPatientDemandResult ResultInfo = GsonUtil.toGson(message.getStringAttribute("data", ""), FindPatientDemandResult.class);
                    if (ResultInfo != null) {
                        Intent intent = new Intent(mActivity, DemandMedicineActivity.class);
                        intent.putExtra("id", ResultInfo.getId());
                        startActivity(intent);
                    }
                } else if (message.getStringAttribute("type", "").equals("followUp")) {
                    FollowUpInfo ResultInfo = GsonUtil.toGson(message.getStringAttribute("data", ""), FollowUpInfo.class);
                    Intent intent;
                    String templateType = message.getStringAttribute("templateType", "");
                    // For image-text templates the article viewer opens; any other template opens
                    // the sent follow-up detail. Both receive the payload's patient id as "data"
                    // and the message's own "id" attribute.
                    if (CommonConfig.IMAGETEXT.equals(templateType)) {

                        intent = new Intent(mActivity, ShowArtActivity.class);
                    } else {
                        intent = new Intent(mActivity, MySendFollowDetailActivity.class);
                    }
                    intent.putExtra("data", ResultInfo.getPatientId());
                    intent.putExtra("id", message.getStringAttribute("id", ""));
                    startActivity(intent);
                } else if (message.getStringAttribute("type", "").equals("followUpReply")) {
                    // Same routing as followUp, except that a non-image-text reply opens the
                    // follow-up result detail.
                    FollowUpInfo ResultInfo = GsonUtil.toGson(message.getStringAttribute("data", ""), FollowUpInfo.class);
                    Intent intent;
                    String templateType = message.getStringAttribute("templateType", "");
                    if (CommonConfig.IMAGETEXT.equals(templateType)) {
                        intent = new Intent(mActivity, ShowArtActivity.class);
                    } else {
                        intent = new Intent(mActivity, MyResultFollowDetailActivity.class);
                    }
                    intent.putExtra("data", ResultInfo.getPatientId());
                    intent.putExtra("id", message.getStringAttribute("id", ""));
                    startActivity(intent);
                } else if (message.getStringAttribute("type", "").equals("ThenNrmalOrder") || message.getStringAttribute("type", "").equals("QuickInquirycase")) {
                    // Both order types carry an EaseChatCDTInfo payload, which is copied field by
                    // field into an IllnessProsecutionInfo so the shared details screen can show
                    // it; only these types set the days field.
                    EaseChatCDTInfo ResultInfo = GsonUtil.toGson(message.getStringAttribute("data", ""), EaseChatCDTInfo.class);
                    if (ResultInfo != null) {
                        IllnessProsecutionInfo info = new IllnessProsecutionInfo();
                        info.setPatientName(ResultInfo.getPatientName());
                        info.setPatientAge(ResultInfo.getAge());
                        info.setDays(ResultInfo.getDays());
                        info.setPatientGender(ResultInfo.getSex());
                        info.setImgFirst(ResultInfo.getCasePic1Url());
                        info.setImgSecond(ResultInfo.getCasePic2Url());
                        info.setImgThird(ResultInfo.getCasePic3Url());
                        info.setCaseDescription(ResultInfo.getDiseaseDesc());
                        info.setIsReturn(ResultInfo.getIsReturn());
                        Intent intent = new Intent(mActivity, IllnessProsecutionDetailsActivity.class);
                        intent.putExtra("data", info);
                        startActivity(intent);
                    }
                } else if (message.getStringAttribute("type", "").equals("Illness") || message.getStringAttribute("type", "").equals("selfReport")) {
                    // These payloads already have the IllnessProsecutionInfo shape, so the parsed
                    // object is passed straight through.
                    IllnessProsecutionInfo ResultInfo = GsonUtil.toGson(message.getStringAttribute("data", ""), IllnessProsecutionInfo.class);
                    if (ResultInfo != null) {
                        Intent intent = new Intent(mActivity, IllnessProsecutionDetailsActivity.class);
                        intent.putExtra("data", ResultInfo);
                        startActivity(intent);
                    }

                } else if (message.getStringAttribute("type", "").equals("diagnosis")) {
                    // A diagnosis payload additionally supplies review time, treatment time and
                    // recommendations, and is mapped into the same details object as above.
                    EaseChatDIAGInfo ResultInfo = GsonUtil.toGson(message.getStringAttribute("data", ""), EaseChatDIAGInfo.class);
                    if (ResultInfo != null) {
                        IllnessProsecutionInfo info = new IllnessProsecutionInfo();
                        info.setPatientName(ResultInfo.getPatientName());
                        info.setPatientAge(ResultInfo.getAge());
                        info.setReviewTime(ResultInfo.getReviewTime());
                        info.setTreatmentTime(ResultInfo.getTreatmentTime());
                        info.setpRecommendations(ResultInfo.getpRecommendations());
                        info.setPatientGender(ResultInfo.getSex());
                        info.setImgFirst(ResultInfo.getCasePic1Url());
                        info.setImgSecond(ResultInfo.getCasePic2Url());
                        info.setImgThird(ResultInfo.getCasePic3Url());
                        info.setCaseDescription(ResultInfo.getDiseaseDesc());
                        info.setIsReturn(ResultInfo.getIsReturn());
                        Intent intent = new Intent(mActivity, IllnessProsecutionDetailsActivity.class);
                        intent.putExtra("data", info);
                        startActivity(intent);
                    }
                }

            }
        });

        chatFragment.sendMessage(new ChatFragment.SendMessageListener() {
            @Override
            public void send(EMMessage message) {
                // Every message the child sends is passed along so that queryConsultingOrder can
                // log it when it is text.
                queryConsultingOrder(message, null);
            }
        });

        chatFragment.setItemImagListener(new ChatFragment.ItemImagListener() {
            @Override
            public void OnItemString(String msg, int id) {


                // The menu id selects the action: 0 is the prescription flow, 1 picks a saved
                // phrase, and any other value starts a video call.
                if (id == 0) {
                    // Prescribing is allowed only while the host's cached order has status "on";
                    // with no cached order, or any other status, a toast is shown instead.
                    if (((PatientChatActivity) mActivity).consultingInfo != null && "on".equals(((PatientChatActivity) mActivity).consultingInfo.getStatus())) {
                        findNeedsByDoctorIDAndPatientID();
                    } else {
                        ToastUtil.showToast(mActivity, "咨询中的订单才可开具处方。");
                    }

                } else if (id == 1) {
                    Intent intent = new Intent(mActivity, CommonPhrasesActivity.class);
                    intent.putExtra("type", "send");
                    // Request code 9 is the one onActivityResult checks in order to fill the input
                    // box with the chosen phrase.
                    startActivityForResult(intent, 9);

                } else {


                    // Video-consult orders call right away. Otherwise a confirmation dialog is
                    // shown: confirming still places the call, cancelling does nothing.
                    if (((PatientChatActivity) mActivity).consultingInfo != null && "videoConsult".equals(((PatientChatActivity) mActivity).consultingInfo.getOrderType())) {
                        chatFragment.startVideoCall();
                    } else {
                        DialogUtils dialog = new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.Butun2)
                                .setTitle("提示")
                                .setcontextText("患者未购买视频咨询服务，是否继续拨打")
                                .StringPositive("确定")
                                .StringNegative("取消")
                                .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                    @Override
                                    public void OnsureLinstener(String type) {

                                        chatFragment.startVideoCall();

                                    }


                                    @Override
                                    public void OncancelLinstener(String type) {
                                    }
                                })
                                .build();
                        dialog.show();
                    }
                }
            }
        });


        // The chat type is written into the host's own intent before its extras are copied, so the
        // child receives it together with the "userId" extra.
        mActivity.getIntent().putExtra("chatType", EMMessage.ChatType.Chat);
        chatFragment.setArguments(mActivity.getIntent().getExtras());
        // The commit is asynchronous, so the child's views are not there yet when afterCreate
        // returns.
        getChildFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The chosen phrase replaces the input box text but is not sent; the doctor still has to
        // send it.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            String info = data.getStringExtra("data");
            if (info != null) {
                chatFragment.inputMenu.getPrimaryMenu().getEditText().setText(info);
            }
        }
    }

    /**
     * Pushes a prescription-advice card to the patient as sent by the advice's doctor id, then
     * queries the order without a message, so nothing is logged as chat text.
     */
    public void sendMessge(PrescriptionAdviceInfo ResultInfo) {
        PushImMsgByAdmin info = new PushImMsgByAdmin();
        info.setMsg("处方建议");
        info.setTarget(mActivity.getIntent().getStringExtra("userId"));
        info.setFrom(ResultInfo.getDoctorId());
        IMsendInfo<PrescriptionAdviceInfo> ext = new IMsendInfo<>();
        ext.setType("prescription");
        ext.setData(ResultInfo);
        info.setExt(ext);
        editPharmacist(info);
        queryConsultingOrder(null, GsonUtil.toGsonString(ResultInfo));
    }

    /**
     * Sends a single quick-inquiry card from the doctor id in the result; unlike the other senders
     * it does not query the order afterwards.
     */
    public void SendQuickInquirycase(QuickInquirycaseResult ResultInfo) {
        PushImMsgByAdmin info = new PushImMsgByAdmin();
        info.setMsg("病情自诉");
        info.setTarget(mActivity.getIntent().getStringExtra("userId"));
        info.setFrom(ResultInfo.getDoctorId());
        IMsendInfo<QuickInquirycaseResult> ext = new IMsendInfo<>();
        ext.setType("QuickInquirycase");
        ext.setData(ResultInfo);
        info.setExt(ext);
        editPharmacist(info);
    }

    /**
     * Issues three separate push requests in this order: the illness card, the purchase-demand
     * card and the doctor's profile card, all sent as the logged-in user. The same demand result
     * is the payload of the first two.
     */
    public void sendMessgeInfo(FindPatientDemandResult ResultInfo) {
        PushImMsgByAdmin info = new PushImMsgByAdmin();
        info.setMsg("病情自诉");
        info.setTarget(mActivity.getIntent().getStringExtra("userId"));
        info.setFrom(UserUtil.getUserId(mActivity));
        IMsendInfo<FindPatientDemandResult> ext = new IMsendInfo<>();
        ext.setType("Illness");
        ext.setData(ResultInfo);
        info.setExt(ext);
        editPharmacist(info);


        PushImMsgByAdmin buy = new PushImMsgByAdmin();
        buy.setMsg("购药需求");
        buy.setTarget(mActivity.getIntent().getStringExtra("userId"));
        buy.setFrom(UserUtil.getUserId(mActivity));
        IMsendInfo<FindPatientDemandResult> buyExt = new IMsendInfo<>();
        buyExt.setType("buy");
        buyExt.setData(ResultInfo);
        buy.setExt(buyExt);
        editPharmacist(buy);


        // The profile card is built from the locally stored user info, not fetched from the
        // server.
        SendDoctorInfo doctorDetail = new SendDoctorInfo();
        doctorDetail.setAvatar(UserUtil.get(mActivity).getHeadUrl());
        doctorDetail.setName(UserUtil.get(mActivity).getName());
        doctorDetail.setPostion(UserUtil.get(mActivity).getPosition());

        doctorDetail.setGoodAt(UserUtil.get(mActivity).getGoodAt());
        doctorDetail.setHospital(UserUtil.get(mActivity).getHospitalName());
        doctorDetail.setDoctorId(UserUtil.get(mActivity).getUserId());

        PushImMsgByAdmin doctorInfo = new PushImMsgByAdmin();
        doctorInfo.setMsg("医生详情");
        doctorInfo.setTarget(mActivity.getIntent().getStringExtra("userId"));
        doctorInfo.setFrom(UserUtil.getUserId(mActivity));
        IMsendInfo<SendDoctorInfo> doctorExt = new IMsendInfo<>();
        doctorExt.setType("doctorInfo");
        doctorExt.setData(doctorDetail);
        doctorInfo.setExt(doctorExt);
        editPharmacist(doctorInfo);
        // The order query follows the pushes, so a waiting order can be registered as soon as the
        // demand cards are out.
        queryConsultingOrder(null, GsonUtil.toGsonString(ResultInfo));
    }


    /**
     * 查询咨询订单
     */
    private void queryConsultingOrder(EMMessage message, String info) {
        // Looks up the current consulting order between the logged-in doctor and this patient. Its
        // callbacks then log the message and may register the order.
        getData(getDataLayer().getUserDataSource().queryConsultingOrder(UserUtil.getUserId(mActivity), mActivity.getIntent().getStringExtra("userId")), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult res) {
                QueryConsultingOrderResult data = (QueryConsultingOrderResult) res.getData();
                if (data != null) {
                    //记录消息
                    AddMessageRecordSend record = new AddMessageRecordSend();
                    UserInfoBean userInfo = UserUtil.get(mActivity);
                    record.setDoctorId(userInfo.getUserId());
                    record.setDoctorName(userInfo.getName());
                    record.setPatientId(data.getPatientId());
                    record.setPatientName(data.getPatientName());
                    record.setOrderId(data.getInquiryId());
                    // Only a given message whose body string contains "txt" is logged; pushed
                    // cards and non-text bodies are not recorded.
                    if (message != null && message.getBody().toString().contains("txt")) {
                        String strType = "text";
                        record.setMessageType(strType);
                        String messages = message.getBody().toString();
                        // Keeps the body's string form from the fifth character on; a string form
                        // such as "txt:hi" would be stored as "hi".
                        String new_str = messages.substring(4);
                        record.setMessage(new_str);
                        addMessageRecord(record);

                    }
                    // A waiting order is registered with savePatient. The operator is the order's
                    // HIS doctor id, or the logged-in user's id when that is null, and the order
                    // id is set only when an out trade number exists.
                    if ("waiting".equals(data.getStatus()) && data != null) {
                        SavePatientSend savePatientSend = new SavePatientSend();
                        savePatientSend.setPatName(data.getPatientName());
                        savePatientSend.setIdNum(data.getIdCard());
                        savePatientSend.setOperatorName(data.getDoctorName());
                        if (data.getHisDoctorId() != null) {
                            savePatientSend.setOperator(data.getHisDoctorId());
                        } else {
                            savePatientSend.setOperator(UserUtil.getUserId(mActivity));
                        }
                        savePatientSend.setHosId(data.getHospitalId());
                        savePatientSend.setDeptId(data.getDepartmentId());
                        savePatientSend.setPatId(data.getPatientId());
                        savePatientSend.setDoctorId(UserUtil.getUserId(mActivity));
                        savePatientSend.setAppTradeOrderNo(data.getInquiryId());
                        savePatientSend.setCreaterId(UserUtil.getUserId(mActivity));
                        savePatientSend.setCreater(UserUtil.get(mActivity).getName());
                        if (data.getOutTradeNo() != null) {
                            savePatientSend.setOrderId(data.getOutTradeNo());
                        }

                        // Whatever the outcome, the host reloads its order, so consultingInfo
                        // reflects any status change caused by the registration.
                        getData(getDataLayer().getUserDataSource().savePatient(savePatientSend), new onNetworkObjListener() {
                            @Override
                            public void onSuccess(BaseResult res) {

                                ((PatientChatActivity) mActivity).queryConsultingOrder();

                            }

                            @Override
                            public void onError(Throwable ex) {
                                ((PatientChatActivity) mActivity).queryConsultingOrder();
                            }

                            @Override
                            public void onError() {
                                ((PatientChatActivity) mActivity).queryConsultingOrder();
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                // A failed lookup only dismisses the loading indicator; nothing is logged or
                // registered.
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        }, false);

        // Runs alongside the order query rather than after it, and uses the host's cached order
        // rather than the fresh result; it is skipped when no order is cached, and its result is
        // ignored.
        if (((PatientChatActivity) mActivity).consultingInfo != null) {
        getData(getDataLayer().getUserDataSource().checkOnline(UserUtil.get(mActivity).getName(), ((PatientChatActivity) mActivity).consultingInfo.getHospitalId(), UserUtil.get(mActivity).getOpenId(), ((PatientChatActivity) mActivity).consultingInfo.getInquiryId(), ((PatientChatActivity) mActivity).consultingInfo.getPatientId()), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult res) {


            }

            @Override
            public void onError(Throwable ex) {

            }

            @Override
            public void onError() {

            }
        }, false);
        }

    }

    /**
     * 添加聊天记录
     */
    private void addMessageRecord(AddMessageRecordSend record) {


        // Logging is fire-and-forget: success and failure are both ignored, so a lost record is
        // not retried.
        getData(getDataLayer().getUserDataSource().addMessageRecord(record), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult res) {


            }

            @Override
            public void onError(Throwable ex) {

            }

            @Override
            public void onError() {

            }
        });


    }

    /**
     * 查询购药门诊接口
     */
    private void findNeedsByDoctorIDAndPatientID() {
        // Fetches the doctor's purchase demand for this patient. A missing demand, a null status
        // or a "closed"/"close" status goes to the prescription screen, and any other status opens
        // the demand screen.
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getmPurchaseMedicineDataSource().getCommonPrescriptionDetail(UserUtil.getUserId(mActivity), mActivity.getIntent().getStringExtra("userId")), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult res) {
                LoadingUtils.cancel();
                DrugOrderEntityResult result = (DrugOrderEntityResult) res.getData();
                //没有需求
                if (result == null || result.getStatus() == null) {
                    //去处方界面
                    toActivity();
                    return;
                }
                //这个需求是否关闭
                if ("closed".equals(result.getStatus()) || "close".equals(result.getStatus())) {
                    //去处方界面
                    toActivity();
                } else {
                    // An open demand must be handled on its own screen before a new prescription
                    // is written.
                    Intent intent = new Intent(mActivity, DemandMedicineActivity.class);
                    intent.putExtra("id", result.getDemandId());
                    startActivity(intent);
                }

            }

            @Override
            public void onError(Throwable ex) {
                // Network failures also go on to prescribing, so a failed lookup never blocks it.
                LoadingUtils.cancel();
                //去处方界面
                toActivity();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
                //去处方界面
                toActivity();
            }
        });

    }

    private void toActivity() {
        Intent intent = new Intent(mActivity, CommonPrescriptionActivity.class);
        // Hands the host's cached order to the prescription screen, which may be null if the host
        // has not loaded it yet.
        intent.putExtra("data", ((PatientChatActivity) mActivity).consultingInfo);
        startActivity(intent);
    }

    /**
     * 通过管理员推送IM消息
     */
    private void editPharmacist(PushImMsgByAdmin record) {

        // Posts the card through the admin push endpoint; both outcomes are ignored, so a failed
        // push is silent and the caller continues regardless.
        getData(getDataLayer().getUserDataSource().pushImMsgByAdmin(record), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult res) {


            }

            @Override
            public void onError(Throwable ex) {

            }

            @Override
            public void onError() {

            }
        });
    }
}
