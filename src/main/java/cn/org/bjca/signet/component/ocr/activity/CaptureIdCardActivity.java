/*
 * A full-screen camera screen for photographing one side of an ID card: it builds its view tree in
 * code, gets the camera permission, starts a recognition engine and opens the camera once the
 * preview surface exists. Preview settings are applied in startPreview on each surface change, and
 * focus runs on touch, when the preview starts, and when the accelerometer shows the phone has
 * come to rest after moving. Results and errors go through finishWithError to the static launcher
 * set by CaptureLauncher.startCapture, after which the activity finishes. The camera is released
 * in whichever of surfaceDestroyed, onBackPressed or onDestroy runs first; each one nulls the
 * field so a later call skips it.
 */
package cn.org.bjca.signet.component.ocr.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.org.bjca.signet.component.ocr.common.CardSide;
import cn.org.bjca.signet.component.ocr.common.ErrorMessages;
import cn.org.bjca.signet.component.ocr.capture.CaptureLauncher;
import cn.org.bjca.signet.component.ocr.view.OverlayView;
import cn.org.bjca.signet.component.ocr.util.CameraConfig;
import cn.org.bjca.signet.component.ocr.util.CameraUtils;

import com.syrirex.ConfigOption;
import com.syrirex.IdCardLoader;
import com.syrirex.IdCardReader;
import com.syrirex.RecognizeType;
import com.syrirex.ResultCode;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own accelerometer listener and preview-surface callback. Most fields are
 * package-private so that the listener, callback and handler objects built with this activity can
 * read and change them.
 */
public class  CaptureIdCardActivity extends Activity  implements SensorEventListener, SurfaceHolder.Callback {

	/**
	 * Message codes for the handler; here only MSG_INIT_PREVIEW is posted, from initializeCapture.
	 */
	private static final int MSG_INIT_PREVIEW = 110;
	private static final int MSG_FOCUS = 111;
	private static final int MSG_RETRY = 222;
	private static final int MSG_TIMEOUT = 333;

	/**
	 * Fixed ids for the two views added in code, so they can be found without a layout resource.
	 */
	private static final int PREVIEW_SURFACE_ID = 0x70000001;
	private static final int OVERLAY_VIEW_ID = 0x70000002;

	private LinearLayout middleBand, topBand;
	private FrameLayout rootLayout;
	private TextView backButton;
	TextView titleText;
	TextView sideLabel;
	Button confirmButton;
	ImageView faceImage;
	ImageView flagImage;
	private SurfaceView previewSurface;
	private SurfaceHolder surfaceHolder;
	private OverlayView overlayView;
	/**
	 * The code of sdk which calls this class
	 */
	public static CaptureLauncher launcher;
	/**
	 * Chosen in onCreate from the "IDCardSide" extra, and BOTH_SIDE when it is absent; only
	 * FLAG_SIDE changes the hint text and which icon is shown.
	 */
	CardSide cardSide;

	public static final int STATE_IDLE = 0;
	public static final int STATE_RUNNING = 1;
	public static final int STATE_DONE = 2;
	/**
	 * Takes one of the STATE_ values; initializeCapture sets it to STATE_IDLE.
	 */
	int captureState = STATE_IDLE;
	public static String resultMessage;
	Camera.ShutterCallback shutterCallback = new ShutterSoundCallback(this);
	boolean enabled = true;

	/**
	 * True once startPreview has started the preview, so the next call stops it before changing
	 * parameters.
	 */
	boolean previewRunning = false;
	Camera camera = null;
	private Camera.Parameters cameraParameters;

	private int displayWidth;
	private int displayHeight;
	Bitmap photoBitmap = null;
	/**
	 * Static, so it outlives this instance; initializeCapture recycles and clears it before each
	 * new capture.
	 */
	static Bitmap lastBitmap;

	/**
	 * Both are created in initializeCapture; startPreview and the motion detector pass
	 * sensorFocusCallback to focusAt.
	 */
	Camera.AutoFocusCallback initialFocusCallback = null;
	Camera.AutoFocusCallback sensorFocusCallback = null;
	/**
	 * Engine created and set up in initializeCapture; engineStatus keeps only the code from its
	 * latest call.
	 */
	IdCardReader recognizer;
	ResultCode engineStatus;

