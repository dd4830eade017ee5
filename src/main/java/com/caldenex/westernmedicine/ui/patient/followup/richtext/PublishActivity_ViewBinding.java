/*
 * Connects PublishActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each view by id and casts it into the matching field. For the nine
 * clickable views it also installs a debouncing listener that forwards to target.onClick. Those
 * nine views are kept here so that unbind can detach their listeners after clearing the activity's
 * fields. Binding needs the layout to be set already, and unbind may run only once.
 */
package com.caldenex.westernmedicine.ui.patient.followup.richtext;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.RichEditor;

public class PublishActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private PublishActivity target;

    /**
     * These view references are kept only so that unbind can remove the listener from each
     * clickable view.
     */
    private View txtFinishView;
    private View txtPublishView;
    private View buttonImageView;
    private View buttonBoldView;
    private View buttonUnderlineView;
    private View buttonListUlView;
    private View buttonListOlView;
    private View buttonRichUndoView;
    private View buttonRichDoView;

    public PublishActivity_ViewBinding(PublishActivity target) {
        // Binds against the window's decor view, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    public PublishActivity_ViewBinding(final PublishActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description text names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.txt_finish, "field 'txtFinish' and method 'onClick'");
        target.txtFinish = Utils.castView(view, R.id.txt_finish, "field 'txtFinish'", TextView.class);
        txtFinishView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so quick repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_publish, "field 'txtPublish' and method 'onClick'");
        target.txtPublish = Utils.castView(view, R.id.txt_publish, "field 'txtPublish'", TextView.class);
        txtPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handler are looked up and cast in one step and need no stored
        // reference.
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
        target.leoBar = Utils.findRequiredViewAsType(source, R.id.leoBar, "field 'leoBar'", LinearLayout.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        // No cast is needed here because dottedLine is declared as a plain View.
        target.dottedLine = Utils.findRequiredView(source, R.id.dotted_line, "field 'dottedLine'");
        target.richEditor = Utils.findRequiredViewAsType(source, R.id.rich_Editor, "field 'richEditor'", RichEditor.class);
        view = Utils.findRequiredView(source, R.id.button_image, "field 'buttonImage' and method 'onClick'");
        target.buttonImage = Utils.castView(view, R.id.button_image, "field 'buttonImage'", ImageView.class);
        buttonImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_bold, "field 'buttonBold' and method 'onClick'");
        target.buttonBold = Utils.castView(view, R.id.button_bold, "field 'buttonBold'", ImageView.class);
        buttonBoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_underline, "field 'buttonUnderline' and method 'onClick'");
        target.buttonUnderline = Utils.castView(view, R.id.button_underline, "field 'buttonUnderline'", ImageView.class);
        buttonUnderlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_list_ul, "field 'buttonListUl' and method 'onClick'");
        target.buttonListUl = Utils.castView(view, R.id.button_list_ul, "field 'buttonListUl'", ImageView.class);
        buttonListUlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_list_ol, "field 'buttonListOl' and method 'onClick'");
        target.buttonListOl = Utils.castView(view, R.id.button_list_ol, "field 'buttonListOl'", ImageView.class);
        buttonListOlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_rich_undo, "field 'buttonRichUndo' and method 'onClick'");
        target.buttonRichUndo = Utils.castView(view, R.id.button_rich_undo, "field 'buttonRichUndo'", ImageView.class);
        buttonRichUndoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_rich_do, "field 'buttonRichDo' and method 'onClick'");
        target.buttonRichDo = Utils.castView(view, R.id.button_rich_do, "field 'buttonRichDo'", ImageView.class);
        buttonRichDoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PublishActivity target = this.target;
        // A second call throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Because these fields are cleared, callbacks that arrive after unbind, such as the
        // delayed scroll in upImageUrl, must check richEditor for null.
        target.txtFinish = null;
        target.txtPublish = null;
        target.line = null;
        target.leoBar = null;
        target.editName = null;
        target.dottedLine = null;
        target.richEditor = null;
        target.buttonImage = null;
        target.buttonBold = null;
        target.buttonUnderline = null;
        target.buttonListUl = null;
        target.buttonListOl = null;
        target.buttonRichUndo = null;
        target.buttonRichDo = null;

        // Removing the listeners means the views no longer hold the anonymous listeners that
        // reference the activity.
        txtFinishView.setOnClickListener(null);
        txtFinishView = null;
        txtPublishView.setOnClickListener(null);
        txtPublishView = null;
        buttonImageView.setOnClickListener(null);
        buttonImageView = null;
        buttonBoldView.setOnClickListener(null);
        buttonBoldView = null;
        buttonUnderlineView.setOnClickListener(null);
        buttonUnderlineView = null;
        buttonListUlView.setOnClickListener(null);
        buttonListUlView = null;
        buttonListOlView.setOnClickListener(null);
        buttonListOlView = null;
        buttonRichUndoView.setOnClickListener(null);
        buttonRichUndoView = null;
        buttonRichDoView.setOnClickListener(null);
        buttonRichDoView = null;
    }
}
