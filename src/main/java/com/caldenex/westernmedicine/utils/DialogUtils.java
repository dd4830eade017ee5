/*
 * Shows one of several custom-layout dialogs chosen by DialogEnum, configured through the nested
 * Builder and displayed by show(). The enum maps each type to a theme and a layout. show() creates
 * an AlertDialog with that theme, swaps in the layout, then wires that type's views and click
 * handlers, passing results back through the Builder's listeners. A single static customDialog is
 * shared by every instance, so showing a new dialog dismisses one still visible, and each handler
 * clears the field when it closes its dialog. closeDialog() cancels whatever is current from
 * anywhere. A Builder left at the default UNKNOWN type makes show() throw.
 */
package com.caldenex.westernmedicine.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.ui.WebViewActivity;

import java.util.List;

public class DialogUtils {
    private Builder builder;
    /**
     * Static, so all DialogUtils instances share it and only the most recently shown dialog is
     * tracked.
     */
    private static AlertDialog customDialog;

    public enum DialogEnum {
        AGREEMENT,//隐私协议
        INPUT,  // 输入dialog
        POPDOWNBOX,//弹出下拉列表
        UPCARD,
        UPPHOTO,
        Butun2,   //提示dialog
        HOMEAUTH,
        UNKNOWN;

        /**
         * Every handled type gets the same activity_full_transparent style; UNKNOWN falls to
         * default and throws, so show() fails before any dialog is created.
         */
        public static int getStyleForType(DialogEnum de) {
            switch (de) {
                case INPUT:
                case Butun2:
                case HOMEAUTH:
                case POPDOWNBOX:
                case UPCARD:
                case AGREEMENT:
                case UPPHOTO:
                    return R.style.activity_full_transparent;
                default:
                    throw new IllegalArgumentException("无效Dilaog类型");
            }
        }

        /**
         * Each constant needs a branch here and in getStyleForType, and normally a case in show,
         * or show() throws or displays a layout with no handlers.
         */
        public static int getLayoutForType(DialogEnum de) {
            switch (de) {
                case INPUT:
                    return R.layout.dialog_input_layout;
                case Butun2:
                    return R.layout.dialog_button_layout;
                case HOMEAUTH:
                    return R.layout.dialog_homeaith_layout;
                case POPDOWNBOX:
                    return R.layout.pop_down_layout;
                case UPCARD:
                    return R.layout.dialog_card_layout;
                case UPPHOTO:
                    return R.layout.dialog_photo_layout;
                case AGREEMENT:
                    return R.layout.dialog_agreement_layout;
                default:
                    throw new IllegalArgumentException("无效Dilaog类型");
            }
        }
    }

    protected DialogUtils(Builder builder) {
        this.builder = builder;
    }

    /**
     * Returns the shared static dialog, which may have been created by another DialogUtils
     * instance or be null after a dismissal.
     */
    public AlertDialog getCustomDialog(){
        return customDialog;
    }

    /**
     * Returns without showing anything when the context is null.
     */
    public void show() {
        if (builder.context == null) {
            return;
        }
        // Nothing is shown for an activity that is already finishing.
        if (builder.context instanceof Activity) {
            if (((Activity) builder.context).isFinishing()) {
                return;
            }
        }

        // Only a dialog that is still showing is dismissed; a hidden one is simply replaced in the
        // field.
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
            customDialog = null;
        }

        customDialog = new AlertDialog.Builder(builder.context, DialogEnum.getStyleForType(builder.dialogEnum)).create();
        // The dialog is shown before the layout is set because AlertDialog installs its own
        // content on first show, which would replace a layout set earlier.
        customDialog.show();
        customDialog.setCanceledOnTouchOutside(builder.Canceled);
        customDialog.getWindow().setContentView(DialogEnum.getLayoutForType(builder.dialogEnum));

