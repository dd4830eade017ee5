/*
 * Hosts three consultation tabs that share one FrameLayout and starts on the graphic tab. Tapping
 * a header calls switchContent for that tab and leaves only that header's indicator view visible.
 * switchContent looks each fragment up by its tag, creates and adds it on first use, then shows it
 * and hands the rest to hideOthers in one transaction. mCurrentFragment lets repeat taps on the
 * open tab return early, and FragmentTab maps each tab to its tag and class.
 */
package com.caldenex.westernmedicine.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class ConsultationServiceActivity extends BaseActivity {
    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.tv_graphic_consultation_head)
    TextView tvGraphicConsultationHead;
    @BindView(R.id.tv_phone_advisory_head)
    TextView tvPhoneAdvisoryHead;
    @BindView(R.id.tv_video_consultation_head)
    TextView tvVideoConsultationHead;
    @BindView(R.id.iv_graphic_consultation_head)
    View ivGraphicConsultationHead;
    @BindView(R.id.iv_phone_advisory_head)
    View ivPhoneAdvisoryHead;
    @BindView(R.id.iv_video_consultation_head)
    View ivVideoConsultationHead;
    @BindView(R.id.service_frameLayout)
    FrameLayout serviceFrameLayout;
    /**
     * Holds the fragment shown by the last committed switch, and switchContent compares against it
     * to skip redundant work.
     */
    private Fragment mCurrentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.consultation_service_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        //默认的页面
        switchContent(FragmentTab.GraphicConsultationFragment);
    }
    private void switchContent(FragmentTab tab) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        //通过标签找出要操作的Fragment
        Fragment fragment = fragmentManager.findFragmentByTag(tab.getTag());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment == null) {
            try {
                // The fragment is built reflectively through its no-argument constructor, and a
                // failure is only printed.
                fragment = (Fragment) tab.getCls().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            transaction.add(R.id.service_frameLayout, fragment, tab.getTag());
        } else {
            // An already shown tab returns before commit, so the transaction that was begun is
            // simply abandoned.
            if (mCurrentFragment == fragment) {
                return;
            }
        }
        transaction.show(fragment);
        // Showing and hiding are queued on the same transaction so that the single commit applies
        // them together.
        hideOthers(transaction, fragment, R.id.service_frameLayout);
        transaction.commit();
        // Recorded after commit so the next call can tell whether the requested tab is already on
        // screen.
        mCurrentFragment = fragment;
    }
    @OnClick({R.id.tv_graphic_consultation_head,R.id.tv_phone_advisory_head, R.id.tv_video_consultation_head})
    public void onViewClicked(View view) {
        // Each case switches the fragment and then makes its own indicator VISIBLE and the other
        // two INVISIBLE, which keeps their layout space so the headers do not shift.
        switch (view.getId()) {
            case R.id.tv_graphic_consultation_head:
                switchContent(FragmentTab.GraphicConsultationFragment);
                ivGraphicConsultationHead.setVisibility(View.VISIBLE);
                ivPhoneAdvisoryHead.setVisibility(View.INVISIBLE);
                ivVideoConsultationHead.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_phone_advisory_head:
                switchContent(FragmentTab.PhoneAdvisoryFragment);
                ivGraphicConsultationHead.setVisibility(View.INVISIBLE);
                ivPhoneAdvisoryHead.setVisibility(View.VISIBLE);
                ivVideoConsultationHead.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_video_consultation_head:
                switchContent(FragmentTab.VideoConsultationFragment);
                ivGraphicConsultationHead.setVisibility(View.INVISIBLE);
                ivPhoneAdvisoryHead.setVisibility(View.INVISIBLE);
                ivVideoConsultationHead.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Each tag is the fragment class's simple name, e.g. "PhoneAdvisoryFragment". The raw Class
     * makes newInstance return Object, hence the cast in switchContent.
     */
    private enum FragmentTab {
        GraphicConsultationFragment(GraphicConsultationFragment.class.getSimpleName(), GraphicConsultationFragment.class),
       PhoneAdvisoryFragment(PhoneAdvisoryFragment.class.getSimpleName(), PhoneAdvisoryFragment.class),
        VideoConsultationFragment(VideoConsultationFragment.class.getSimpleName(), VideoConsultationFragment.class);
        private String tag;
        private Class cls;
        FragmentTab(String tag, Class cls) {
            this.tag = tag;
            this.cls = cls;
        }
        public String getTag() {
            return tag;
        }
        public Class getCls() {
            return cls;
        }
    }
}
