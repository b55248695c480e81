/*
 * Hosts the review text input screen. onCreate copies the content, template, placeholder, tip and
 * disclaimer extras from the launching Intent into a Bundle and gives that Bundle to
 * ReviewContentInputFragment. The screen has a white confirm-style title bar and no tab menu. Back
 * presses go to the current fragment instead of closing the activity directly.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEventListener;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewDropVO;
import com.telvilia.mobile.domain.review.presentation.view.fragment.ReviewContentInputFragment;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.Serializable;
import java.util.List;

@AndroidEntryPoint
public class ReviewContentInputActivity extends Hilt_ReviewContentInputActivity {

    /**
     * super.onBackPressed is never called, so the screen stays open unless the fragment acts on
     * BACK_PRESSED. When a fragment implements both interfaces, the MultiFragmentEventListener
     * check wins. With any other fragment, back does nothing.
     */
    @Override
    public void onBackPressed() {

        final Fragment fragment = getCurrentFragment();
        if (fragment instanceof MultiFragmentEventListener) {
            ((MultiFragmentEventListener) fragment).receiveEvent(MultiFragmentEvent.BACK_PRESSED, null);
        } else if (fragment instanceof TitleBarFragment.Callback) {
            ((TitleBarFragment.Callback) fragment).onReceiveEvent(MultiFragmentEvent.BACK_PRESSED, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = new Bundle();
        // CONTENT and template are copied even when the extras are absent, so the fragment reads
        // null for them.
        if (getIntent() != null) {
            bundle.putString("CONTENT", getIntent().getStringExtra("CONTENT"));
            bundle.putParcelable("template", getIntent().getParcelableExtra("template"));

            List<String> placeHolder = (List<String>) getIntent().getSerializableExtra("CONTENT_PLACE_HOLDER");
            // A missing or empty list is left out of the Bundle, so the fragment finds no key
            // rather than an empty list. The tips below follow the same rule.
            if (placeHolder != null && !placeHolder.isEmpty()) {
                bundle.putSerializable("CONTENT_PLACE_HOLDER", (Serializable) placeHolder);
            }

            List<String> tip = (List<String>) getIntent().getSerializableExtra("REVIEW_TOOL_TIPS");
            if (tip != null && !tip.isEmpty()) {
                bundle.putSerializable("REVIEW_TOOL_TIPS", (Serializable) tip);
            }

            ReviewDropVO data = getIntent().getParcelableExtra("REVIEW_DISCLAIMER");
            if (data != null) {
                bundle.putParcelable("REVIEW_DISCLAIMER", data);
            }
        }

        setTitleBarFragment(TitleBarFragment.create(TitleBarStyle.WHITE_GNB_TITLE_CONFIRM, getString(R.string.written_reviews)));
        NewGnbUtils.setWhiteStatusBar(this);
        tabMenu.setVisibility(View.GONE);

        setContentFragment(ReviewContentInputFragment.newInstance(bundle));
    }
}
