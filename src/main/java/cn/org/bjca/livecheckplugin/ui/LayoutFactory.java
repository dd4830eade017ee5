/*
 * Builds the liveness-check screens in code, without XML. createPreviewLayout returns a vertical
 * layout with a white title bar above a region that stacks the camera preview, a square mask image
 * and a bottom panel holding a pager and a circular step counter. createStartLayout and
 * createStepLayout return centred panels with an image above a tip text. Each call reads the
 * display metrics and sizes views as fractions of screen width or height. Views that other code
 * must reach later get ViewTags constants as tags, and images are decoded from assets through
 * loadDrawable.
 */
package cn.org.bjca.livecheckplugin.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.org.bjca.livecheckplugin.camera.CameraPreviewView;
import cn.org.bjca.livecheckplugin.util.DensityUtils;
import cn.org.bjca.livecheckplugin.progress.CircleProgress;
import cn.org.bjca.livecheckplugin.progress.FacePagerView;

import java.io.IOException;
import java.io.InputStream;

/**
 * 界面绘制
 */
public class LayoutFactory {

    /**
     * 人脸活体主界面
     */
    public static LinearLayout createPreviewLayout(Context context) {

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        getStatusBarHeight(context);
        // Preview height in a 4:3 portrait ratio: a screen width of 1080 gives 1080 * 640 / 480 =
        // 1440 px.
        int realHeight = (int) (screenWidth * 1.0 * 640 / 480);

        // 根布局
        RelativeLayout rootLayout = new RelativeLayout(context);
        // The content region takes 92% of the screen height and the title bar below takes 8%; on a
        // 1920 px screen these truncate to 1766 and 153.
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (metrics.heightPixels * 0.92)));

        // --标题栏
        LinearLayout actionBarLayout = new LinearLayout(context);
        actionBarLayout.setGravity(Gravity.CENTER);
        actionBarLayout.setOrientation(LinearLayout.HORIZONTAL);
        actionBarLayout.setBackgroundColor(Color.WHITE);
        actionBarLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (metrics.heightPixels * 0.08)));
        actionBarLayout.setVisibility(View.VISIBLE);

        // --标题栏左边约束
        TextView viewLT = new TextView(context);
        // A narrow empty spacer, 2.5% of the screen width, sits before the cancel button.
        viewLT.setLayoutParams(new LinearLayout.LayoutParams((int) (metrics.widthPixels * 0.025), (int) (metrics.heightPixels * 0.04)));
        actionBarLayout.addView(viewLT);

        // --取消按钮
        TextView viewLeft = new TextView(context);
        // The tag is how the cancel button is found later, since no id is assigned.
        viewLeft.setTag(ViewTags.BACK_TAG);
        viewLeft.setLayoutParams(new LinearLayout.LayoutParams((int) (metrics.widthPixels * 0.15), (int) (metrics.heightPixels * 0.04)));
        viewLeft.setText("取消");
        viewLeft.setGravity(Gravity.CENTER);
        viewLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        actionBarLayout.addView(viewLeft);

        // --标题文字
        TextView viewMiddle = new TextView(context);
        viewMiddle.setLayoutParams(new LinearLayout.LayoutParams((int) (metrics.widthPixels * 0.7), LinearLayout.LayoutParams.WRAP_CONTENT));
        viewMiddle.setGravity(Gravity.CENTER);
        viewMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        viewMiddle.setTextColor(Color.WHITE);
        actionBarLayout.addView(viewMiddle);

        // --标题栏右边约束
        TextView viewRT = new TextView(context);
        viewRT.setLayoutParams(new LinearLayout.LayoutParams((int) (metrics.widthPixels * 0.15), LinearLayout.LayoutParams.MATCH_PARENT));
        actionBarLayout.addView(viewRT);

        layout.addView(actionBarLayout);

        // --高
        CameraPreviewView surfaceView = new CameraPreviewView(context);
        surfaceView.setTag(ViewTags.PREVIEW_TAG);
        // The preview is sized in raw pixels from the screen width, so it can be taller than the
        // region's space left after the bottom panel.
        surfaceView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, realHeight));
        rootLayout.addView(surfaceView);

        // --中
        ImageView headerImage = new ImageView(context);
        headerImage.setTag(ViewTags.TOP_IMAGE_TAG);
        headerImage.setBackground(loadDrawable(context, "LiveImage/cloudwalk_face_main_camera_mask.png"));
        // The mask is a square one screen width wide, pinned to the top; it is added after the
        // preview, so it draws over it.
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        headerImage.setLayoutParams(imageLayoutParams);
        rootLayout.addView(headerImage);

        // --低
        RelativeLayout bottomLayout = new RelativeLayout(context);
        bottomLayout.setTag(ViewTags.BOTTOM_LAYOUT_TAG);
        // The bottom panel fills what remains below the square mask: with a region of 1766 px and
        // a width of 1080 px it is 686 px high, aligned to the bottom.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, (int) (metrics.heightPixels * 0.92) - screenWidth);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(layoutParams);
        bottomLayout.setBackgroundColor(Color.WHITE);

        // --右上角进度条
        CircleProgress circleProgressBar = new CircleProgress(context);
        circleProgressBar.setTag(ViewTags.FACE_STEP_PROCESS_TAG);
        // Max 8 with progress 8 starts the counter as a full circle showing "8".
        circleProgressBar.setMax(8);
        circleProgressBar.setPadding(5, 5, 5, 5);
        circleProgressBar.setProgress(8);
        // An 80dp square; CircleProgress fits its circle into the smaller of the two sides.
        int w = DensityUtils.dp2px(context, 80);
        int h = DensityUtils.dp2px(context, 80);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        circleProgressBar.setLayoutParams(lp);

        // -ViewPager
        FacePagerView facePagerView = new FacePagerView(context);
        facePagerView.setTag(ViewTags.VIEW_PAGER_TAG);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        facePagerView.setLayoutParams(layoutParams1);

        // Children of a RelativeLayout draw in the order they are added, so the progress counter,
        // added after the pager, stays visible on top of it.
        bottomLayout.addView(facePagerView);
        bottomLayout.addView(circleProgressBar);
        rootLayout.addView(bottomLayout);
        // The title bar was added first, so the vertical parent shows it above the content region.
        layout.addView(rootLayout);

        return layout;
    }

    /**
     * 开始界面
     */
    public static RelativeLayout createStartLayout(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;

        // 根布局
        RelativeLayout rootView = new RelativeLayout(context);
        // The transparent background lets whatever is behind this panel show through.
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        rootView.setBackgroundColor(Color.TRANSPARENT);

        // --内容部分
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.setLayoutParams(layoutParams);

        // --图片
        ImageView startHeadIV = new ImageView(context);
        startHeadIV.setTag(ViewTags.FACE_START_TAG);
        // The image is a square with side 80% of 40% of the screen width: 1080 gives 432, then 345
        // px.
        int w = (int) (screenWidth * 0.4);
        int h = (int) (w * 0.8);
        LinearLayout.LayoutParams headLayoutParams = new LinearLayout.LayoutParams(h, h);
        startHeadIV.setBackground(loadDrawable(context, "LiveImage/live_start.png"));
        startHeadIV.setLayoutParams(headLayoutParams);
        linearLayout.addView(startHeadIV);

        // --提示文字
        TextView startTV = new TextView(context);
        // The start and step layouts give their tip text the same tag, so one lookup finds the tip
        // in whichever of them is present.
        startTV.setTag(ViewTags.FACE_STEP_TIP_TAG);
        LinearLayout.LayoutParams headLayoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headLayoutParams1.setMargins(0, DensityUtils.dp2px(context, 6), 0, 0);
        headLayoutParams1.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_INHERIT);
        startTV.setLayoutParams(headLayoutParams1);
        startTV.setGravity(Gravity.CENTER);
        startTV.setText("请按图示将人脸放入取景框中");
        startTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        startTV.setTextColor(0xFF999999);

        linearLayout.addView(startTV);
        rootView.addView(linearLayout);

        return rootView;
    }

    /**
     * 步骤界面
     */
    public static RelativeLayout createStepLayout(Context context) {

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;

        // 根布局
        RelativeLayout rootView = new RelativeLayout(context);
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        rootView.setBackgroundColor(Color.WHITE);

        // -内容部分
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // --步骤的图片
        ImageView startHeadIV = new ImageView(context);
        startHeadIV.setTag(ViewTags.FACE_STEP_TAG);
        // Same sizing as the start image: a square whose side is 32% of the screen width.
        int w = (int) (screenWidth * 0.4);
        int h = (int) (w * 0.8);
        LinearLayout.LayoutParams headLayoutParams = new LinearLayout.LayoutParams(h, h);
        startHeadIV.setLayoutParams(headLayoutParams);
        startHeadIV.setBackground(loadDrawable(context, "LiveImage/head.png"));

        linearLayout.addView(startHeadIV);

        // -- 步骤的文字
        TextView startTV = new TextView(context);
        // No text is set here; the tip text is set through this tag.
        startTV.setTag(ViewTags.FACE_STEP_TIP_TAG);
        LinearLayout.LayoutParams headLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        startTV.setLayoutParams(headLayoutParams1);
        headLayoutParams1.setMargins(0, DensityUtils.dp2px(context, 6), 0, 0);
        // The margin is set on the params after the first assignment, so they are assigned again
        // to make the view pick up the change.
        startTV.setLayoutParams(headLayoutParams1);
        startTV.setGravity(Gravity.CENTER);
        startTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        startTV.setTextColor(0xFF999999);
        linearLayout.addView(startTV);
        rootView.addView(linearLayout);

        return rootView;
    }

    /**
     * Opens the named path under the app's assets and decodes it with a null source name.
     */
    public static Drawable loadDrawable(Context context, String imageNane) {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(imageNane);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Drawable drawable = Drawable.createFromStream(inputStream, null);
        return drawable;
    }

    /**
     * Looks up the status bar height through reflection on the platform's internal dimension
     * resource class.
     */
    public static int getStatusBarHeight(Context context) {
        int statusHeight = 0;
        try {
            Class<?> cl = Class.forName("com.android.internal.R$dimen");
            Object obj = cl.newInstance();
            // The static field holds an int resource id; it is converted to a string and parsed
            // back to int before being resolved to pixels.
            String statusbar_height = cl.getField("status_bar_height").get(obj)
                    .toString();
            int temp = Integer.parseInt(statusbar_height);
            statusHeight = context.getResources().getDimensionPixelSize(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }
}
