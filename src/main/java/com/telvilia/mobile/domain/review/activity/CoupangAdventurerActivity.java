/*
 * Shows a white title bar with a back button and the screen's title string, then refreshes the
 * global navigation bar. After that it places a new CoupangAdventurerFragment as the content.
 */
package com.telvilia.mobile.domain.review.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.fragment.CoupangAdventurerFragment;

public class CoupangAdventurerActivity extends ReviewMaterialActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleBarFragment(TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_BACK_TITLE,
                getString(R.string.coupang_adventurer)));
        NewGnbUtils.updateGnb(this);

        final Fragment fragment = new CoupangAdventurerFragment();
        // The intent's "bundle" extra is passed on unchanged as the fragment arguments; when it is
        // missing, the fragment gets none.
        if (getIntent() != null && getIntent().getBundleExtra("bundle") != null) {
            fragment.setArguments(getIntent().getBundleExtra("bundle"));
        }
        replaceContentFragment(fragment);
    }
}
