/*
 * Hosts the travel promotion list: after base setup it adds a white back-title bar, sets up the
 * global navigation bar and adds the promotion list fragment as its content.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.view;

import android.os.Bundle;

import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.travel.R;

public final class TravelPromotionListActivity extends TravelMvpBasedListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent(savedInstanceState);
    }

    private void setupContent(final Bundle savedInstanceState) {
        // Without an intent the activity closes at once and adds no fragments.
        if (getIntent() == null) {
            finish();
            return;
        }

        addTitleBar(savedInstanceState, TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_BACK_TITLE,
                getString(R.string.travel_promotion_list_title)));
        NewGnbUtils.setupGnb(this);
        addContentFragment(savedInstanceState, TravelPromotionListFragment.newInstance());
    }
}
