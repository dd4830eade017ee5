/*
 * Shows a prescription page in a web view and lets the pharmacist pass or reject it. The result
 * goes to the server as an audit, and the activity closes with RESULT_OK once the server accepts
 * it. When the user's push mode is "0", the audit is posted directly with no signature data. Any
 * other mode goes through a signing chain: check the Signet certificate state, make sure a
 * handwritten signature image exists, sync the recipe to get a sign job, sign it in the SDK, then
 * fetch the signature details through editPharmacist and post them with the audit. The
 * prescription row from the intent supplies the ids for these requests, and every network error
 * handler cancels the shared loading indicator.
 */
package com.caldenex.westernmedicine.ui.home.pharmacist;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.EditPharmacistResult;
import com.caldenex.westernmedicine.bean.result.FindByMsspIdResult;
import com.caldenex.westernmedicine.bean.result.QueryPharmacistPrescriptionReult;
import com.caldenex.westernmedicine.bean.result.SyncRecipeResult;
import com.caldenex.westernmedicine.bean.send.EditPharmacistSend;
import com.caldenex.westernmedicine.bean.send.PharmacistSyncRecipeSend;
import com.caldenex.westernmedicine.bean.send.PharmacistauditRxSend;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.ProgressWebView;

import java.util.Map;

public class PhaemacistWebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    ProgressWebView mWebView;
    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.tv_not_agree)
    TextView tvNotAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.rl_boot)
    LinearLayout rlBoot;
    /**
     * Page address from the "data" extra, loaded once at the end of afterCreate.
     */
    private String url;
    /**
     * Toolbar title from the "name" extra; when the extra is absent, setTitle is skipped.
     */
    private String name;
    /**
     * Prescription row from the "send" parcelable extra. Its getId() names the prescription for
     * syncRecipe and both audit requests, while editPharmacist sends getPrescriptionCode()
     * instead. It must be present whenever either button is used, because every request path reads
     * it.
     */
    private QueryPharmacistPrescriptionReult.RowsBean info;

    @Override
    protected int getLayoutId() {
        return R.layout.phaemacist_web_view_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("data");
        name = getIntent().getStringExtra("name");
        if (name != null) {
            title.setTitle(name);
        }
        info = getIntent().getParcelableExtra("send");
        // Shows a horizontal progress bar while pages load; the start and end hooks below are
        // empty, so nothing else runs at either point.
        mWebView.setProgressWebView(android.R.attr.progressBarStyleHorizontal);
        mWebView.setOnProgressTypeLinterner(new ProgressWebView.OnProgressTypeLinterner() {
            @Override
            public void startType(WebView webView, ProgressBar progressBar) {

            }

            @Override
            public void endType(WebView webView, ProgressBar progressBar) {
            }
        });
        // JavaScript and DOM storage are on for the page's scripts. Zoom, overview mode and wide
        // viewport let the page be fitted to the screen and pinch-scaled. File access is off.
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setAllowFileAccess(false);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        // Mixed-content mode exists only from API 21; compatibility mode lets an HTTPS page load
        // some HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
        // Passing true also clears the disk cache, so the page is fetched fresh each time. The
        // WebView cache is shared by the whole app, so other WebViews lose their cache too.
        mWebView.clearCache(true);
        mWebView.loadUrl(url);

    }


    @OnClick({R.id.tv_not_agree, R.id.tv_agree})
    public void onViewClicked(View view) {
        // Both buttons choose their path by push mode. "0" posts the audit at once without
        // signature data; any other value, including null, goes through sendPrescription with the
        // button's agree flag.
        switch (view.getId()) {
            case R.id.tv_not_agree:
                if ("0".equals(UserUtil.get(mActivity).getPushMode())) {
                    // Rejection needs a remark, so an input dialog titled "备注" collects it, and
                    // confirming posts the unsigned audit with the typed text.
                    new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.INPUT).setTitle("备注").setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                        @Override
                        public void OnsureLinstener(String str) {
                            LoadingUtils.show(mActivity);
                            pharmacistauditRx(false, str);

                        }

                        @Override
                        public void OncancelLinstener(String obj) {
                            LoadingUtils.cancel();
                        }
                    }).build().show();
                    // The loading indicator is shown while the dialog is still open. Cancelling
                    // the dialog hides it.
                    LoadingUtils.show(mActivity);
                } else {
                    sendPrescription(false);
                }
                break;
            case R.id.tv_agree:
                if ("0".equals(UserUtil.get(mActivity).getPushMode())) {
                    LoadingUtils.show(mActivity);
                    // Approval uses the fixed remark "通过" and needs no dialog.
                    pharmacistauditRx(true, "通过");
                } else {
                    sendPrescription(true);
                }
                break;
        }
    }

    private void sendPrescription(final boolean agree) {
        // Checks the user's Signet certificate state by openId and picks the next step from the
        // returned state code, compared as an exact string. Only state "0" with a matching local
        // user goes on to signing. The other branches start registration, start user recovery or
        // show a toast, and none of them posts an audit.
        SignetCoreApi.useCoreFunc(new CheckStateCallBack(mActivity, UserUtil.get(mActivity).getOpenId()) {
            @Override
            public void onCheckKeyStateResult(UserStateResult userStateResult) {
                if ("0x8120000A".equals(userStateResult.getUserStateCode())) {
                    ToastUtil.showToast(mActivity, "该用户没申请证书");
                } else if ("0x81200003".equals(userStateResult.getUserStateCode())) {
                    // This state leads to registration with an invitation code fetched from the
                    // server.
                    findByMsspId();
                } else if ("0".equals(userStateResult.getUserStateCode())) {
                    // A null user list ends the flow here with no toast and no recovery.
                    if (SignetToolApi.getUserList(mActivity) != null) {
                        // The first entry whose value equals the logged-in name goes on to
                        // signing, and return skips the recovery call below. Example: for entries
                        // {k1: "A", k2: "B"} and name "B", signing starts on k2's turn. If no
                        // value matches, the loop finishes and recovery starts.
                        for (Map.Entry<String, String> entry : SignetToolApi.getUserList(mActivity).getUserListMap().entrySet()) {
                            if (entry.getValue().equals(UserUtil.get(mActivity).getName())) {
                                SignImage(agree);
                                return;
                            }
                        }
                        // Recovery is keyed by the user's name and getIdCard value with
                        // IdCardType.SF; its result is only logged, so the audit does not continue
                        // from here.
                        SignetCoreApi.useCoreFunc(new FindBackUserCallBack(mActivity
                                , UserUtil.get(mActivity).getName(), UserUtil.get(mActivity).getIdCard(), IdCardType.SF) {

                            @Override
                            public void onFindBackResult(FindBackUserResult findBackUserResult) {
                                Log.e("ss##############", findBackUserResult.toString());
                            }
                        });

                    }
                } else {
                    // Any state code not matched above starts the same recovery call, again only
                    // logging its result.
                    SignetCoreApi.useCoreFunc(new FindBackUserCallBack(mActivity
                            , UserUtil.get(mActivity).getName(), UserUtil.get(mActivity).getIdCard(), IdCardType.SF) {

                        @Override
                        public void onFindBackResult(FindBackUserResult findBackUserResult) {
                            Log.e("ss##############", findBackUserResult.toString());
                        }
                    });
                }
            }
        });
    }

    /**
     * 查询邀请码
     */
    private void findByMsspId() {
        // Asks the server for the record tied to the user's openId. A non-null result carries the
        // QR code that the SDK uses as the invitation for COORDINATE registration.
        getData(getDataLayer().getPrescriptionDataSource().findByMsspId(UserUtil.get(mActivity).getOpenId()),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        FindByMsspIdResult result = (FindByMsspIdResult) baseResult.getData();
                        if (result != null) {
                            SignetCoreApi.useCoreFunc(new RegisterCallBack(mActivity, result.getQrCode(), RegisterType.COORDINATE) {
                                @Override
                                public void onRegisterResult(RegisterResult registerResult) {
                                    // A failed registration shows the "邀请码不通过" toast; any
                                    // result ends the loading indicator.
                                    Log.e("ss##############", registerResult.toString());
                                    if (!"0x00000000".equals(registerResult.getErrCode())) {
                                        ToastUtil.showToast(mActivity, "邀请码不通过");
                                    }
                                    LoadingUtils.cancel();
                                }
                            });
                        } else {
                            // A null data payload means there is no invitation code, so
                            // registration is not attempted.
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

    /**
     * 上传手写签名
     */
    private void SignImage(boolean agree) {
        // Reads the stored signature image synchronously. Only the error code "0x00000000" lets
        // syncRecipe run, with the same agree flag.
        SignImageResult result = SignetToolApi.getSignImage(mActivity, UserUtil.get(mActivity).getOpenId());
        if ("0x00000000".equals(result.getErrCode())) {
            syncRecipe(agree);
        } else {
            // Without a stored image, the SDK is asked to capture a handwritten one; the callback
            // only logs the outcome, so no sync follows on this path.
            SignetCoreApi.useCoreFunc(new SetSignImageCallBack(mActivity, UserUtil.get(mActivity).getOpenId(),
                    SetSignImgType.SET_HANDWRITING) {
                @Override
                public void onSetSignImageResult(SignImageResult signImageResult) {
                    Log.e("ss##############", signImageResult.toString());
                }
            });
        }
    }

    /**
     * pharmacistSyncRecipe
     */
    private void syncRecipe(final boolean agree) {
        // The indicator stays up across sync, signing and editPharmacist. Each failure below
        // cancels it, and the final audit cancels it on completion.
        LoadingUtils.show(mActivity);
        // All fields come from the logged-in user: userId fills both the HIS doctor id and the
        // trial pharmacist code, name fills both names, and openId fills both msspId and openId.
        // urId is the row's getId().
        PharmacistSyncRecipeSend send = new PharmacistSyncRecipeSend();
        send.setHisDoctorId(UserUtil.get(mActivity).getUserId());
        send.setHisDoctorName(UserUtil.get(mActivity).getName());
        send.setMsspId(UserUtil.get(mActivity).getOpenId());
        send.setOpenId(UserUtil.get(mActivity).getOpenId());
        send.setTrialPharmName(UserUtil.get(mActivity).getName());
        send.setTrialPharmCode(UserUtil.get(mActivity).getUserId());
        send.setUrId(info.getId());
        getData(getDataLayer().getPrescriptionDataSource().pharmacistSyncRecipe(send),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        SyncRecipeResult result = (SyncRecipeResult) baseResult.getData();
                        // The server's signJobId is handed to the SDK for signing under the user's
                        // openId. The signDataJobId returned by the SDK, not the server's id, is
                        // what editPharmacist receives.
                        SignetCoreApi.useCoreFunc(new SignDataCallBack(mActivity, UserUtil.get(mActivity).getOpenId(), result.getSignJobId()) {
                            @Override
                            public void onSignDataResult(final SignDataResult signDataResult) {
                                if ("0x00000000".equals(signDataResult.getErrCode())) {
                                    editPharmacist(agree, signDataResult.getSignDataJobId());
                                } else {
                                    // On a signing error, the toast shows the SDK's code and
                                    // message, and the flow stops with the indicator cleared.
                                    Toast.makeText(mActivity, "签名失败!\n错误码：" + signDataResult.getErrCode() + "\n错误提示：" + signDataResult.getErrMsg(), Toast.LENGTH_SHORT).show();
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
                }

        );
    }

    /**
     * pharmacistauditRx
     */
    private void pharmacistauditRx(boolean agree, String remark, String signJobId, EditPharmacistResult editPharmacistResult) {
        // Builds the same request as the two-argument overload, plus the signature body, signature
        // value and certificate from the editPharmacist result.
        PharmacistauditRxSend send = new PharmacistauditRxSend();
        send.setPharmacistId(UserUtil.get(mActivity).getUserId());
        send.setPharmacistName(UserUtil.get(mActivity).getName());
        send.setPrescriptionId(info.getId());
        send.setPharmacistSignatureBody(editPharmacistResult.getPharmacistSignatureBody());
        send.setTrialPharmSignatureValue(editPharmacistResult.getTrialPharmSignatureValue());
        send.setTrialPharmSigncertificate(editPharmacistResult.getTrialPharmSigncertificate());
        // agree maps to status "normal", anything else to "auditfailure"; the remark is sent as
        // given.
        if (agree) {
            send.setStatus("normal");
        } else {
            send.setStatus("auditfailure");
        }
        send.setRemark(remark);
        getData(getDataLayer().getPrescriptionDataSource().pharmacistauditRx(send),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        // Success hands RESULT_OK to the caller and closes the page. Both error
                        // handlers only clear the indicator, leaving the user on this page with
                        // the buttons available again.
                        LoadingUtils.cancel();
                        setResult(RESULT_OK);
                        finish();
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
     * editPharmacist
     */
    private void editPharmacist(final boolean agree, final String signJobId) {

        // prescriptionId here is the row's prescription code, unlike the audit requests, which
        // send info.getId().
        EditPharmacistSend send = new EditPharmacistSend();
        send.setSignJobId(signJobId);
        send.setPrescriptionId(info.getPrescriptionCode());
        getData(getDataLayer().getPrescriptionDataSource().editPharmacist(send),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        final EditPharmacistResult result = (EditPharmacistResult) baseResult.getData();
                        // Approval goes straight to the signed audit while the indicator is still
                        // showing. Rejection first hides the indicator so the remark dialog can be
                        // used, then shows it again when the dialog is confirmed.
                        if (agree) {
                            pharmacistauditRx(agree, "通过", signJobId, result);
                        } else {
                            LoadingUtils.cancel();
                            new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.INPUT).setTitle("备注").setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                @Override
                                public void OnsureLinstener(String str) {
                                    LoadingUtils.show(mActivity);
                                    pharmacistauditRx(agree, str, signJobId, result);

                                }

                                // Cancelling sends nothing, so the prescription stays unaudited;
                                // the signature already fetched is not kept for a later attempt.
                                @Override
                                public void OncancelLinstener(String obj) {

                                }
                            }).build().show();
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

    /**
     * pharmacistauditRx
     */
    private void pharmacistauditRx(boolean agree, String remark) {
        // Unsigned audit, used only when push mode is "0": just the pharmacist id and name,
        // prescription id, status and remark are sent.
        PharmacistauditRxSend send = new PharmacistauditRxSend();
        send.setPharmacistId(UserUtil.get(mActivity).getUserId());
        send.setPharmacistName(UserUtil.get(mActivity).getName());
        send.setPrescriptionId(info.getId());
        if (agree) {
            send.setStatus("normal");
        } else {
            send.setStatus("auditfailure");
        }
        send.setRemark(remark);
        getData(getDataLayer().getPrescriptionDataSource().pharmacistauditRx(send),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        // Finishes the same way as the signed overload, returning RESULT_OK and
                        // closing.
                        LoadingUtils.cancel();
                        setResult(RESULT_OK);
                        finish();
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
}
