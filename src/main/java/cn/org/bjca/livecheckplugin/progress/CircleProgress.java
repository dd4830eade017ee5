/*
 * Circular progress view that measures itself as a square and draws a track circle, a progress arc
 * and the progress number in grey at the centre. Stroke widths, colours and progress come from
 * BaseProgressView, and onDraw relies on the radius that onMeasure recomputes from the final size.
 */
package cn.org.bjca.livecheckplugin.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圆形进度条
 */
public class CircleProgress extends BaseProgressView {
    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 默认值，圆半径
        radius = dpToPx(30);
        progressStrokeWidth = (int) (trackStrokeWidth * 2.5f);
        radius = 60;

        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);

    }

    // 圆半径, 最大画笔宽度
    private int radius;
    private int contentSize;// 两种画笔宽度中的较大值

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Half of the wider stroke extends past the radius on each side, so the whole stroke width
        // is added to the diameter.
        contentSize = Math.max(progressStrokeWidth, trackStrokeWidth);
        int totalSize = radius * 2 + contentSize + getPaddingLeft() + getPaddingRight();
        int width = Math.min(resolveSize(totalSize, widthMeasureSpec),
                resolveSize(totalSize, heightMeasureSpec));// 取宽高较小值,保证为正方形
        // The radius is derived back from the square side: a side of 200, padding 5 on each side
        // and contentSize 10 give (200-5-5-10)/2 = 90.
        radius = (width - getPaddingLeft() - getPaddingRight()
                - contentSize) / 2;
        setMeasuredDimension(width, width);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        String strProgress = getProgress() + "";
        float strWidth = paint.measureText(strProgress);// 进度文字宽度
        // Ascent is negative, so this baseline offset centres the digits vertically.
        float strHeight = -(paint.ascent() + paint.descent()) / 2;

        // Shifting by padding plus half the stroke keeps the stroke's outer edge inside the view.
        canvas.save();
        // 移动画布坐标系（内容已无Padding）
        canvas.translate(getPaddingLeft() + contentSize / 2,
                getPaddingTop() + contentSize / 2);

        // 画底圆
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(trackColor);
        paint.setStrokeWidth(trackStrokeWidth);
        canvas.drawCircle(radius, radius, radius, paint);

        // 画进度圆弧
        paint.setColor(progressColor);
        paint.setStrokeWidth(progressStrokeWidth);
        // Float division: progress 3 of max 8 gives a 135 degree sweep, starting at angle 0 (3
        // o'clock).
        float angle = getProgress() * 1.0f / getMax() * 360f;// 进度旋转角度
        RectF rectF = new RectF(0, 0, radius * 2, radius * 2);
        canvas.drawArc(rectF, 0, angle, false, paint);

        // 画进度文本
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF999999);
        canvas.drawText(strProgress, radius - strWidth / 2,
                radius + strHeight, paint);

        canvas.restore();
    }

}
