/*
 * Exercises the rich-text article editor, which has a title field, a WebView editor page, style
 * buttons and an image button, and publishes the article as HTML. pageReports plays the page side
 * by calling the editor's JavaScript interface directly, and commands sent to the page are read
 * back as the last evaluated script. The fields hold the screen under test and its two most-used
 * views, so open must run before any helper that reads them. Image picking goes through the image
 * library's grid screen and the system content picker, and their results are handed back by hand.
 */
package com.caldenex.westernmedicine.ui.patient.followup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.ui.patient.followup.richtext.PublishActivity;
import com.caldenex.westernmedicine.widget.RichEditor;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The article editor, its image picking and publishing. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest extends ScreenTest {
    private PublishActivity activity;
    private RichEditor editor;
    private TextView publish;

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        editor = activity.findViewById(R.id.rich_Editor);
        publish = activity.findViewById(R.id.txt_publish);
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class);
    }

    /** Plays the editor page: it reports its content and the styles at the cursor to the editor's interface. */
    private void pageReports(String html, String styles) {
        ((RichEditor.Bridge) shadowOf(editor).getJavascriptInterface("RichEditorBridge")).onChange(html, styles);
        // Idling the main looper runs any work the callback queued on the UI thread before the
        // test checks the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pageReports(String html) {
        // An empty style string means no style is active at the cursor.
        pageReports(html, "");
    }

    private int icon(int id) {
        // Gives the resource id the button's current drawable was created from, which separates
        // the active icon from the plain one.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void title(String text) {
        ((EditText) activity.findViewById(R.id.edit_name)).setText(text);
    }

    @Test
    public void pickedImageIsUploadedAndInsertedAndTheArticlePostedAsHtml() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(intent().putExtra("name", "慢病"));
        ShadowWebView page = shadowOf(editor);
        assertEquals("file:///android_asset/editor.html", page.getLastLoadedUrl());
        // Robolectric loads no real page, so the load-finished callback is fired by hand, as a
        // WebView would fire it after reading the asset.
        page.getWebViewClient().onPageFinished(editor, page.getLastLoadedUrl());
        title("术后饮食");
        pageReports("<p>少食多餐</p>");

        click(activity.findViewById(R.id.button_image));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, picker.intent).setup().get();
        // The grid screen at once asks the system for content, and the temporary file is fed back
        // as the picked item.
        Intent system = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(grid).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The grid returns code 1004 together with the picked image, and that code is passed on
        // unchanged to the editor.
        assertEquals(1004, shadowOf(grid).getResultCode());

        answerNext("{\"url\":\"https://img.example/a.jpg\"}");
        shadowOf(activity).receiveResult(picker.intent, 1004, shadowOf(grid).getResultIntent());
        RecordedRequest upload = nextRequest("/webDoctor/fileUpload/upload");
        // Three bytes are written, and the upload body must be larger than that because the
        // request wraps them.
        assertTrue(upload.getBody().size() > 3);
        // The upload finishes asynchronously, so the test waits until a script naming the uploaded
        // host reaches the page.
        ServerStandIn.waitFor(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains("img.example"));
        // The URL is written as a JSON string, which is why its slashes are escaped; the second
        // argument is the alt text.
        assertEquals("RE.insertImage(\"https:\\/\\/img.example\\/a.jpg\",\"dachshund\")", page.getLastEvaluatedJavascript());

        pageReports("<p>少食多餐</p><img src=\"https://img.example/a.jpg\" alt=\"dachshund\"><br>");
        answerNext("null");
        click(publish);
        ServerStandIn.waitFor(activity::isFinishing);
        RecordedRequest request = nextRequest("/webDoctor/followUpByDoctors/addTemplate");
        // Gson escapes <, > and = as unicode sequences by default, so the HTML content is asserted
        // in that escaped form.
        assertEquals("{\"title\":\"术后饮食\",\"content\":\"\\u003cp\\u003e少食多餐\\u003c/p\\u003e\\u003cimg src\\u003d\\\"https://img.example/a.jpg\\\" "
                        + "alt\\u003d\\\"dachshund\\\"\\u003e\\u003cbr\\u003e\",\"type\":\"image-text\",\"bizType\":\"慢病\",\"belongTo\":\"d1\",\"belongToName\":\"王医生\"}",
                request.getBody().readUtf8());
        // After a successful publish, the editor closes with result code 99.
        assertEquals(99, shadowOf(activity).getResultCode());
    }

    @Test
    public void publishStaysOffUntilTitleAndBodyHoldText() {
        open(intent());
        assertFalse(publish.isEnabled());
        title("术后饮食");
        // A title alone, or a body holding only a line break, leaves publish off; a title plus
        // text in the body turns it on.
        assertFalse(publish.isEnabled());
        pageReports("<br>");
        assertFalse(publish.isEnabled());
        pageReports("<p>少食多餐</p>");
        assertTrue(publish.isEnabled());
        // A title of only spaces turns publish off again, even though the body still holds text.
        title("  ");
        pageReports("<p>少食多餐。</p>");
        assertFalse(publish.isEnabled());
    }

    @Test
    public void styleButtonsRunTheirCommandAndShowTheStylesAtTheCursor() {
        open(intent());
        ShadowWebView page = shadowOf(editor);
        page.getWebViewClient().onPageFinished(editor, page.getLastLoadedUrl());
        click(activity.findViewById(R.id.button_bold));
        // Each style button sends RE.cmd with its command name to the page.
        assertEquals("RE.cmd(\"bold\")", page.getLastEvaluatedJavascript());
        click(activity.findViewById(R.id.button_list_ol));
        assertEquals("RE.cmd(\"insertOrderedList\")", page.getLastEvaluatedJavascript());
        // Styles come as a comma-separated list; each listed style switches its button to the
        // underscored icon, and unlisted ones such as underline keep the plain icon.
        pageReports("<ol><li><b>少</b></li></ol>", "BOLD,ORDEREDLIST");
        assertEquals(R.mipmap.bold_, icon(R.id.button_bold));
        assertEquals(R.mipmap.list_ol_, icon(R.id.button_list_ol));
        assertEquals(R.mipmap.underline, icon(R.id.button_underline));
        // An empty style report returns the bold and list buttons to their plain icons.
        pageReports("<ol><li><b>少</b></li></ol><p>食</p>", "");
        assertEquals(R.mipmap.bold, icon(R.id.button_bold));
        assertEquals(R.mipmap.list_ol, icon(R.id.button_list_ol));
    }

    @Test
    public void tenthImageIsRefused() {
        open(intent());
        // Nine null characters, each replaced by an img tag, give a body with nine images, which
        // is the limit.
        pageReports(new String(new char[9]).replace("\0", "<img src=\"https://img.example/x.jpg\">"));
        click(activity.findViewById(R.id.button_image));
        assertEquals("最多添加9张照片~", ShadowToast.getTextOfLatestToast());
        // With nine images already present, the button shows a toast and starts no picker.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void savedArticleIsLoadedAndSavedThroughEdit() throws Exception {
        // The detail reply is queued before opening because the editor asks for the article id
        // from the data extra while it starts. Publish turning on shows that the title and the
        // body have been filled.
        answerNext("{\"id\":\"t2\",\"title\":\"饮食须知\",\"content\":\"<p>清淡</p>\",\"type\":\"image-text\",\"belongTo\":\"d1\"}");
        open(intent().putExtra("data", "t2").putExtra("type", "updata"));
        ServerStandIn.waitFor(publish::isEnabled);
        assertEquals("/webDoctor/followUpByDoctors/findTemplateDetails?id=t2", ServerStandIn.take(server).getPath());
        assertEquals("饮食须知", ((EditText) activity.findViewById(R.id.edit_name)).getText().toString());
        assertEquals("<p>清淡</p>", editor.getHtml());

        answerNext("null");
        click(publish);
        // In edit mode, publish posts to editTemplate and keeps the loaded id.
        RecordedRequest request = nextRequest("/webDoctor/followUpByDoctors/editTemplate");
        assertTrue(request.getBody().readUtf8().startsWith("{\"id\":\"t2\",\"title\":\"饮食须知\""));
    }
}
