/*
 * Shows the smart-attach image fragment under a back-title bar with the tab menu hidden, passing
 * the template list and the remaining image count from the intent.
 */
package com.telvilia.mobile.domain.review.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.fragment.ReviewSmartAttachImageFragment;

public class ReviewSmartAttachImageActivity extends ReviewMaterialActivity {
    /**
     * The activity never closes itself on back. The press goes to the content fragment as
     * BACK_PRESSED only when that fragment implements TitleBarFragment.Callback, and otherwise
     * nothing happens.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof TitleBarFragment.Callback) {
            ((TitleBarFragment.Callback) fragment).onTitleBarEvent(MultiFragmentEvent.BACK_PRESSED, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarFragment(TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_BACK_TITLE, getString(R.string.smart_attach)));
        NewGnbUtils.applyLightStatusBar(this);
        // super.onCreate bound tabMenu and setupTabMenu made it visible; this screen hides it
        // again.
        tabMenu.setVisibility(View.GONE);

        Bundle arguments = new Bundle();
        if (getIntent() != null) {
            arguments.putParcelableArrayList("template", getIntent().getParcelableArrayListExtra("template"));
            // restImageCount defaults to 10 when the intent does not carry it.
            arguments.putInt("restImageCount", getIntent().getIntExtra("restImageCount", 10));
        }
        replaceContentFragment(ReviewSmartAttachImageFragment.newInstance(arguments));
    }
}
