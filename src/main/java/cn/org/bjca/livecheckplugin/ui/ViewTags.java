package cn.org.bjca.livecheckplugin.ui;

/**
 * String tags that LayoutFactory sets on the views it builds so that other code can find them by
 * tag; the start and step layouts both use FACE_STEP_TIP_TAG.
 */
public class ViewTags {

    public static final String PREVIEW_TAG = "PREVIEW";//相机预览

    public static final String BACK_TAG = "BACK";//左上角取消按钮

    public static final String TOP_IMAGE_TAG = "TOP_IV";//顶部遮罩图

    public static final String BOTTOM_LAYOUT_TAG = "BOTTOM_RL";//底部进度布局

    public static final String FACE_STEP_PROCESS_TAG = "FACE_STEP_PROCESS";//步骤进度ProgressBar

    public static final String VIEW_PAGER_TAG = "VIEW_PAGER";//下方ViewPager

    public static final String FACE_START_TAG = "FACE_START";//开始提示图片

    public static final String FACE_STEP_TAG = "FACE_STEP";//下方每一步示意图

    public static final String FACE_STEP_TIP_TAG = "FACE_STEP_TIP";//下方每一步提示语
}
