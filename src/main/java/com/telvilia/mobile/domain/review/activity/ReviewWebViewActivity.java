/*
 * Shows ReviewWebViewFragment under a back-title bar and hands it the launch extras bundle as its
 * arguments.
 */
package com.telvilia.mobile.domain.review.activity;

import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.fragment.ReviewWebViewFragment;

public class ReviewWebViewActivity extends ReviewMaterialActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The same bundle supplies the bar title under "title" and then becomes the fragment's
    // arguments.
    Bundle bundle = getIntent().getExtras();

    setTitleBarFragment(TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_BACK_TITLE, bundle.getString("title")));
    NewGnbUtils.applyLightStatusBar(this);

    Fragment fragment = new ReviewWebViewFragment();
    fragment.setArguments(bundle);

    replaceContentFragment(fragment);
    // Starts the enter transition if it was postponed; otherwise the call has no effect.
    ActivityCompat.startPostponedEnterTransition(this);
  }
}
