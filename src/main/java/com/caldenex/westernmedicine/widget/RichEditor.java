/*
 * Runs an editable HTML page inside a WebView and drives it through calls to the page's RE object.
 * Each public command builds a call such as RE.cmd("bold") through call(). exec() then runs it at
 * once, or queues it until onPageFinished flushes the queue. Changes flow back through Bridge,
 * which moves them onto the UI thread. There it updates html and passes the text and the cursor
 * styles to whichever listeners are set.
 */
package com.caldenex.westernmedicine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Rich-text editor: a WebView on assets/editor.html, a contenteditable page driven with
 * document.execCommand. The page reports its HTML and the styles at the cursor through {@link Bridge};
 * getHtml() is the HTML last set here or reported by the page. Commands given before the page has
 * loaded run once it has.
 */
public class RichEditor extends WebView {

    /**
     * The names must match exactly the comma-separated style names the page reports; any other
     * name is dropped.
     */
    public enum Type {BOLD, UNDERLINE, ORDEREDLIST, UNORDEREDLIST}

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    /**
     * Null until setHtml runs or the page first reports its content.
     */
    private String html;
    /**
     * Set only in onPageFinished and never cleared, so after the first load every command runs
     * straight away.
     */
    private boolean ready;
    /**
     * Queued scripts are joined with ';', so "RE.focus();RE.cmd(\"bold\");" runs them in the order
     * they were given.
     */
    private StringBuilder pending = new StringBuilder();
    private OnTextChangeListener onTextChangeListener;
    private OnDecorationStateListener onDecorationStateListener;

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "RichEditorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ready = true;
                evaluateJavascript(pending.toString(), null);
                // Emptied after the flush so a later page-finished event does not replay the same
                // commands.
                pending.setLength(0);
            }
        });
        loadUrl("file:///android_asset/editor.html");
    }

    /** What the page calls (on its own thread) when its content or the styles at the cursor change. */
    public class Bridge {
        @JavascriptInterface
        public void onChange(final String text, final String styles) {
            // JavascriptInterface methods run on a WebView background thread; posting moves the
            // field update and the listener calls onto the UI thread.
            post(new Runnable() {
                @Override
                public void run() {
                    // A report that equals the HTML already held, such as the page echoing back a
                    // value from setHtml unchanged, does not notify a second time.
                    if (!text.equals(html)) {
                        html = text;
                        if (onTextChangeListener != null) {
                            onTextChangeListener.onTextChange(text);
                        }
                    }
                    List<Type> types = new ArrayList<>();
                    // Styles "BOLD,ITALIC" give [BOLD]; an empty string splits to [""] and gives
                    // an empty list. The decoration listener is told on every report, even when
                    // nothing changed.
                    for (String style : styles.split(",")) {
                        for (Type type : Type.values()) {
                            if (type.name().equals(style)) {
                                types.add(type);
                            }
                        }
                    }
                    if (onDecorationStateListener != null) {
                        onDecorationStateListener.onStateChangeListener(styles, types);
                    }
                }
            });
        }
    }

    private void exec(String script) {
        if (ready) {
            evaluateJavascript(script, null);
        } else {
            pending.append(script).append(';');
        }
    }

    private void call(String function, Object... args) {
        // call("css", "fontSize", "14px") builds RE.css("fontSize","14px"). JSONObject.quote
        // escapes quotes and backslashes in each argument, so text reaches the page as a string
        // literal. A null argument arrives as the string "null".
        StringBuilder script = new StringBuilder("RE.").append(function).append('(');
        for (int i = 0; i < args.length; i++) {
            script.append(i > 0 ? "," : "").append(JSONObject.quote(String.valueOf(args[i])));
        }
        exec(script.append(')').toString());
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        onDecorationStateListener = listener;
    }

    public String getHtml() {
        return html;
    }

    /**
     * The listener is told right away, even before the page has loaded and applied the content.
     */
    public void setHtml(String contents) {
        html = contents;
        call("setHtml", contents);
        if (onTextChangeListener != null) {
            onTextChangeListener.onTextChange(contents);
        }
    }

    public void setEditorFontSize(int px) {
        call("css", "fontSize", px + "px");
    }

    public void setEditorFontColor(int color) {
        // Masking drops the alpha byte and %06X pads to six digits: 0xFF3366CC gives "#3366CC" and
        // 0xFF0000FF gives "#0000FF".
        call("css", "color", String.format("#%06X", color & 0xFFFFFF));
    }

    public void setEditorBackgroundColor(int color) {
        // Colours the WebView itself, not the page's CSS.
        setBackgroundColor(color);
    }

    /** Pads the text inside the page. */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Does not call super, so the view's own padding stays unchanged. CSS takes top, right,
        // bottom, left, so setPadding(8, 4, 8, 4) sends "4px 8px 4px 8px".
        call("css", "padding", top + "px " + right + "px " + bottom + "px " + left + "px");
    }

    public void setPlaceholder(String placeholder) {
        call("setPlaceholder", placeholder);
    }

    public void focusEditor() {
        // The view must hold focus before focus inside the page can take key input.
        requestFocus();
        call("focus");
    }

    public void setBold() {
        call("cmd", "bold");
    }

    public void setUnderline() {
        call("cmd", "underline");
    }

    public void setBullets() {
        call("cmd", "insertUnorderedList");
    }

    public void setNumbers() {
        call("cmd", "insertOrderedList");
    }

    public void undo() {
        call("cmd", "undo");
    }

    public void redo() {
        call("cmd", "redo");
    }

    public void insertImage(String url, String alt) {
        call("insertImage", url, alt);
    }

    public void scrollToBottom() {
        scrollTo(0, computeVerticalScrollRange());
    }
}
