// Stand-in for the chat UI kit's input bar: a primary menu (text box + send button) and a row of extend-menu items.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EaseChatInputMenu extends LinearLayout {
    private final EaseChatPrimaryMenu primaryMenu;
    private final LinearLayout extendMenu;

    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        primaryMenu = new EaseChatPrimaryMenu(context);
        extendMenu = new LinearLayout(context);
        addView(primaryMenu);
        addView(extendMenu);
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        primaryMenu.listener = listener;
    }

    public void registerExtendMenuItem(String name, final int itemId, final EaseChatExtendMenuItemClickListener listener) {
        Button item = new Button(getContext());
        item.setText(name);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(itemId, v);
            }
        });
        extendMenu.addView(item);
    }

    /** The text box and its send button; sending empties the box, and an empty box sends nothing. */
    public static class EaseChatPrimaryMenu extends LinearLayout {
        private final EditText editText;
        private ChatInputMenuListener listener;

        EaseChatPrimaryMenu(Context context) {
            super(context);
            editText = new EditText(context);
            Button send = new Button(context);
            send.setText("发送");
            send.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = editText.getText().toString();
                    if (!content.isEmpty() && listener != null) {
                        editText.setText("");
                        listener.onSendMessage(content);
                    }
                }
            });
            addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(send);
        }

        public EditText getEditText() {
            return editText;
        }
    }
}
