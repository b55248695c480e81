/*
 * Binds the four child sections of a TravelDetailHeaderView (main image, location, review and
 * inquiry views) found by id in the source view, and clears all four on unbind. Every lookup is
 * required, so a layout lacking any of these ids, or holding a view of the wrong class under one,
 * fails while the binder is being built rather than later when the header uses the field.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelDetailHeaderView_ViewBinding implements Unbinder {
  private TravelDetailHeaderView target;

  @UiThread
  public TravelDetailHeaderView_ViewBinding(TravelDetailHeaderView target, View source) {
    this.target = target;

    target.mainImageView = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImageView'", TravelDetailMainImageView.class);
    target.locationInfoView = Utils.findRequiredViewAsType(source, R.id.location_info, "field 'locationInfoView'", TravelDetailLocationInfoView.class);
    target.reviewInfoView = Utils.findRequiredViewAsType(source, R.id.review_info, "field 'reviewInfoView'", TravelDetailReviewInfoView.class);
    target.inquiryView = Utils.findRequiredViewAsType(source, R.id.inquiry_info, "field 'inquiryView'", TravelDetailInquiryView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelDetailHeaderView target = this.target;
    // Guards against a double unbind; the field is then nulled so this binder keeps no reference
    // to the header.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImageView = null;
    target.locationInfoView = null;
    target.reviewInfoView = null;
    target.inquiryView = null;
  }
}
