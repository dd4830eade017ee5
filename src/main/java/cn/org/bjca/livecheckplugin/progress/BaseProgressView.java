/*
 * Base for progress views: keeps max and progress together with a shared paint, colours and stroke
 * widths, and redraws whenever either value changes; drawing is left to subclasses.
 */
package cn.org.bjca.livecheckplugin.progress;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 进度条基类: 最大值、当前进度、画笔和颜色, 由子类绘制
 */
public abstract class BaseProgressView extends View {

    protected Paint paint = new Paint();
    protected int progressColor = 0xFF3F8CF0;
    protected int trackColor = 0xFFE0E0E0;
    protected int progressStrokeWidth;
    protected int trackStrokeWidth;
    private int max = 100;
    private int progress;

    public BaseProgressView(Context context) {
        this(context, null);
    }

    public BaseProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both stroke widths start at 2 dp.
        trackStrokeWidth = dpToPx(2);
        progressStrokeWidth = trackStrokeWidth;
        paint.setTextSize(dpToPx(16));
    }

    protected int dpToPx(int dp) {
        // Rounds to the nearest pixel, e.g. 2 dp at density 2.75 gives 5.5 + 0.5 = 6.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Stored as given, without bounding to 0..max.
        this.progress = progress;
        invalidate();
    }
}
