// Stand-in for the chat UI kit's avatar view: an ImageView that keeps the shape settings it is given.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shape and border are stored but never drawn here; the kit's view draws them.
 */
public class EaseImageView extends ImageView {
    private int shapeType;
    private int borderWidth;
    private int borderColor;
    private int radius;

    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }
}
