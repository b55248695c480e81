/*
 * Hosts ReviewContentInputFragment under a confirm-style white title bar with the tab menu hidden.
 * It passes the launcher's current 'CONTENT' string and 'template' parcelable to the fragment as
 * arguments. Back presses go to the fragment instead of closing the screen directly.
 */
package com.telvilia.mobile.domain.review.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEventListener;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.fragment.ReviewContentInputFragment;

public class ReviewContentInputActivity extends ReviewMaterialActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = new Bundle();
        if(getIntent() != null) {
            String currentContents = getIntent().getStringExtra("CONTENT");
            args.putString("CONTENT", currentContents);
            args.putParcelable("template",
                    getIntent().getParcelableExtra("template"));
        }

        setTitleBarFragment(TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_TITLE_CONFIRM
                , getString(R.string.written_reviews)));

        NewGnbUtils.setupWhiteGnb(this);
        // tabMenu is inherited from ReviewMaterialActivity and is hidden after the white top bar
        // is set up.
        tabMenu.setVisibility(View.GONE);
        replaceContentFragment(ReviewContentInputFragment.newInstance(args));
    }

    /**
     * super.onBackPressed is never called, so default back handling does not close the screen. A
     * MultiFragmentEventListener fragment gets BACK_PRESSED through onEvent. Otherwise a
     * TitleBarFragment.Callback gets it through onTitleBarEvent. With any other fragment, back
     * does nothing.
     */
    @Override
    public void onBackPressed() {
        Fragment currentFragment = getCurrentFragment();

        if(currentFragment instanceof MultiFragmentEventListener) {
            ((MultiFragmentEventListener)currentFragment).onEvent(MultiFragmentEvent.BACK_PRESSED, null);
        } else if(currentFragment instanceof TitleBarFragment.Callback) {
            ((TitleBarFragment.Callback)currentFragment).onTitleBarEvent(MultiFragmentEvent.BACK_PRESSED, null);
        }
    }
}
