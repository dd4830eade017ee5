/*
 * Shows or hides the soft keyboard for an EditText, and decides whether a touch falls outside an
 * edit box so the caller can hide the keyboard.
 */
package com.caldenex.westernmedicine.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 打开或关闭软键盘
 */
public class KeyBoardUtils {
    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requests the keyboard for this field, then also issues a forced toggle through the same
        // manager.
        imm.showSoftInput(mEditText, InputMethodManager.RESULT_SHOWN);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 关闭软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        // A null context does nothing; the EditText itself must be non-null.
        if (mContext != null) {

            InputMethodManager imm = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /**
     * Compares the view's window position with event.getX/getY, which are relative to the view
     * receiving the event, so the event should come from a full-window source such as an
     * activity's dispatchTouchEvent. Example: a 300x50 box at (100,200) returns false for a touch
     * at (150,220) and true for one at (50,220). Edges are exclusive, so a touch exactly on a
     * border counts as outside. A null view or one that is not an EditText returns false.
     */
    public static boolean isShouldHideInput(View v,MotionEvent event){
        if (v != null && (v instanceof EditText)){
            int [] l = {0,0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left
                    && event.getX() < right
                    && event.getY() > top
                    && event.getY() < bottom){
                return  false;
            }else{
                return true;
            }
        }
        return false;
    }

}
