/*
 * Shows the review filter screen for one product. With a non-empty 'productId' extra, it loads
 * ReviewFilterFragment with that id and a DrawerFilterInteractor wrapping the inherited drawer
 * views, then logs page usage. Otherwise it finishes straight away.
 */
package com.telvilia.mobile.domain.review.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.fragment.ReviewFilterFragment;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewFilterActivity extends ReviewDrawerLayoutActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleBarFragment(TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_TITLE_ONLY, getString(R.string.review_list_title)));
        Intent intent = getIntent();
        if (intent != null && !StringUtil.isEmpty(intent.getStringExtra("productId"))) {
            Bundle args = new Bundle();
            args.putString("productId", intent.getStringExtra("productId"));
            // drawerLayout and drawerFilterView were set by ReviewDrawerLayoutActivity.onCreate,
            // which super.onCreate has already run.
            replaceContentFragment(ReviewFilterFragment.newInstance(args,
                    new ReviewFilterFragment.DrawerFilterInteractor(drawerLayout, drawerFilterView)));
            ReviewBaseLogInteractor.logPageUsage("ReviewFilterActivity");
            return;
        }

        // Reached when there is no Intent or its productId is missing or empty; the title bar is
        // already set, but the screen closes without content.
        finish();
    }
}