	Map<String, String> resultMap = new HashMap<String, String>();

	private SensorManager sensorManager;
	private Sensor accelerometer;
	private int lastSensorX;
	private int lastSensorY;
	private int lastSensorZ;
	Calendar calendar;
	private long stillStartTime = 0;

	/**
	 * A phone that moved must then stay still for more than this many milliseconds before
	 * onSensorChanged asks for focus.
	 */
	public final static int STILL_THRESHOLD_MS = 500;
	boolean sensorLocked = false;
	boolean stillCandidate = false;
	boolean sensorActive = false;
	/**
	 * 0 means no earlier reading to compare, 1 means the last reading was still, 2 means the last
	 * reading showed movement.
	 */
	private int stillState = 0;
	private boolean pendingFocus = false;
	Point previewSize;
	/**
	 * Set to false just before the camera is stopped or released and to true in startPreview, so
	 * touches don't focus a camera that is going away.
	 */
	boolean canFocus = true;
	boolean previewStarted = false;

	/**
	 * Receives MSG_INIT_PREVIEW 100 ms after initializeCapture runs.
	 */
	Handler handler = new CaptureResultHandler(this);

	Camera.PictureCallback pictureCallback = new JpegPictureCallback(this);
	
	private Camera.PictureCallback rawPictureCallback = new RawPictureCallback(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read as Serializable because CaptureLauncher.startCapture(CardSide) puts the side in the
		// intent that way; startCapture() puts nothing there.
		if(getIntent().getSerializableExtra("IDCardSide")==null){
			cardSide = CardSide.BOTH_SIDE;
		}else{
			cardSide=(CardSide)(getIntent().getSerializableExtra("IDCardSide"));
		}
		// Window features must be requested before setContentView, which runs later inside
		// initializeCapture.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//hide the title of screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Setup goes on either here at once or later from onRequestPermissionsResult, so
		// initializeCapture runs only with the permission granted.
		checkCameraPermission();
	}

