/*
 * Shows a reviewer's page for the memberId extra. It starts with a default title and replaces it
 * once ReviewerPageFragment reports the loaded profile through the Callback.
 */
package com.telvilia.mobile.domain.review.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.fragment.ReviewerPageFragment;
import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewerPageActivity extends ReviewMaterialActivity implements ReviewerPageFragment.Callback {

  private void setTitleBar(String title){
    setTitleBarFragment(TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_BACK_TITLE, title));
    NewGnbUtils.applyLightStatusBar(this);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTitleBar(getString(com.telvilia.mobile.domain.review.R.string.review_reviewer_default_title));

    Bundle extra = new Bundle();
    // Only memberId is forwarded to the fragment.
    extra.putString("memberId", getIntent().getStringExtra("memberId"));

    replaceContentFragment(ReviewerPageFragment.newInstance(extra));
  }

  @Override
  public void onProfileLoaded(ReviewerProfileVO profile) {
    // An empty display name falls back to a title string from the imported commonui R. Otherwise
    // the name fills the review_reviewer_title_new format. Each call replaces the whole title bar
    // fragment.
    setTitleBar(StringUtil.isEmpty(profile.getDisplayName()) ? getString(R.string.title_mycoupang_review) : String.format(getString(com.telvilia.mobile.domain.review.R.string.review_reviewer_title_new), profile.getDisplayName()) );
  }
}