        // The decor view is the window's top view, so findViewById below searches the whole
        // layout.
        View contentView = customDialog.getWindow().getDecorView();
        if (contentView == null) {
            throw new IllegalArgumentException("load view failed");
        }
        switch (builder.dialogEnum) {
            case INPUT:
                // AlertDialog blocks the input method when it has no edit text of its own;
                // clearing these two flags lets the layout's EditText take focus and the keyboard
                // appear.
                customDialog.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                customDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                final EditText message = contentView.findViewById(R.id.message);
                Button InputEnsure = contentView.findViewById(R.id.positiveButton);
                Button InputCancel = contentView.findViewById(R.id.negativeButton);
                TextView title = contentView.findViewById(R.id.title);
                if (builder.title != null) {
                    title.setText(builder.title);
                }
                if (builder.hint != null){
                    message.setHint(builder.hint);
                }
                if (builder.message != null){
                    message.setText(builder.message);
                }

                InputEnsure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty box shows a toast and keeps the dialog open; whitespace counts
                        // as content, so " " has length 1 and is accepted.
                        if (message.getText().length() == 0){
                            ToastUtil.showToast(builder.context,"请填写内容");
                        }else {
                            if (builder.onchickListener != null) {
                                builder.onchickListener.OnsureLinstener(message.getText().toString());
                            }

                            // Runs only after the listener returns, and only on non-empty input.
                            customDialog.dismiss();
                            customDialog = null;
                        }
                    }
                });
                InputCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (builder.onchickListener != null) {
                            // Cancel always reports an empty string, never the typed text.
                            builder.onchickListener.OncancelLinstener("");
                        }

                        customDialog.dismiss();
                        customDialog = null;
                    }
                });

                break;
            case Butun2:    // 两个按钮提示信息
                // Button and body texts left null in the Builder keep whatever the layout defines.
                TextView context_text = contentView.findViewById(R.id.context_text);
                Button ensure = contentView.findViewById(R.id.positiveButton);
                Button cancel = contentView.findViewById(R.id.negativeButton);
                if (builder.positive != null) {
                    ensure.setText(builder.positive);
                }
                if (builder.negative != null) {
                    cancel.setText(builder.negative);
                }
                if (builder.context_text != null) {
                    context_text.setText(builder.context_text);
                }
                ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Captures the dialog before the callback. If the callback shows another
                        // dialog and replaces customDialog, only this one is dismissed, and the
                        // new one stays tracked.
                        AlertDialog dialog = customDialog;
                        if (builder.onchickListener != null) {
                            builder.onchickListener.OnsureLinstener("");
                        }

                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Clears the shared field only if it still points at this dialog.
                        if (customDialog == dialog) {
                            customDialog = null;
                        }
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (builder.onchickListener != null) {
                            builder.onchickListener.OncancelLinstener("");
                        }

                        customDialog.dismiss();
                        customDialog = null;
                    }
                });

                break;
            case POPDOWNBOX:
                RelativeLayout popDownLayout = contentView.findViewById(R.id.pop_down_layout);
                ListView popDownListView = contentView.findViewById(R.id.pop_down_listview);
                TextView DialogCancle = contentView.findViewById(R.id.dialog_cancel);

                // With a null or empty list, no adapter or item listener is installed, so the list
                // stays blank and only the cancel view closes the dialog.
                if (builder.listString != null && builder.listString.size() > 0){
                    CommonAdapter adapter = new CommonAdapter<String>(builder.context, builder.listString, R.layout.pop_down_item) {
                        @Override
                        public void convert(ViewHolder holder, String s, int position) {
                            // A null entry is shown as an empty row instead of failing.
                            if (s != null){
                                TextView linear_itemname = holder.getView(R.id.pop_item_text);
                                linear_itemname.setText(s);
                            }else {
                                TextView linear_itemname = holder.getView(R.id.pop_item_text);
                                linear_itemname.setText("");
                            }
                        }
                    };
                    popDownListView.setAdapter(adapter);
                    popDownListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Without a ListItemListener, a tap does nothing and the dialog stays
                            // open.
                            if (builder.listItemListener != null){
                                builder.listItemListener.OnItemString(builder.listString.get(position),position);
                                // The callback may already have closed the dialog, for example
                                // through closeDialog, leaving the field null.
                                if (customDialog == null){
                                    return;
                                }
                                customDialog.dismiss();
                                customDialog = null;
                            }
                        }
                    });
                }

                DialogCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tolerates a second tap after the field was cleared elsewhere.
                        if (customDialog == null){
                            return;
                        }

                        customDialog.dismiss();
                        customDialog = null;
                    }
                });
                break;
            case UPCARD:
                // Only the close icon gets a handler; the card layout's other views are left as
                // the layout defines them.
                ImageView delete_card = contentView.findViewById(R.id.iv_close);
                delete_card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (customDialog == null){
                            return;
                        }
                        customDialog.dismiss();
                        customDialog = null;
                    }
                });
                break;
            case UPPHOTO:
                // Same as the card case: only the close icon is wired.
                ImageView delete_photo = contentView.findViewById(R.id.iv_close);
                delete_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (customDialog == null){
                            return;
                        }
                        customDialog.dismiss();
                        customDialog = null;
                    }
                });
                break;
            case AGREEMENT:
                TextView tv_boot = contentView.findViewById(R.id.tv_boot);
                TextView tv_finish = contentView.findViewById(R.id.tv_finish);
                TextView tv_agree = contentView.findViewById(R.id.tv_agree);

                // This local named builder shadows the Builder field, which is why the spans and
                // handlers below reach the field through DialogUtils.this.builder.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String msg = tv_boot.getText().toString();
                builder.append(msg);
                //设置span
                int index_one = msg.indexOf("《");
                ClickableSpan clickableSpan_blue_one = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        //点击事件
                        Intent xyintent = new Intent(DialogUtils.this.builder.context, WebViewActivity.class);
                        xyintent.putExtra("data", "http://portal.example/webDoctor/drRegisterAGRT.html");
                        xyintent.putExtra("name", "用户协议");
                        DialogUtils.this.builder.context.startActivity(xyintent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(DialogUtils.this.builder.context.getResources().getColor(R.color.title_color));  //设置颜色
                        ds.setUnderlineText(false); //设置不显示下划线
                    }
                };
                // A flags value of 0 passes no span flags.
                builder.setSpan(clickableSpan_blue_one, index_one, index_one+6, 0);

                // Second link starts at the last 《. If the text holds only one bracket pair, both
                // spans cover the same range; 《隐私政策》 is also six characters.
                int index_two = msg.lastIndexOf("《");
                ClickableSpan clickableSpan_blue_two = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        //点击事件
                        Intent xyintent = new Intent(DialogUtils.this.builder.context, WebViewActivity.class);
                        xyintent.putExtra("data", "http://portal.example/webDoctor/privacyAGRT.html");
                        xyintent.putExtra("name", "隐私政策");
                        DialogUtils.this.builder.context.startActivity(xyintent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(DialogUtils.this.builder.context.getResources().getColor(R.color.title_color));  //设置颜色
                        ds.setUnderlineText(false); //设置不显示下划线
                    }
                };
                builder.setSpan(clickableSpan_blue_two, index_two, index_two+6, 0);

                //设置是否有点击事件
                tv_boot.setMovementMethod(LinkMovementMethod.getInstance());
                // Without LinkMovementMethod, ClickableSpan.onClick would never fire on tap.
                tv_boot.setText(builder, TextView.BufferType.SPANNABLE);

                // Declining reports a cancel with an empty string, then closes the dialog.
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (DialogUtils.this.builder.onchickListener != null) {
                            DialogUtils.this.builder.onchickListener.OncancelLinstener("");
                        }
                        customDialog.dismiss();
                        customDialog = null;
                    }
                });

                // Agreeing reports a sure with an empty string, then closes the dialog.
                tv_agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (DialogUtils.this.builder.onchickListener != null) {
                            DialogUtils.this.builder.onchickListener.OnsureLinstener("");
                        }
                        customDialog.dismiss();
                        customDialog = null;
                    }
                });
                break;
        }
    }



    /**
     * Uses cancel() rather than dismiss(). A dialog that exists but is not showing stays in the
     * field. If cancel throws, the field is still cleared so the next show starts fresh.
     */
    public static synchronized void closeDialog() {
        try {
            if (customDialog != null && customDialog.isShowing()) {
                customDialog.cancel();
                customDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            customDialog = null;
        }
    }

    /**
     * Holds the options that show() reads directly from its fields. build() does no validation, so
     * a missing type or listener only shows up when show() runs.
     */
    public static class Builder {

        private boolean isDismiss = true;

        /**
         * Must be changed with setdialogEnum, because UNKNOWN makes show() throw.
         */
        protected DialogEnum dialogEnum = DialogEnum.UNKNOWN;
        protected String title;
        protected String message;
        protected String hint;
        protected String positive;
        protected String negative;
        protected String IdCrad;
        protected String userName;
        protected Context context;
        protected String context_text;
        protected String ensure_text;
        /**
         * Passed to setCanceledOnTouchOutside; the constructor sets it to true.
         */
        private boolean Canceled;
        protected List<String> listString;
        protected OnChickListener onchickListener = null;
        protected OnShareChickListener onShareChickListener = null;
        protected ListItemListener listItemListener = null;
        protected SpannableString SpannableString;
        protected onGroupClickListener onGroupClickListener;


        public onGroupClickListener getOnGroupClickListener() {
            return onGroupClickListener;
        }

        public Builder setOnGroupClickListener(onGroupClickListener onGroupClickListener) {
            this.onGroupClickListener = onGroupClickListener;
            return this;
        }

        /**
         * Receives the tapped entry and its position in the list given to setListString.
         */
        public interface ListItemListener {
            void OnItemString(String s,int index);
        }

        /**
         * OnsureLinstener gets the typed text for INPUT and an empty string for the other types;
         * OncancelLinstener always gets an empty string.
         */
        public interface OnChickListener {
            void OnsureLinstener(String string);

            void OncancelLinstener(String string);
        }

        public interface onGroupClickListener{
             void onGroupLinstener();
        }

        public interface OnShareChickListener {
            void OnShareListener(int i);

        }

        /**
         * A null context is accepted here, and show() then silently does nothing.
         */
        public Builder(Context context) {
            this.context = context;
            this.Canceled = true;
        }

        public Builder setdialogEnum(DialogEnum de) {
            this.dialogEnum = de;
            return this;
        }

        public Builder setcontextText(String string) {
            this.context_text = string;
            return this;
        }

        public Builder setcontextTexts(SpannableString string) {
            this.SpannableString = string;
            return this;
        }

        public Builder setEnsureText(String string) {
            this.ensure_text = string;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String string) {
            this.title = string;
            return this;
        }

        public Builder setName(String string) {
            this.userName = string;
            return this;
        }

        public Builder setIdCrad(String string) {
            this.IdCrad = string;
            return this;
        }

        public Builder setHint(String string) {
            this.hint = string;
            return this;
        }

        public Builder StringNegative(String string) {
            this.negative = string;
            return this;
        }

        public Builder StringPositive(String string) {
            this.positive = string;
            return this;
        }

        /**
         * False keeps the dialog open when the user touches outside it.
         */
        public Builder dialogCanceled(boolean Canceled) {
            this.Canceled = Canceled;
            return this;
        }

        /**
         * The list is kept by reference, so changes made by the caller afterward reach the item
         * lookup in the click handler.
         */
        public Builder setListString(List<String> list) {
            this.listString = list;
            return this;
        }

        public DialogUtils build() {
            return new DialogUtils(this);
        }

        public Builder setOnListItemListener(ListItemListener listItemListener) {
            this.listItemListener = listItemListener;
            return this;
        }

        public Builder setOnChickListener(OnChickListener onChickListener) {
            this.onchickListener = onChickListener;
            return this;
        }

        public Builder setOnShareChickListener(OnShareChickListener onChickListener) {
            this.onShareChickListener = onChickListener;
            return this;
        }

        public boolean isDismiss() {
            return isDismiss;
        }

        public Builder setDismiss(boolean dismiss) {
            isDismiss = dismiss;
            return this;
        }
    }

}
