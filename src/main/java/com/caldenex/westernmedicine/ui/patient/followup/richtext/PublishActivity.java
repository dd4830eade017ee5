/*
 * Lets the user write or edit a titled rich-text template and send it to the user data source.
 * Setup reads the intent extras and configures the RichEditor. When a "data" id is present, it
 * also loads that template into the title field and the editor. Listeners on the title and the
 * editor keep the publish button enabled only while both hold text, and a decoration listener
 * swaps toolbar icons to match the reported styles. Adding an image runs through a permission
 * request, the image picker with request code 104, onActivityResult and an upload, and the
 * returned URL is then inserted into the editor. Publishing fills the shared item field and calls
 * either the edit or the add request, and on success the screen finishes with
 * CommonConfig.Refresh.
 */
package com.caldenex.westernmedicine.ui.patient.followup.richtext;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindTemplateListResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.utils.KeyBoardUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.PicassoImageLoader;
import com.caldenex.westernmedicine.utils.RichUtils;
import com.caldenex.westernmedicine.utils.UpDataFileUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.RichEditor;

import java.util.ArrayList;
import java.util.List;

public class PublishActivity extends BaseActivity {
    @BindView(R.id.txt_finish)
    TextView txtFinish;
    @BindView(R.id.txt_publish)
    TextView txtPublish;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.leoBar)
    LinearLayout leoBar;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.dotted_line)
    View dottedLine;
    @BindView(R.id.rich_Editor)
    RichEditor richEditor;
    @BindView(R.id.button_bold)
    ImageView buttonBold;
    @BindView(R.id.button_underline)
    ImageView buttonUnderline;
    @BindView(R.id.button_list_ul)
    ImageView buttonListUl;
    @BindView(R.id.button_list_ol)
    ImageView buttonListOl;
    @BindView(R.id.button_rich_undo)
    ImageView buttonRichUndo;
    @BindView(R.id.button_rich_do)
    ImageView buttonRichDo;
    @BindView(R.id.button_image)
    ImageView buttonImage;

    /**
     * Mode from the "type" extra. When it equals CommonConfig.UPDATA, publish calls editTemplate;
     * any other value, including null, calls addTemplate.
     */
    private String type;
    /**
     * Value of the "name" extra, copied into the template's biz type on publish only when it is
     * not null.
     */
    private String BizType;
    /**
     * Current picker selection. It is handed back to the picker on each open, and after a pick its
     * first entry's path is replaced by the uploaded URL.
     */
    private ArrayList<ImageItem> selectImages = new ArrayList<>();
    private String currentUrl = "";
    /**
     * Template being edited or built. findTemplateDetails sets it when loading; otherwise it is
     * created on the first publish, so an edit keeps any loaded fields that publish does not
     * overwrite.
     */
    private FindTemplateListResult item;
    /**
     * Template id from the "data" extra. When it is null nothing is loaded and the screen starts
     * empty.
     */
    private String itemId;
    RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        itemId = getIntent().getStringExtra("data");
        BizType = getIntent().getStringExtra("name");
        rxPermissions = new RxPermissions(this);
        initEditor();
        if (itemId != null) {
            findTemplateDetails();
        }
    }

    private void initEditor() {
        //设置初始化的文字大小 富文本字体大小,单位sp
        richEditor.setEditorFontSize(18);
        //设置初始化的文字颜色 字体颜色代码
        richEditor.setEditorFontColor(getResources().getColor(R.color.text_black));
        //设置初始化的背景 内容区域背景设置
        richEditor.setEditorBackgroundColor(Color.WHITE);
//        内容区域的间距
        richEditor.setPadding(10, 10, 10, 10);
//             设置初始化输入框内提示语
        richEditor.setPlaceholder("请开始你的创作！~");
//        监听输入框内容的变化
        richEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                Log.e("富文本文字变动", text);
                // Publish stays disabled unless the trimmed title is non-empty and the editor HTML
                // renders to non-blank text. For example, HTML holding only "<br>" becomes empty
                // after Html.fromHtml and trim, so it is rejected.
                if (TextUtils.isEmpty(editName.getText().toString().trim())) {
                    txtPublish.setSelected(false);
                    txtPublish.setEnabled(false);
                } else if (TextUtils.isEmpty(text)) {
                    txtPublish.setSelected(false);
                    txtPublish.setEnabled(false);
                } else if (TextUtils.isEmpty(Html.fromHtml(text).toString().trim())) {
                    txtPublish.setSelected(false);
                    txtPublish.setEnabled(false);
                } else {
                    txtPublish.setSelected(true);
                    txtPublish.setEnabled(true);
                }
            }
        });

        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Applies the same rule when the title changes, reading the editor HTML fresh.
                // Here the title is tested untrimmed, unlike in the editor listener.
                String text = richEditor.getHtml();
                if (TextUtils.isEmpty(text)) {
                    txtPublish.setSelected(false);
                    txtPublish.setEnabled(false);
                } else if (TextUtils.isEmpty(Html.fromHtml(text).toString().trim())) {
                    txtPublish.setSelected(false);
                    txtPublish.setEnabled(false);
                } else {
                    txtPublish.setSelected(true);
                    txtPublish.setEnabled(true);
                    if (TextUtils.isEmpty(editable.toString())) {
                        txtPublish.setSelected(false);
                        txtPublish.setEnabled(false);
                    } else {
                        txtPublish.setSelected(true);
                        txtPublish.setEnabled(true);
                    }
                }
            }
        });
        //监听输入框的样式变化
        richEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                // Enum names are collected so each toolbar state can be tested by string.
                ArrayList<String> styles = new ArrayList<String>();
                for (int i = 0; i < types.size(); i++) {
                    styles.add(types.get(i).name());
                }

                // The underscore-suffixed resource is shown while the style is reported, and the
                // plain resource otherwise.
                if (styles.contains("BOLD")) {
                    buttonBold.setImageResource(R.mipmap.bold_);//加粗

                } else {
                    buttonBold.setImageResource(R.mipmap.bold);//加粗

                }
                if (styles.contains("UNDERLINE")) {
                    buttonUnderline.setImageResource(R.mipmap.underline_);//下划线
                } else {
                    buttonUnderline.setImageResource(R.mipmap.underline);//下划线
                }
                // The list checks run in order. If both list types were reported, the unordered
                // branch runs last and leaves the unordered icon active and the ordered one plain;
                // if neither is reported, both end plain.
                if (styles.contains("ORDEREDLIST")) {
                    buttonListUl.setImageResource(R.mipmap.list_ul);//无序列表
                    buttonListOl.setImageResource(R.mipmap.list_ol_);//有序列表
                } else {
                    buttonListOl.setImageResource(R.mipmap.list_ol);//有序列表
                }
                if (styles.contains("UNORDEREDLIST")) {
                    buttonListOl.setImageResource(R.mipmap.list_ol);//有序列表
                    buttonListUl.setImageResource(R.mipmap.list_ul_);//无序列表
                } else {
                    buttonListUl.setImageResource(R.mipmap.list_ul);//无序列表
                }
            }
        });
    }

    //重新编辑获取输入框的焦点,显示键盘
    private void againEdit() {
        // Focuses the editor and opens the keyboard through the title field, so the formatting
        // command that follows in onClick applies to the editor.
        richEditor.focusEditor();
        KeyBoardUtils.openKeybord(editName, this);
    }


    @OnClick({R.id.button_rich_undo, R.id.button_image, R.id.button_rich_do, R.id.txt_finish, R.id.txt_publish, R.id.button_bold, R.id.button_underline, R.id.button_list_ol, R.id.button_list_ul})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_finish:
                finish();
                break;
            case R.id.txt_publish:
                // Reuses the template loaded for editing so its other fields travel with the
                // update; a fresh object is made only when nothing was loaded.
                if (item == null) {
                    item = new FindTemplateListResult();
                }
                item.setTitle(editName.getText().toString());
                item.setContent(richEditor.getHtml());
                item.setType(CommonConfig.IMAGETEXT);
                if (BizType != null) {
                    item.setBizType(BizType);
                }
                item.setBelongToName(UserUtil.get(mActivity).getName());
                // Only the add path sets the current user id as owner; the update path keeps
                // whatever owner item already had.
                if (CommonConfig.UPDATA.equals(type)) {
                    editTemplate();

                } else {
                    item.setBelongTo(UserUtil.getUserId(mActivity));
                    addTemplate();

                }
                break;
            //粗体字
            case R.id.button_bold:
                againEdit();
                richEditor.setBold();
                break;
            //下划线
            case R.id.button_underline:
                againEdit();
                richEditor.setUnderline();
                break;
            //无序列表
            case R.id.button_list_ul:
                againEdit();
                richEditor.setBullets();
                break;
            //有序列表
            case R.id.button_list_ol:
                againEdit();
                richEditor.setNumbers();
                break;

            // Undo and redo skip againEdit, so they act without moving focus or opening the
            // keyboard.
            case R.id.button_rich_undo:
                richEditor.undo();
                break;

            case R.id.button_rich_do:
                richEditor.redo();
                break;

            case R.id.button_image:
