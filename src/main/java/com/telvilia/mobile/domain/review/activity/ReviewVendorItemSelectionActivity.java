/*
 * Shows the vendor item selection fragment for writing a review, copying the writable product
 * list, the product id and the page from the intent into its arguments.
 */
package com.telvilia.mobile.domain.review.activity;

import android.os.Bundle;

import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.fragment.ReviewVendorItemSelectionFragment;

public class ReviewVendorItemSelectionActivity extends ReviewMaterialActivity {

  @Override
  protected void onCreate(Bundle arguments) {
    super.onCreate(arguments);

    Bundle extra = new Bundle();
    // Without an intent, no title or content is set and the activity closes.
    if (getIntent() != null) {
      setTitleBarFragment(TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_BACK_TITLE, getString(R.string.review_vendor_item_selection_review_write)));
      NewGnbUtils.applyLightStatusBar(this);

      extra.putParcelableArrayList("reviewWritableProductList", getIntent().getParcelableArrayListExtra("reviewWritableProductList"));
      extra.putString("productId", getIntent().getStringExtra("productId"));
      extra.putString("page", getIntent().getStringExtra("page"));

      replaceContentFragment(ReviewVendorItemSelectionFragment.newInstance(extra));
    } else {
      finish();
    }
  }
}
