/*
 * Runs the capture flow on the activity's handler, reading and writing the activity's camera,
 * flags, views and resultMap. Message 222 takes a picture, 111 and 110 start autofocus, and 333
 * carries the picture bytes back for recognition. The photo is turned upright, cropped into
 * lastBitmap and read by the recognizer. The fields it reads are checked against the side that
 * cardSide and enabled expect. An accepted side either fills resultMap and moves on to the next
 * side, or releases the camera, calls launcher.onResult and finishes; a rejected photo restarts
 * the preview.
 */
package cn.org.bjca.signet.component.ocr.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.syrirex.IdField;
import com.syrirex.ResultCode;
import cn.org.bjca.signet.component.ocr.common.CardSide;
import cn.org.bjca.signet.component.ocr.common.ErrorMessages;

import static cn.org.bjca.signet.component.ocr.util.CameraUtils.bitmapToBase64;
import static cn.org.bjca.signet.component.ocr.util.CameraUtils.rotateBitmap;
import static cn.org.bjca.signet.component.ocr.util.FieldValidator.isChinese;
import static cn.org.bjca.signet.component.ocr.util.FieldValidator.isEmpty;
import static cn.org.bjca.signet.component.ocr.util.FieldValidator.isIdNumber;

class CaptureResultHandler extends Handler {

    final CaptureIdCardActivity activity;

    CaptureResultHandler(CaptureIdCardActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            // 拍照
            case 222:
                // A picture is taken only from a live preview. Clearing previewStarted at once
                // keeps a second 222 message from calling takePicture again before the preview is
                // restarted.
                if (activity.camera != null && activity.previewStarted) {
                    activity.camera.takePicture(
                            activity.shutterCallback, null,
                            activity.pictureCallback);
                    activity.previewStarted = false;
                }
                break;
            // Messages 111 and 110 both start autofocus and differ only in the callback the camera
            // reports to: initialFocusCallback or sensorFocusCallback.
            case 111:
                if (activity.camera != null) {
                    activity.camera.autoFocus(
                            activity.initialFocusCallback);
                }
                break;
            case 110:
                if (activity.camera != null) {
                    activity.camera.autoFocus(activity.sensorFocusCallback);
                }
                break;
            // 识别拍摄的照片
            case 333:
                // Message 333 carries the picture bytes in obj. When they are null, the handler
                // restarts the preview directly on the camera, re-enables focusing and starts a
                // sensor-driven autofocus.
                byte[] data = (byte[]) message.obj;
                if (data == null) {
                    Toast.makeText(
                            activity.getApplicationContext(),
                            "拍照数据获取失败，请手动对焦", Toast.LENGTH_SHORT)
                            .show();
                    activity.camera.startPreview();
                    activity.previewStarted = true;
                    activity.canFocus = true;
                    activity.camera.autoFocus(activity.sensorFocusCallback);
                    return;
                }

                // RGB_565 uses two bytes per pixel instead of four; the same options are reused
                // below to decode the portrait image.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                activity.photoBitmap = BitmapFactory.decodeByteArray(data, 0,
                        data.length, options);

                // A landscape photo is rotated 90 degrees, so the crop is computed on an image no
                // wider than it is tall.
                if (activity.photoBitmap.getWidth() > activity.photoBitmap
                        .getHeight()) {
                    activity.photoBitmap = rotateBitmap(90, activity.photoBitmap);
                }

                //计算切割区域
                activity.getSystemService(Context.WINDOW_SERVICE);

                int cameraWidth = activity.photoBitmap.getWidth();
                int cameraHeight = activity.photoBitmap.getHeight();


                int top = (int) (activity.photoBitmap.getHeight() * 0.25);

                int left = (int) (cameraWidth * .1);
                int right = (int) (cameraWidth * .9);

                int shearSize = right - left - (int) (cameraHeight * 0.55 - top);