//                插入图片
                if (!TextUtils.isEmpty(richEditor.getHtml())) {
                    ArrayList<String> images = RichUtils.returnImageUrlsFromHtml(richEditor.getHtml());
                    if (images != null && images.size() >= 9) {
                        Toast.makeText(this, "最多添加9张照片~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The subscription receives true only when both storage permissions are granted,
                // and the explicit checks below repeat that test before the picker opens.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) { // Always true pre-M
                                if (ActivityCompat.checkSelfPermission(PublishActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                        &&
                                        ActivityCompat.checkSelfPermission(PublishActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {// Always true pre-M
                                    // Request code 104 is the one that onActivityResult handles.
                                    selectImage(104, selectImages);
                                    KeyBoardUtils.closeKeybord(editName, this);

                                }
                            } else {
                                Toast.makeText(this, "相册需要此权限~", Toast.LENGTH_SHORT).show();

                            }
                        });
                break;

        }
    }

    /**
     * 调用选择照片
     *
     * @param requestCode 请求码
     */
    public void selectImage(int requestCode, ArrayList<ImageItem> mImageItems) {
        // The picker instance is shared, so its settings are set on every call: no cropping,
        // single selection and a camera entry. Single selection is why only the first returned
        // item is used later.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(true);

        Intent intent = new Intent(mActivity, ImageGridActivity.class);
        intent.putExtra("IMAGES", mImageItems);
        startActivityForResult(intent, requestCode);
    }


    //选择完照片后返回数据，然后上传照片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 combined with request code 104 is handled; every other result is
        // ignored.
        if (resultCode == 1004) {
            switch (requestCode) {
                //选择图片
                case 104:
                    // The previous selection is replaced rather than appended to, and only the
                    // first picked image is uploaded.
                    selectImages.clear();
                    ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    selectImages.addAll(items);
                    againEdit();
                    upImageUrl(selectImages.get(0).path);
                    break;
            }
        }
    }


    //上传照片
    private void upImageUrl(String imagePath) {
        // The loading dialog is cancelled in both the success and the error callback.
        LoadingUtils.show(mActivity);
        UpDataFileUtils.upLoadFile(getDataLayer(), imagePath, new UpDataFileUtils.OnUpListener() {
            @Override
            public void onSuccess(String downLoadUrl) {
                // The local path is overwritten with the returned URL, so the inserted image
                // points at the uploaded copy.
                selectImages.get(0).path = downLoadUrl;
                richEditor.insertImage(selectImages.get(0).path, "dachshund");

                KeyBoardUtils.openKeybord(editName, PublishActivity.this);

                // Scrolling runs 200 ms after the insert. The null check covers richEditor having
                // been cleared by unbind in the meantime.
                richEditor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (richEditor!=null){
                            richEditor.scrollToBottom();
                        }

                    }
                }, 200L);
                LoadingUtils.cancel();
            }

            @Override
            public void onError(Throwable error) {
                LoadingUtils.cancel();
            }
        });


    }


    /**
     * 添加模板
     */
    private void addTemplate() {
        // On success the caller receives CommonConfig.Refresh as the result code and the screen
        // closes. On either error the screen stays open with its content intact.
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().addTemplate(item), new onNetworkObjListener() {

            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                setResult(CommonConfig.Refresh);
                finish();
            }

            @Override
            public void onError(Throwable error) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }


    /**
     * 编辑模板
     */
    private void editTemplate() {
        // Same flow as addTemplate, but sends the item to editTemplate.
        LoadingUtils.show(mActivity);

        getData(getDataLayer().getUserDataSource().editTemplate(item), new onNetworkObjListener() {

            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                setResult(CommonConfig.Refresh);
                finish();
            }

            @Override
            public void onError(Throwable error) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });

    }

    /**
     * 模板详情
     */
    private void findTemplateDetails() {
        LoadingUtils.show(mActivity);
        // Runs only when an id was passed. A successful response replaces item, so a later publish
        // edits the loaded object.
        getData(getDataLayer().getUserDataSource().findTemplateDetails(itemId), new onNetworkObjListener() {

            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                item = (FindTemplateListResult) result.getData();
                // Title and content are applied only when present; a missing one leaves that field
                // as initialized.
                if (item != null) {
                    String title = item.getTitle(); //标题
                    String content = item.getContent(); //模板内容
                    if (title != null) {
                        editName.setText(title);
                    }
                    if (content != null) {
                        richEditor.setHtml(content);
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                // A failed load closes the screen, since there is no template to edit.
                LoadingUtils.cancel();
                Toast.makeText(PublishActivity.this, "模板加载失败~", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
                Toast.makeText(PublishActivity.this, "模板加载失败~", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }

}
