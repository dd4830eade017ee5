/*
 * Dims the camera preview outside a fixed card frame and outlines the frame in white.
 */
package cn.org.bjca.signet.component.ocr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Darkens the camera preview around the frame that the card is to be placed in.
 */
public class OverlayView extends View {

    private final Paint paint = new Paint();

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The frame spans 10–90% of the width and 25–55% of the height: on 1080x1920 it is (108,
        // 480) to (972, 1056).
        int width = getWidth();
        int height = getHeight();
        // The part of the picture that CaptureResultHandler crops for recognition.
        Rect frame = new Rect((int) (width * 0.1), (int) (height * 0.25),
                (int) (width * 0.9), (int) (height * 0.55));
        // Four rectangles cover the area outside the frame: full-width bands above and below, then
        // side strips between frame.top and frame.bottom, so no area is dimmed twice.
        paint.setStyle(Paint.Style.FILL);
        // Alpha 0x99 is 153/255, about 60% black.
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        // The 4 px white outline is drawn last, over the edges of the dimmed bands.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);
    }
}
