package cn.org.bjca.signet.component.ocr.capture;

import android.content.Context;
import android.content.Intent;

import cn.org.bjca.signet.component.ocr.activity.CaptureIdCardActivity;
import cn.org.bjca.signet.component.ocr.common.CardSide;

import java.util.Map;

/**
 * Base for callers that open the ID card capture screen; subclasses receive the outcome through
 * onResult.
 */
public abstract class CaptureLauncher {

	private Context context;
	
	/**
	 * Constructor.
	 * @param context Context who starts the CaptureIdCardActivity
	 */
	public CaptureLauncher(Context context){
		this.context =  context;
	}
	
	private CaptureLauncher(){	
	}
	
	/**
	 * Starts capturing an ID card without a given side.
	 */
	public final boolean startCapture(){
		if(context != null)
		{
			Intent intent = new Intent();
			intent.setClass(context, CaptureIdCardActivity.class);
			// The activity reads this static to report back, so only the most recent launcher
			// receives the result.
			CaptureIdCardActivity.launcher = this;
			context.startActivity(intent);
		}
		

		// Returns true even when context is null and nothing was started.
		return true;
	}
	
	/**
	 * Starts capturing the given side of an ID card.
	 */
	public final boolean startCapture(CardSide cardSide){

		if(context != null)
		{
			Intent intent = new Intent();
			// Read back in onCreate under the same key; the absence of this extra means BOTH_SIDE
			// there.
			intent.putExtra("IDCardSide", cardSide); 
			intent.setClass(context, CaptureIdCardActivity.class);
			CaptureIdCardActivity.launcher = this;
			context.startActivity(intent);
		}
		

		return true;
	}
	/**
	 * On capture result
	 *
	 * @param resultMap Result map, including:
	 *                    "ERR_CODE": 错误码
	 *                    "ERR_MSG": 错误消息
	 */
	public abstract void onResult(Map<String,String> resultMap);

}
