/*
 * Lets the user attach four document photos and fill two text fields, then sends everything as one
 * profile request. Clicking an image tile records which slot is waiting (type 1 to 4) and opens
 * the photo chooser. onActivityResult compresses the captured or picked image and uploads it; on
 * success it stores the returned string in the shared send object and shows it in that slot. Each
 * delete button clears its slot and restores the placeholder. The confirm button checks all six
 * values in a fixed order before sending, and opens MainActivity on success, while the back key
 * returns to LoginActivity.
 */
package com.caldenex.westernmedicine.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gigamole.library.ShadowLayout;
import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.send.SaveEditPersonalInformationSend;
import com.caldenex.westernmedicine.ui.MainActivity;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UpDataFileUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.crop.BitmapUtil;
import com.caldenex.westernmedicine.utils.crop.PhotographUtils;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.io.IOException;

public class UpCardActivity extends BaseActivity {
    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_card_delete)
    ImageView ivCardDelete;
    @BindView(R.id.iv_back_card)
    ImageView ivBackCard;
    @BindView(R.id.iv_back_card_delete)
    ImageView ivBackCardDelete;
    @BindView(R.id.iv_doctor_card)
    ImageView ivDoctorCard;
    @BindView(R.id.iv_doctor_card_delete)
    ImageView ivDoctorCardDelete;
    @BindView(R.id.iv_doctor_card2)
    ImageView ivDoctorCard2;
    @BindView(R.id.iv_doctor_card2_delete)
    ImageView ivDoctorCard2Delete;
    @BindView(R.id.ed_goodat)
    EditText edGoodat;
    @BindView(R.id.ed_introduction)
    EditText edIntroduction;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.sl)
    ShadowLayout sl;

    /**
     * Slot that receives the next upload result: 1 front card, 2 back card, 3 and 4 the two
     * licence images. It is read when the upload callback runs, not when the upload starts, so the
     * value current at that moment wins. While it is still 0, no branch matches and the returned
     * string is dropped.
     */
    private int type = 0;
    /**
     * Request object that collects the four image strings and, at submit, the doctor id, resume
     * and good-at text. It is created in afterCreate, and every other method here uses it without
     * a null check.
     */
    SaveEditPersonalInformationSend send;
    @Override
    protected int getLayoutId() {
        return R.layout.upcard_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        send=new SaveEditPersonalInformationSend();
        // Shows a dialog of the UPCARD kind each time the screen is created.
        DialogUtils dialogUtils = new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.UPCARD).build();
        dialogUtils.show();
        // The toolbar's extra action goes straight to MainActivity and closes this screen without
        // validating or sending anything.
        title.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path=null;
        // 11: photo taken with the camera, 12: photo picked from the album
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            try {
                // The camera result is located through the shared PhotographUtils.mUri, not
                // through the returned intent.
                path = PhotographUtils.getPath(mActivity, PhotographUtils.mUri);
                // The compressed copy written by saveFile replaces the original path, so that copy
                // is what gets uploaded.
                path = BitmapUtil.saveFile(mActivity, BitmapUtil.compressImage(path, 800, 480, 100));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The loading indicator is cancelled in both callbacks, so it does not stay on screen
            // after a failed upload.
            LoadingUtils.show(mActivity);
            UpDataFileUtils.upLoadFile(getDataLayer(), path, new UpDataFileUtils.OnUpListener() {
                @Override
                public void onSuccess(String s) {
                    // Example: after a click on iv_back_card sets type to 2, the returned string s
                    // goes to setImageCardRev, is loaded into ivBackCard, and the back card's
                    // delete button appears.
                    if(type==1){
                        send.setImageCard(s);
                        GlideUtils.loadImage(mActivity, s, ivCard);
                        ivCardDelete.setVisibility(View.VISIBLE);
                    } else if(type==2){
                        send.setImageCardRev(s);
                        GlideUtils.loadImage(mActivity, s, ivBackCard);
                        ivBackCardDelete.setVisibility(View.VISIBLE);
                    } else if(type==3){
                        send.setImageLic(s);
                        GlideUtils.loadImage(mActivity, s, ivDoctorCard);
                        ivDoctorCardDelete.setVisibility(View.VISIBLE);
                    } else if(type==4){
                        ivDoctorCard2Delete.setVisibility(View.VISIBLE);
                        send.setImageLicRev(s);
                        GlideUtils.loadImage(mActivity, s, ivDoctorCard2);
                    }
                    LoadingUtils.cancel();

                }

                @Override
                public void onError(Throwable e) {
                    LoadingUtils.cancel();

                }
            });
        } else if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            // Album picks carry the chosen image's Uri in the result intent.
            Uri uri = data.getData();
            try {
                path = PhotographUtils.getPath(mActivity, uri);
                path = BitmapUtil.saveFile(mActivity, BitmapUtil.compressImage(path, 800, 480, 100));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Same slot mapping as the camera branch, but no loading indicator is shown around
            // this upload.
            UpDataFileUtils.upLoadFile(getDataLayer(), path, new UpDataFileUtils.OnUpListener() {
                @Override
                public void onSuccess(String s) {
                    if(type==1){
                        send.setImageCard(s);
                        GlideUtils.loadImage(mActivity, s, ivCard);
                        ivCardDelete.setVisibility(View.VISIBLE);
                    } else if(type==2){
                        send.setImageCardRev(s);
                        GlideUtils.loadImage(mActivity, s, ivBackCard);
                        ivBackCardDelete.setVisibility(View.VISIBLE);
                    } else if(type==3){
                        send.setImageLic(s);
                        GlideUtils.loadImage(mActivity, s, ivDoctorCard);
                        ivDoctorCardDelete.setVisibility(View.VISIBLE);
                    } else if(type==4){
                        send.setImageLicRev(s);
                        GlideUtils.loadImage(mActivity, s, ivDoctorCard2);
                        ivDoctorCard2Delete.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            });

        }
    }

    /**
     * Sets the doctor id first, then checks the four images, the introduction and the good-at text
     * in that order. The first empty value shows a toast and returns, so only one prompt appears
     * per tap. TextUtils.isEmpty treats both null and "" as empty, so a slot cleared by its delete
     * button (set to null) fails the check.
     */
    private void saveEditPersonalInformation(){
        send.setDoctorId(UserUtil.getUserId(mActivity));
        if(TextUtils.isEmpty(send.getImageCard())){
            ToastUtil.showToast(mActivity,"请上传身份证");
            return;
        }
        if(TextUtils.isEmpty(send.getImageCardRev())){
            ToastUtil.showToast(mActivity,"请上传身份证背面照片");
            return;
        }
        if(TextUtils.isEmpty(send.getImageLic())){
            ToastUtil.showToast(mActivity,"请上传执业证");
            return;
        }
        if(TextUtils.isEmpty(send.getImageLicRev())){
            ToastUtil.showToast(mActivity,"请上传执业证");
            return;
        }
        if(TextUtils.isEmpty(edIntroduction.getText().toString())){
            ToastUtil.showToast(mActivity,"请填写简介");
            return;
        }
        if(TextUtils.isEmpty(edGoodat.getText().toString())){
            ToastUtil.showToast(mActivity,"请填写擅长");
            return;
        }
        // The text is copied into send only after every check has passed, so a failed attempt
        // leaves these two fields unchanged.
        send.setResume(edIntroduction.getText().toString());
        send.setGoodAt(edGoodat.getText().toString());
        LoadingUtils.show(mActivity);
        // On success the loading indicator is cancelled and MainActivity replaces this screen.
        // Both error overloads only cancel the indicator, so the user stays here with the entered
        // data and can tap again.
        getData(getDataLayer().getUserDataSource().saveEditPersonalInformation(send), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                LoadingUtils.cancel();
                Intent intent = new Intent(mActivity, MainActivity.class);
                startActivity(intent);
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
     * Only the key-down event of the back key is intercepted. Returning true consumes it, so the
     * default back handling does not also finish the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One handler serves all nine bound views. Image tiles set type before opening the chooser, so
     * the upload callback knows its slot.
     */
    @OnClick({R.id.iv_card, R.id.iv_card_delete, R.id.iv_back_card, R.id.iv_back_card_delete, R.id.iv_doctor_card, R.id.iv_doctor_card_delete, R.id.iv_doctor_card2, R.id.iv_doctor_card2_delete, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_card:
                type=1;
                PhotographUtils.show(mActivity);
                break;
            // Deleting does not reset type, so a later upload result still follows the last tile
            // that was clicked.
            case R.id.iv_card_delete:
                ivCardDelete.setVisibility(View.GONE);
                send.setImageCard(null);
                ivCard.setImageDrawable(getResources().getDrawable(R.drawable.upcard_add_bg));
                break;
            case R.id.iv_back_card:
                type=2;
                PhotographUtils.show(mActivity);
                break;
            case R.id.iv_back_card_delete:
                ivBackCardDelete.setVisibility(View.GONE);
                send.setImageCardRev(null);
                ivBackCard.setImageDrawable(getResources().getDrawable(R.drawable.upcard_add_bg));
                break;
            case R.id.iv_doctor_card:
                type=3;
                PhotographUtils.show(mActivity);
                break;
            case R.id.iv_doctor_card_delete:
                ivDoctorCardDelete.setVisibility(View.GONE);
                send.setImageLic(null);
                ivDoctorCard.setImageDrawable(getResources().getDrawable(R.drawable.upcard_add_bg));
                break;
            case R.id.iv_doctor_card2:
                type=4;
                PhotographUtils.show(mActivity);
                break;
            case R.id.iv_doctor_card2_delete:
                ivDoctorCard2Delete.setVisibility(View.GONE);
                send.setImageLicRev(null);
                ivDoctorCard2.setImageDrawable(getResources().getDrawable(R.drawable.upcard_add_bg));
                break;
            case R.id.tv_sure:
                saveEditPersonalInformation();
                break;
        }
    }

}