                // Crops from (left, top - shearSize/2), with right as both width and height. For a
                // 1080x1920 photo: top = 480, left = 108, right = 972, and shearSize = 864 -
                // (int)(1056 - 480) = 288. The 972x972 crop therefore starts at y = 336 and ends
                // at x = 1080, y = 1308.
                CaptureIdCardActivity.lastBitmap = Bitmap.createBitmap(activity.photoBitmap, left,
                        top - (int) (shearSize * 0.5), right, right);

                // The recognizer runs on the full photo, not on the crop. Its returned status is
                // replaced by readStatus, and only that second value decides whether fields are
                // read.
                activity.engineStatus = activity.recognizer
                        .recognizeBitmap(activity.photoBitmap);
                activity.engineStatus = activity.recognizer.readStatus();

                if (activity.engineStatus == ResultCode.TR_OK) {

                    //1,名称截取

                    String name = activity.recognizer
                            .getFieldText(IdField.NAME);
                    //2,性别截取
                    String sex = activity.recognizer
                            .getFieldText(IdField.SEX);
                    //3,民族截取
                    String folk = activity.recognizer
                            .getFieldText(IdField.FOLK);
                    //4,出生日期截取
                    String birthday = activity.recognizer
                            .getFieldText(IdField.BIRTHDAY);
                    //5,地址截取
                    String address = activity.recognizer
                            .getFieldText(IdField.ADDRESS);
                    //7,身份证号码
                    String idcardNum = activity.recognizer
                            .getFieldText(IdField.NUM);
                    //8,签发单位：位于身份证背面
                    String issue = activity.recognizer
                            .getFieldText(IdField.ISSUE);
                    //9,身份证有效日期
                    String period = activity.recognizer
                            .getFieldText(IdField.PERIOD);
                    byte[] headImage = activity.recognizer.getPhotoBytes();

                    // The info side is expected for INFO_SIDE, or for BOTH_SIDE while enabled is
                    // still true. Once the info side is accepted, enabled is set false, which
                    // sends the next capture to the flag-side branch.
                    if ((CardSide.BOTH_SIDE.equals(activity.cardSide)
                            && activity.enabled)
                            || CardSide.INFO_SIDE.equals(activity.cardSide)) {
                        // A photo counts as the info side only when neither issuing authority nor
                        // validity period was read. Otherwise the user is told to photograph the
                        // front, and the preview restarts.
                        if (isEmpty(issue) && isEmpty(period)) {
                            {
                                //正面照则判断字段
                                if (isEmpty(name) || isEmpty(idcardNum)
                                        || !isChinese(name)
                                        || name.length() < 2
                                        || !isIdNumber(idcardNum)) {
                                    // Reached when name or number is empty, the name fails
                                    // isChinese or is shorter than two characters, or the number
                                    // fails isIdNumber; a null portrait is rejected the same way
                                    // below.
                                    Toast.makeText(activity,
                                            "辨识失败,请重新拍摄", Toast.LENGTH_SHORT).show();
                                    activity.startPreview();
                                    return;
                                }
                                //人像
                                if (headImage == null) {
                                    Toast.makeText(activity,
                                            "辨识失败,请重新拍摄", Toast.LENGTH_SHORT).show();
                                    activity.startPreview();
                                    return;
                                }
                                // In BOTH_SIDE mode these entries stay in resultMap while the
                                // second side is captured, and they are delivered together with
                                // the flag-side fields.
                                activity.resultMap.put(
                                        "USER_NAME", name);
                                activity.resultMap.put(
                                        "USER_SEX", sex);
                                activity.resultMap.put(
                                        "USER_FOLK", folk);
                                activity.resultMap.put(
                                        "USER_BIRTHDAY", birthday);
                                activity.resultMap
                                        .put("USER_ID_CARD_NUMBER",
                                                idcardNum);
                                activity.resultMap.put(
                                        "USER_ADDRESS", address);
                                // Both accepting paths store code 0x00000000 with the text
                                // ErrorMessages maps to it.
                                activity.resultMap.put(
                                        "ERR_CODE", "0x00000000");
                                activity.resultMap.put(
                                        "ERR_MSG",
                                        ErrorMessages.messages
                                                .get("0x00000000"));
                                // The stored image is the cropped lastBitmap, not the full photo;
                                // the portrait decoded below is encoded separately.
                                activity.resultMap
                                        .put("USER_ID_CARD_INFOSIDE_IMGBASE64",
                                                bitmapToBase64(CaptureIdCardActivity.lastBitmap));

                                //人像
                                Bitmap headBitmap = BitmapFactory.decodeByteArray(headImage, 0, headImage.length, options);
                                activity.resultMap
                                        .put("USER_ID_CARD_HEAD_IMGBASE64", bitmapToBase64(headBitmap));
                            }

                            if (CardSide.BOTH_SIDE
                                    .equals(activity.cardSide)) {
                                // 继续拍摄国徽面
                                if (activity.camera == null) {
                                    return;
                                }
                                // Switches the prompt and guide images to the flag side. Clearing
                                // enabled makes the next recognized photo be checked as the flag
                                // side.
                                activity.sideLabel.setText("国徽面");
                                activity.titleText.setText("拍摄证件");
                                activity.confirmButton.setText("确定");
                                activity.enabled = false;
                                activity.faceImage.setVisibility(View.INVISIBLE);
                                activity.flagImage.setVisibility(View.VISIBLE);
                                activity.startPreview();
                            } else if (CardSide.INFO_SIDE
                                    .equals(activity.cardSide)) {

                                // canFocus is cleared first. Then the preview is stopped and the
                                // camera is released and nulled before the result is delivered and
                                // the activity finishes.
                                activity.canFocus = false;
                                activity.camera.stopPreview();
                                activity.camera.release();
                                activity.camera = null;
                                CaptureIdCardActivity.launcher.onResult(activity.resultMap);
                                activity.finish();
                            }
                        } else {
                            Toast.makeText(
                                    activity,
                                    "拍摄正面照", Toast.LENGTH_SHORT).show();
                            activity.startPreview();
                        }

                    } else if ((CardSide.BOTH_SIDE
                            .equals(activity.cardSide)
                            && !activity.enabled)
                            || CardSide.FLAG_SIDE
                            .equals(activity.cardSide)) {
                        // Any front-side field read from this photo means the info side was shown
                        // again, so the user is asked for the back and the preview restarts.
                        if (!isEmpty(name) || !isEmpty(address)
                                || !isEmpty(birthday) || !isEmpty(folk)
                                || !isEmpty(sex)) {
                            Toast.makeText(
                                    activity,
                                    "拍摄背面照", Toast.LENGTH_SHORT).show();
                            activity.startPreview();
                        } else if (isEmpty(period) || isEmpty(issue)) {
                            Toast.makeText(activity, "辨识失败,请重新拍摄",
                                    Toast.LENGTH_SHORT).show();
                            activity.startPreview();
                            return;
                        } else {
                            // These are added to whatever the info side already put in resultMap;
                            // ERR_CODE and ERR_MSG are written again with the same values.
                            activity.resultMap
                                    .put("USER_ID_CARD_ISSUE",
                                            issue);
                            activity.resultMap
                                    .put("USER_ID_CARD_PERIOD",
                                            period);
                            activity.resultMap.put(
                                    "USER_ID_CARD_FLAGSIDE_IMGBASE64",
                                    bitmapToBase64(CaptureIdCardActivity.lastBitmap));

                            // 返回国徽面
                            activity.resultMap.put(
                                    "ERR_CODE", "0x00000000");
                            activity.resultMap.put(
                                    "ERR_MSG",
                                    ErrorMessages.messages
                                            .get("0x00000000"));

                            // The same teardown order as the info-side path applies: release the
                            // camera, deliver the result, then finish.
                            activity.canFocus = false;
                            activity.camera.stopPreview();
                            activity.camera.release();
                            activity.camera = null;
                            CaptureIdCardActivity.launcher.onResult(activity.resultMap);
                            activity.finish();
                        }
                    }
                    break;
                }
                // Reached only when the status was not TR_OK, since the TR_OK block always ends in
                // break or return.
                Toast.makeText(activity, "辨识失败,请重新拍摄",
                        Toast.LENGTH_SHORT).show();
                activity.startPreview();
                break;
        }
    }
}
