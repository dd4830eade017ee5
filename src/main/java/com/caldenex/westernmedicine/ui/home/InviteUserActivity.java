/*
 * Shows a doctor's profile card and shares a screenshot of it to WeChat. The GetDoctorInfoResult
 * comes from the intent extra "data" and fills the name, department, position, hospital, avatar
 * and QR code views. Tapping the toolbar's more button crops the window to the rlShare layout and
 * sends that crop as an image message. The message carries a 500x500 PNG thumbnail drawn from the
 * same crop.
 */
package com.caldenex.westernmedicine.ui.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.result.GetDoctorInfoResult;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CircleImageView;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.io.ByteArrayOutputStream;

public class InviteUserActivity extends BaseActivity {

    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.mine_v_userimg)
    CircleImageView mineVUserimg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_dpname)
    TextView tvUserDpname;
    @BindView(R.id.tv_user_position)
    TextView tvUserPosition;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_qc)
    ImageView ivQc;
    @BindView(R.id.rl_qc)
    RelativeLayout rlQc;

    /**
     * Null when the intent has no "data" extra; the card then keeps whatever the layout shows by
     * default.
     */
    private GetDoctorInfoResult info;
    @BindView(R.id.rl_share)
    LinearLayout rlShare;
    /**
     * Holds the latest screenshot only until its thumbnail is drawn, after which it is recycled
     * and must not be drawn again.
     */
    private Bitmap bmp;

    @Override
    protected int getLayoutId() {
        return R.layout.invite_user_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window; they stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        info = getIntent().getParcelableExtra("data");
        title.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crops the on-screen pixels of rlShare, so the card must already be laid out and
                // loaded when the user taps.
                bmp = capture(mActivity);
                if(bmp != null){
                    // A new IWXAPI is created and registered with the same app id on every tap.
                    IWXAPI api = WXAPIFactory.
                            createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", true);
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    // Nothing is sent when WeChat is not installed; only a toast is shown.
                    if (!api.isWXAppInstalled()){
                        ToastUtil.showToast(mActivity,"微信注册不成功");
                    }else {
                        WXImageObject wxImageObject = new WXImageObject(bmp);

                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = wxImageObject;
                        // The thumbnail is the capture centred on a 500x500 canvas, so a capture
                        // larger than 500 in either direction is cut to its middle.
                        Bitmap bmper = drawWXMiniBitmap(bmp, 500, 500);
                        bmp.recycle();//释放bmp
                        // Passing true makes bmpToByteArray recycle bmper once its PNG bytes are
                        // written.
                        msg.thumbData = bmpToByteArray(bmper, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = msg;
                        api.sendReq(req);
                    }
                }else {
                    ToastUtil.showToast(mActivity,"未获取到分享图片");
                }

            }
        });
        // Each label is set only when its value is non-null, so a missing field leaves the
        // layout's text in place.
        if (info!=null){
            if (info.getName()!=null) tvUserName.setText(info.getName());
            if (info.getDeptName()!=null) tvUserDpname.setText(info.getDeptName());
            if (info.getPosition()!=null) tvUserPosition.setText(info.getPosition());
            if (info.getHospitalName()!=null) tvAddress.setText(info.getHospitalName());

            // The avatar loads into the circular view with common_userimg as the default drawable;
            // the QR code loads into ivQc.
            GlideUtils.loadCircleImage(mActivity, info.getHead(), mineVUserimg, R.drawable.common_userimg);
            GlideUtils.loadImage(mActivity, info.getQrCodeUrl(), ivQc);
        }


    }

    //绘制成小程序分享图bitmap
    public static  Bitmap drawWXMiniBitmap(Bitmap bitmap, int width, int height) {
        // Draws bitmap onto a new width x height ARGB_8888 canvas, offset by half the size
        // difference in each direction. For example, a 1080x1500 source into 500x500 gives start_x
        // = (500-1080)/2 = -290 and start_y = -500, so only its central 500x500 shows.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        canvas.drawBitmap(result, 0, 0, paint);
        int bitwidth = bitmap.getWidth();
        int bitheight = bitmap.getHeight();
        int start_x = (width - bitwidth) / 2;
        int start_y = (height - bitheight) / 2;
        canvas.drawBitmap(bitmap, start_x, start_y, paint);
        canvas.save();
        canvas.restore();
        return result;
    }
    //把bitmap转换成byte[]
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored; the bytes are in output before any
        // recycle happens.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so the catch only covers the declared
            // exception.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    //截屏
    public Bitmap capture(Activity activity) {
        // The drawing cache must be enabled before getDrawingCache returns the rendered window.
        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        Bitmap bmp = activity.getWindow().getDecorView().getDrawingCache();
        int width = rlShare.getWidth();
        int height = rlShare.getHeight();
        int location[] = new int[2];
        rlShare.getLocationOnScreen(location);
        // The crop uses rlShare's on-screen position and size. If rlShare has zero size or reaches
        // outside the cached window bitmap, createBitmap throws IllegalArgumentException.
        Bitmap croppedBmp =Bitmap.createBitmap(bmp, location[0], location[1], width, height);
        rlShare.setDrawingCacheEnabled(false);
        return croppedBmp;
    }


}
