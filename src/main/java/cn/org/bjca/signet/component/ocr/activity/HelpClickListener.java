/*
 * Ends the capture activity through finishWithError with code 0x11000001 and an empty message,
 * whichever view was clicked.
 */
package cn.org.bjca.signet.component.ocr.activity;

import android.view.View;

class HelpClickListener implements View.OnClickListener {

    final CaptureIdCardActivity activity;

    HelpClickListener(CaptureIdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithError("0x11000001", "");
    }
}
