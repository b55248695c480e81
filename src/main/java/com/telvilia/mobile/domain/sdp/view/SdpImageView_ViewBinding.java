/*
 * Assigns SdpImageView's pager, page indicator and thumbnail fields from the inflated layout by id
 * through Utils.findRequiredViewAsType, which fails when a view is missing or of the wrong type,
 * and nulls them again in unbind.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.DotPageIndicator;
import com.telvilia.mobile.domain.sdp.R;

public class SdpImageView_ViewBinding implements Unbinder {
  private SdpImageView target;

  public SdpImageView_ViewBinding(SdpImageView target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.dot_page_indicator, "field 'pageIndicatorView'", DotPageIndicator.class);
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.thumbnail_image_view, "field 'thumbnailImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SdpImageView target = this.target;
    // A second unbind throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageIndicatorView = null;
    target.thumbnailImageView = null;
  }
}