	/**
	 * Below Android M the camera permission is granted at install, so setup starts straight away.
	 */
	private void checkCameraPermission(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.CAMERA)
					!= PackageManager.PERMISSION_GRANTED){
					// Request code 256 is the one that onRequestPermissionsResult and
					// onActivityResult look for.
					ActivityCompat.requestPermissions(this,
							new String[]{Manifest.permission.CAMERA},
							256);
			}else {
				initializeCapture();
			}

		}else{
			initializeCapture();
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity asks for one autofocus pass; the callback ignores
		// the outcome and the touch still goes to the default handler.
		if (canFocus) {
			// canFocus starts as true, so the camera is checked as well; a touch before
			// surfaceCreated opens the camera has no camera to focus.
			if (camera != null) camera.autoFocus(new Camera.AutoFocusCallback() {
				@Override
				public void onAutoFocus(boolean success, Camera camera) {
				}
			});
		}
		return super.onTouchEvent(event);
	}

	/**
	 * The order matters: the view tree must exist before previewSurface is used below, and the
	 * holder callback must be added so that surfaceCreated opens the camera.
	 */
	private void initializeCapture(){


		// Builds and shows the whole view tree, which also sets previewSurface, topBand,
		// middleBand and the icon views.
		setContentView(createContentView());
		sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER );       
		stillState = 0;
		stillCandidate = false;
		lastSensorX=0;
		lastSensorY=0;
		lastSensorZ=0;

		sensorActive = true;
		// Registered here and unregistered in onDestroy.
		sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
		// Each engine result code is only logged; setup goes on whatever code comes back.
		recognizer = new IdCardLoader();
		engineStatus = recognizer.initWithContext(this, recognizer.getDeviceInfo());
		if (engineStatus == ResultCode.TR_TIME_OUT) {
			System.out.println("初始化引擎返回==引擎时间过期");
		} else if(engineStatus == ResultCode.TR_FAIL) {
			System.out.println("初始化引擎返回==引擎初始化失败");
		} else if(engineStatus == ResultCode.TR_BUILD_ERR) {
			System.out.println("初始化引擎返回==包名绑定错误");
		} else if(engineStatus == ResultCode.TR_OK) {
			System.out.println("初始化引擎正常");
		}
		// Asks for the TIDCARD2 recognition type; a TR_FAIL here is only logged too.
		engineStatus = recognizer.processRequest(RecognizeType.TIDCARD2);
		if(engineStatus == ResultCode.TR_FAIL){
			System.out.println("引擎不支持");
		}
		// Setting T_SET_HEADIMG to 1 is passed to the engine before any capture.
		recognizer.setSettingInt(ConfigOption.T_SET_HEADIMG, 1);
		captureState = STATE_IDLE;
		// Release the bitmap of a previous capture
		if (lastBitmap != null) {
			lastBitmap.recycle();
			lastBitmap = null;
		}

		previewSurface.setZOrderOnTop(false);

		surfaceHolder = previewSurface.getHolder();            
		surfaceHolder.setFormat(PixelFormat.TRANSPARENT);  

		// Adding this activity as callback makes the surface's lifecycle drive opening,
		// configuring and releasing the camera.
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		initialFocusCallback = new InitialFocusCallback(this);
		sensorFocusCallback = new SensorFocusCallback(this);
		// Posted with a 100 ms delay rather than handled right away.
		handler.sendEmptyMessageDelayed(MSG_INIT_PREVIEW, 100);
	}

	/**
	 * Views go into one FrameLayout, where later children draw above earlier ones: preview,
	 * overlay, header, bands, hint text, then side icons and confirm button. Sizes are fractions
	 * of the display.
	 */
	private View createContentView() {
		AssetManager am = getAssets();
		rootLayout = new FrameLayout(this);
		rootLayout.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));


		previewSurface = new SurfaceView(this);
		previewSurface.setId(PREVIEW_SURFACE_ID);
		rootLayout.addView(previewSurface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		overlayView = new OverlayView(this, null);
		overlayView.setId(OVERLAY_VIEW_ID);
		rootLayout.addView(overlayView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = wm.getDefaultDisplay().getWidth();
		// The header is 8% of the display height; for a 1080×1920 display that is 153 px, placed
		// 70 px from the top below.
		int headLayoutHeight = (int)(wm.getDefaultDisplay().getHeight() * 0.08);
		FrameLayout headLayout = new FrameLayout(this);
		headLayout.setBackgroundColor(Color.TRANSPARENT);

		LinearLayout backLayout = new LinearLayout(this);
		backLayout.setOrientation(LinearLayout.HORIZONTAL);
		backLayout.setGravity(Gravity.CENTER);
		TextView spaceText = new TextView(this);
		backLayout.addView(spaceText, new LinearLayout.LayoutParams((int)(screenWidth * 0.04),headLayoutHeight));

		InputStream input = null;
		try {
			input = am.open("ocrIcons/icon_back.png");
		} catch (IOException e) {
		}
		Drawable bgImgIdback = Drawable.createFromStream(input, null);
		backButton = new TextView(this);
		backButton.setBackgroundDrawable(bgImgIdback);
		backButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		backButton.setGravity(Gravity.CENTER);
		backButton.setOnClickListener(new HelpClickListener(this));
		// Back icon size for the same 1080×1920 display: 64 px wide (6% of 1080, cut to an int)
		// and 76 px high (half of 153, cut).
		backLayout.addView(backButton, new LinearLayout.LayoutParams((int)(screenWidth * 0.06),(int)(headLayoutHeight * 0.5)));

		headLayout.addView(backLayout, new LinearLayout.LayoutParams((int)(screenWidth * 0.14), headLayoutHeight));

		LinearLayout centerLayout = new LinearLayout(this);
		centerLayout.setOrientation(LinearLayout.HORIZONTAL);
		centerLayout.setGravity(Gravity.CENTER);
		titleText = new TextView(this);
		titleText.setText("拍摄证件");
		titleText.setTextColor(Color.WHITE);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		titleText.setGravity(Gravity.CENTER);
		centerLayout.addView(titleText, new LinearLayout.LayoutParams(screenWidth, headLayoutHeight));
		headLayout.addView(centerLayout, new FrameLayout.LayoutParams(screenWidth, headLayoutHeight));


		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, headLayoutHeight);
		params.setMargins(0,70,0,0);
		rootLayout.addView(headLayout,params);


		int screenWidth1 = wm.getDefaultDisplay().getWidth();
		int screenHeight = wm.getDefaultDisplay().getHeight();

		//Add panel to add the top of the image.
		topBand = new LinearLayout(this);
		// Top band is 20% and middle band 40% of the display height; both are added without
		// content.
		rootLayout.addView(topBand, new LinearLayout.LayoutParams(screenWidth1,(int)(screenHeight * 0.2)));

		//Set Middle of LinearLayout
		middleBand = new LinearLayout(this);
		middleBand.setOrientation(LinearLayout.HORIZONTAL); 
		middleBand.setGravity(Gravity.CENTER);
		rootLayout.addView(middleBand, new LinearLayout.LayoutParams(screenWidth1, (int)(screenHeight * 0.4)));

		//Hint text
		LinearLayout centerText = new LinearLayout(this);
		centerText.setOrientation(LinearLayout.VERTICAL);
		centerText.setGravity(Gravity.CENTER);

		//Add the empty line
		TextView emptyLine = new TextView(this);
		// An empty 30% spacer pushes the hint line, which fills the other 70%, down the screen.
		centerText.addView(emptyLine,new LinearLayout.LayoutParams(screenWidth1,(int)(screenHeight * 0.3)));
		LinearLayout layoutLine = new LinearLayout(this);
		layoutLine.setOrientation(LinearLayout.HORIZONTAL);
		layoutLine.setGravity(Gravity.CENTER);

		int fontSize = 15;
		TextView place = new TextView(this);
		place.setText("将身份证");
		place.setTextColor(Color.WHITE);
		place.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
		place.setGravity(Gravity.CENTER);
		layoutLine.addView(place, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		//Highlighted side name
		sideLabel = new TextView(this);
		// The side name shown between the two hint words follows cardSide; BOTH_SIDE and any side
		// other than FLAG_SIDE show the portrait-side name.
		if (CardSide.FLAG_SIDE.equals(this.cardSide)) {
			sideLabel.setText("国徽面");
		} else {
			sideLabel.setText("头像面");
		}
		sideLabel.setTextColor(0xFF66CCFF);
		sideLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
		sideLabel.setGravity(Gravity.CENTER);

		layoutLine.addView(sideLabel, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		TextView placeText = new TextView(this);
		placeText.setText("完整放入框内");
		placeText.setTextColor(Color.WHITE);
		placeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
		placeText.setGravity(Gravity.CENTER);
		layoutLine.addView(placeText, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		centerText.addView(layoutLine,new LinearLayout.LayoutParams(screenWidth1,(int)(screenHeight * 0.7)));
		rootLayout.addView(centerText, new FrameLayout.LayoutParams(screenWidth1, screenHeight));
		
		LinearLayout inputLayout = new LinearLayout(this);
		inputLayout.setOrientation(LinearLayout.VERTICAL);
		inputLayout.setGravity(Gravity.CENTER);
		inputLayout.addView(new LinearLayout(this),new LinearLayout.LayoutParams(screenWidth1,(int)(screenHeight * 0.3)));
		LinearLayout mergeLayout = new LinearLayout(this);
		mergeLayout.setOrientation(LinearLayout.HORIZONTAL); // set Linear to horizontal direction
		mergeLayout.setGravity(Gravity.CENTER);
		TextView emptyText = new TextView(this);
		mergeLayout.addView(emptyText,new LinearLayout.LayoutParams((int)(screenWidth1 * 0.10),(int)(screenHeight * 0.2)));
		InputStream inputIntoIcons = null;
		try {
			inputIntoIcons = am.open("ocrIcons/icon_flag.png");
		} catch (IOException e) {
		}
		RelativeLayout flagBackground  = new RelativeLayout(this);
		// -1 is MATCH_PARENT for the height, so the flag icon's container fills the row.
		flagBackground.setLayoutParams(new RelativeLayout.LayoutParams((int)(screenWidth1 * 0.25), -1)); 
		flagImage = new ImageView(this);
		Drawable bgImgIntoIcons = Drawable.createFromStream(inputIntoIcons, null);
		RelativeLayout.LayoutParams flagLayoutParams =new RelativeLayout.LayoutParams(
				(int)(screenWidth1 * 0.15), (int)(screenWidth1 * 0.15));
		flagLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		flagLayoutParams.setMargins(0, (int)(screenWidth1 * 0.005), 0, 0);
		flagImage.setLayoutParams(flagLayoutParams);
		flagImage.setBackgroundDrawable(bgImgIntoIcons);
		// For FLAG_SIDE the flag icon is visible and the face icon is hidden; for any other side
		// it is the reverse.
		if (CardSide.FLAG_SIDE.equals(this.cardSide)) {
			flagImage.setVisibility(View.VISIBLE); // 默认国徽面设置为可见
		} else {
			flagImage.setVisibility(View.INVISIBLE);
		}
		flagBackground.addView(flagImage);
		mergeLayout.addView(flagBackground);

		TextView emptyText2 = new TextView(this);
		mergeLayout.addView(emptyText2,new LinearLayout.LayoutParams((int)(screenWidth1 * 0.2),(int)(screenHeight * 0.2)));

		faceImage = new ImageView(this);
		InputStream IntroInput = null;
		try {
			IntroInput = am.open("ocrIcons/icon_face.png");
		} catch (IOException e) {
		}
		Drawable bgFaceImgIntoIcons = Drawable.createFromStream(IntroInput, null);
		faceImage.setBackgroundDrawable(bgFaceImgIntoIcons);
		if (CardSide.FLAG_SIDE.equals(this.cardSide)) {
			faceImage.setVisibility(View.INVISIBLE);
		}
		mergeLayout.addView(faceImage, new LinearLayout.LayoutParams(
				(int)(screenWidth1 * 0.25), (int)(screenWidth1 * 0.25)));

		TextView emptyText3 = new TextView(this);
		mergeLayout.addView(emptyText3,new LinearLayout.LayoutParams((int)(screenWidth1 * 0.10),(int)(screenHeight * 0.2)));
		inputLayout.addView(mergeLayout,new LinearLayout.LayoutParams(screenWidth1,(int)(screenHeight * 0.2)));
		

		//确定照片识别显示
		LinearLayout displayLayout = new LinearLayout(this);
		displayLayout.setOrientation(LinearLayout.HORIZONTAL);
		displayLayout.setGravity(Gravity.CENTER);
		confirmButton = new Button(this);

		InputStream confirmButtonInputStream = null;
		try {
			confirmButtonInputStream = am.open("ocrIcons/icon_confirm.png");
		} catch (IOException e) {
		}
		Drawable bgConfirmButton = Drawable.createFromStream(confirmButtonInputStream, null);
		confirmButton.setBackground(bgConfirmButton);
		confirmButton.setText("确定");
		confirmButton.setTextColor(Color.WHITE);
		confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		confirmButton.setPadding(5, 5, 5, 5);
		confirmButton.setVisibility(View.VISIBLE);
		// The confirm button is the capture trigger; the click work is done by
		// CaptureClickListener.
		confirmButton.setOnClickListener(new CaptureClickListener(this));
		displayLayout.addView(confirmButton, new LinearLayout.LayoutParams((int)(screenWidth1 * 0.2), (int)(screenWidth1 * 0.2)));

		inputLayout.addView(displayLayout,new LinearLayout.LayoutParams(screenWidth1,(int)(screenHeight * 0.5))); 
		rootLayout.addView(inputLayout,new LinearLayout.LayoutParams(screenWidth1,screenHeight));
		return rootLayout;
	}

	/**
	 * Passes the result to the launcher and finishes the activity.
	 * @param resCode Error code
	 * @param resMSG Error message
	 */
	void finishWithError(String resCode,String resMSG){
		// The result map is a field, so keys put earlier in this activity stay in it and go to the
		// launcher too.
		resultMap.put("ERR_CODE", resCode);
		// Only this code gets the detail text appended to its table message; for example, a camera
		// failure in surfaceCreated adds the exception message. Every other code uses the table
		// message alone and resMSG is dropped.
		if(resCode.equalsIgnoreCase("0x12200000")){
			resultMap.put("ERR_MSG", ErrorMessages.messages.get("0x12200000")+resMSG);
		}else{
			resultMap.put("ERR_MSG", ErrorMessages.messages.get(resCode));
		}
		// Needs launcher to have been set by CaptureLauncher.startCapture before this activity
		// started, since the static field is used with no null check.
		launcher.onResult(resultMap);
		finish();
	}
	protected void onRestart() {
		super.onRestart();
	}

	public void onPause() {
		super.onPause();       
	}

	protected void onDestroy() {
		if(camera!=null){
			canFocus = false;
			camera.stopPreview();
			previewRunning = false;
			camera.release();
			camera = null;
		}
		if (sensorManager != null) {
			sensorManager.unregisterListener(this , accelerometer);
			sensorActive = false;        
		}
		super.onDestroy();
	}

	/**
	 * Releases the camera before reporting the result.
	 */
	public void onBackPressed() {
		// Sets result code 1 with a fixed text before the error is reported.
		Intent res = new Intent();
		res.putExtra("Result", "识别结果：null    时间:" + 0 + "ms");
		setResult(1, res);
		// The camera is released here too, so that surfaceDestroyed and onDestroy see null and
		// skip their own release.
		if(camera!=null){
			canFocus = false;
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		// finishWithError reports the back action to the launcher and finishes the activity before
		// the default back handling runs.
		finishWithError("0x11000001","");//后退操作
		super.onBackPressed();
	}

	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 256: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// The code goes on only when the first result is a grant; an empty result
					// array, from a cancelled request, is treated as a denial.
					initializeCapture();
				} else {
					finishWithError("0x14100001", "");
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 256: {
				// The permission is read again here instead of relying on the result code, and the
				// same grant or denial path as above is taken.
				if (ContextCompat.checkSelfPermission(this,
						Manifest.permission.CAMERA)
						== PackageManager.PERMISSION_GRANTED){
					initializeCapture();
				}else{
					finishWithError("0x14100001", "");
				}
			}
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// The permission is checked again because the surface can be created without
		// initializeCapture having gone through a grant.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.CAMERA)
					!= PackageManager.PERMISSION_GRANTED){
				finishWithError("0x14100001", "");
				return;
			}
		}
		try {
			// Camera.open opens the first back-facing camera; setPreviewDisplay binds it to this
			// surface before any preview starts.
			camera = Camera.open();
			camera.setPreviewDisplay(surfaceHolder);
		} catch(IOException e) {

			// The opened camera is released before reporting, so a failed bind does not keep the
			// device held.
			if(camera != null) {
				camera.release();
				camera = null;
			}
			finishWithError("0x12200000",e.getMessage());
			return;
		}catch(Exception ex){
			// Any other failure, such as open throwing, is reported with the same camera error
			// code.
			finishWithError("0x12200000",ex.getMessage());
		}
	}


	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// If the camera could not be opened the surface change is ignored; otherwise every size or
		// format change reconfigures and restarts the preview.
		if (this.camera == null) {
			return;
		}
		startPreview();

	}

	public void surfaceDestroyed(SurfaceHolder holder) {

		if(camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			canFocus = false;
			previewRunning = false;
			camera.release();
			camera = null;
		}
	}


	/**
	 * The picture size, preview size, format and rotation are set on the local Parameters object
	 * and applied with setParameters before the preview starts; focusAt applies its own copy.
	 */
	public void startPreview() {
		// A running preview is stopped first, since preview and picture sizes are set on the
		// camera below.
		if(previewRunning) {
			canFocus = false;
			camera.stopPreview();     
		}

		if(camera != null) {
			// Parameters are read fresh from the camera each time, and the field keeps the latest
			// copy.
			cameraParameters = camera.getParameters();

			List<Camera.Size> pictureSizes = cameraParameters.getSupportedPictureSizes();

			if(pictureSizes != null && pictureSizes.size() > 0) {
				// Guarded by the non-empty check, so the picker always gets at least one size
				// here.
				Camera.Size pictureSize = chooseBestPictureSize(pictureSizes);
				cameraParameters.setPictureSize(pictureSize.width, pictureSize.height);
			}         

			// The preview size also serves as the point passed to focusAt below.
			previewSize = CameraUtils.getPreviewSize(camera, this);

			cameraParameters.setPreviewSize(previewSize.x, previewSize.y);


			CameraConfig.getInstance().logFocusModes(cameraParameters);

			cameraParameters.getSupportedFocusModes();

			canFocus = true;

			previewStarted = true;

			List<Integer> formats = cameraParameters.getSupportedPictureFormats();
			// Use JPEG captures if supported
			if(formats != null && formats.size() > 0) {
				// JPEG is set only when the camera lists it; otherwise the camera's current
				// picture format stays.
				if( formats.contains(PixelFormat.JPEG) ) {

					cameraParameters.setPictureFormat(PixelFormat.JPEG);
				} 
			}

			// "rotation" sets the rotation of captured pictures, while setDisplayOrientation below
			// turns only the on-screen preview to portrait.
			cameraParameters.set("rotation", 90);
			camera.setParameters(cameraParameters);

			// Focus is asked for only after the preview has started; any earlier focus request is
			// cancelled first.
			camera.startPreview();
			camera.cancelAutoFocus();
			focusAt( previewSize, sensorFocusCallback );
			camera.setDisplayOrientation(90);
			previewRunning = true;
		}
	}

	/**
	 * Sorts areas (width×height) and picks the fifth largest, or the one at index length/2+1 when
	 * the list is short. Example: with 12 sizes, index 7; with 4 sizes, index 3. With 1 or 2 sizes,
	 * the largest is used.
	 */
	private Camera.Size chooseBestPictureSize(List<Camera.Size> pictureSizes) {
		int[] sizes =  new int[pictureSizes.size()];

		for (int i=0;i<pictureSizes.size(); i++) {
			Camera.Size s = pictureSizes.get(i);
			sizes[i] = s.width * s.height;
		}
		Arrays.sort(sizes);

		int maxSize = 0;
		// With 14 sizes, 9 > 8, so index 9, the fifth largest, is used.
		if( sizes.length-5 > (sizes.length/2) + 1 ) {
			maxSize = sizes[sizes.length-5];
		}
		else {
			// Math.min keeps the index in range for short lists; with 3 sizes, min(2, 2) picks
			// index 2.
			maxSize = sizes[Math.min((sizes.length/2) + 1, sizes.length - 1)];
		}

		// Finds the first size whose area equals the chosen one; if two sizes have equal area, the
		// one listed first wins.
		for (int i=0;i<pictureSizes.size(); i++) {
			Camera.Size s = pictureSizes.get(i);
			if (maxSize == s.width * s.height) {
				return s;
			}
		}
		return null;
	}


	@Override
	public void onSensorChanged(SensorEvent event) {
		// An event with no sensor is dropped before any state is touched.
		if (event.sensor == null) return;
		// While locked, each event clears the detector, so detection starts from state 0 once
		// unlocked.
		if (sensorLocked) {
			resetStillDetection();
			return;
		}
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
			// Readings are cut to whole numbers, so a change that stays inside the same integer,
			// such as 9.1 to 9.8, counts as no change.
			int currentSensorX = (int)event.values[0];
			int currentSensorY = (int)event.values[1];
			int currentSensorZ = (int)event.values[2];
			calendar = Calendar.getInstance();
			long timeInMillis = calendar .getTimeInMillis();
			calendar.get(Calendar.SECOND);
			// The first reading only records a baseline and marks the phone as still.
			if (stillState > 0) {
				int xDiff = Math.abs( this.lastSensorX - currentSensorX);
				int yDiff = Math.abs( this.lastSensorY - currentSensorY);
				int zDiff = Math.abs( this.lastSensorZ - currentSensorZ);
				double dMaxDxyz = 1.4;
				// Distance between the last two readings; for example diffs (1, 0, 1) give about
				// 1.414, over 1.4, and count as movement, while (1, 0, 0) gives 1 and counts as
				// still.
				double dxyz = Math.sqrt(xDiff*xDiff+yDiff*yDiff+zDiff* zDiff);
				if (dxyz > dMaxDxyz) {
					stillState = 2;
				} else {
					// The first still reading after movement starts the timer.
					if (stillState == 2) {
						stillCandidate=true;
						stillStartTime = timeInMillis;
					}
					if (stillCandidate) {
						// Focus fires once per rest: if the timer starts at 1000 ms, a reading at
						// 1400 ms waits, one at 1600 ms focuses and clears the candidate flag.
						if (timeInMillis - stillStartTime > STILL_THRESHOLD_MS && !sensorLocked ) {
							stillCandidate = false;
							focusAt( previewSize, sensorFocusCallback );        	 
						}
					}
					stillState = 1;
				}

			} else {
				// In state 0 this only sets the time; the timer that matters starts later, after
				// movement.
				stillStartTime=timeInMillis;
				stillState = 1;
			}
			// The current reading becomes the baseline for the next event in every state.
			this.lastSensorX = currentSensorX;
			this.lastSensorY = currentSensorY;
			this.lastSensorZ = currentSensorZ;
		}
	}

	protected boolean focusAt(Point point , Camera.AutoFocusCallback af ) {
		// Returns false without focusing when there is no camera or its parameters can't be read,
		// and otherwise returns what autoFocus returns.
		if (this.camera==null) return false;
		final Camera.Parameters parameters;
		try {
			parameters = camera.getParameters();
		} catch (Exception e) {
			e.printStackTrace(); 
			return false;

		}
		if (android.os.Build.VERSION.SDK_INT >= 14) {
			// A camera that supports no focus areas gets a plain autofocus with its parameters
			// left as they are.
			if (parameters.getMaxNumFocusAreas() <= 0) {
				Log.e("cn.org.bjca.signet", "1");
				return autoFocus(af);
			}
			// Picture size, preview size, format and rotation are set again on this fresh copy, in
			// the same way as startPreview, before it is applied.
			List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();

			if(pictureSizes != null && pictureSizes.size() > 0) {
				Camera.Size pictureSize = chooseBestPictureSize(pictureSizes);
				parameters.setPictureSize(pictureSize.width, pictureSize.height);

			}

			// point is the preview size from startPreview, so the preview size stays as it was.
			parameters.setPreviewSize(point.x, point.y); 
			List<Integer> formats = parameters.getSupportedPictureFormats();
			// Use JPEG captures if supported
			if(formats != null && formats.size() > 0) {
				if( formats.contains(PixelFormat.JPEG) ) {

					parameters.setPictureFormat(PixelFormat.JPEG);

				} 
			}

			parameters.set("rotation", 90);

			cameraParameters.getSupportedFocusModes();

			if (android.os.Build.VERSION.SDK_INT >= 14) {
				List<Camera.Area> areas = new ArrayList<Camera.Area>();
				int left = point.x - 300;
				int top = point.y - 300;
				int right = point.x + 300;
				int bottom = point.y + 300;
				if (left < -1000) left = -1000;
				if (top < -1000) top = -1000;
				if (right > 1000) right = 1000;
				if (bottom > 1000) bottom = 1000;
				areas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));    	
				// If the camera rejects the parameters, false is returned and no focus is asked
				// for.
				try {
					camera.setParameters(parameters);

				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			}
		}

		Log.e("cn.org.bjca.signet", "2");
		// Reached on API 14 and up once the parameters are applied, and directly on older
		// versions.
		return autoFocus(af);

	}

	/**
	 * Turns an exception from the camera, for example while it is not previewing, into a false
	 * result.
	 */
	private boolean autoFocus(Camera.AutoFocusCallback listener) {
		try {
			camera.autoFocus(listener);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Puts the detector back in its starting state, so the next unlocked reading is taken as a new
	 * baseline.
	 */
	private void resetStillDetection() {
		stillState = 0;
		stillCandidate = false;
		lastSensorX = 0;
		lastSensorY = 0;
		lastSensorZ = 0;
	}

	public void onAccuracyChanged(Sensor arg0, int arg1) {
	}

}
