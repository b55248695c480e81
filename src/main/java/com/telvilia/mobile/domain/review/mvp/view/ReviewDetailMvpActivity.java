/*
 * Hosts the review detail fragment under a back-title bar. The back key is not handed to the
 * default handling: it is sent as a BACK_PRESSED event to the fragment in the container when that
 * fragment implements TitleBarFragment.Callback.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewCommonMvpActivity;

public final class ReviewDetailMvpActivity extends ReviewCommonMvpActivity {
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // When the fragment does not implement the callback, the back press is consumed with no
        // action.
        if (fragment instanceof TitleBarFragment.Callback) {
            ((TitleBarFragment.Callback)fragment).onFragmentEvent(MultiFragmentEvent.BACK_PRESSED, null);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragmentWithBackTitle(ReviewDetailMvpFragment.newInstance(), getString(R.string.review_detail_title_new));
    }
}
