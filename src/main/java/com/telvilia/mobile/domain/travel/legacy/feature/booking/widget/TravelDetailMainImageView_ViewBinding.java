/*
 * Binds four views of a TravelDetailMainImageView: the image layout, the pager container, the
 * indicator text and the nested overlay view. The overlay is a TravelDetailMainImageOverlayView
 * with its own binder, so this class assigns only the reference and none of the overlay's inner
 * fields. unbind nulls all four after a single-use check.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.viewpager.PagerContainer;
import com.telvilia.mobile.domain.travel.R;

public class TravelDetailMainImageView_ViewBinding implements Unbinder {
  private TravelDetailMainImageView target;

  @UiThread
  public TravelDetailMainImageView_ViewBinding(TravelDetailMainImageView target, View source) {
    this.target = target;

    target.productImageLayout = Utils.findRequiredViewAsType(source, R.id.item_image_layout, "field 'productImageLayout'", RelativeLayout.class);
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", PagerContainer.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    target.mainImageOverlayView = Utils.findRequiredViewAsType(source, R.id.main_image_overlay, "field 'mainImageOverlayView'", TravelDetailMainImageOverlayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelDetailMainImageView target = this.target;
    // Throws IllegalStateException on a repeat call, because the binder reference is cleared on
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImageLayout = null;
    target.pagerContainer = null;
    target.indicator = null;
    target.mainImageOverlayView = null;
  }
}
