/*
 * Binds the two inquiry TextViews of a TravelInquiryBodyView and releases them on unbind.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelInquiryBodyView_ViewBinding implements Unbinder {
  private TravelInquiryBodyView target;

  @UiThread
  public TravelInquiryBodyView_ViewBinding(TravelInquiryBodyView target, View source) {
    this.target = target;

    // Both lookups are required, so the source view must contain inquiry_text1 and inquiry_text2
    // as TextViews.
    target.inquiryText1 = Utils.findRequiredViewAsType(source, R.id.inquiry_text1, "field 'inquiryText1'", TextView.class);
    target.inquiryText2 = Utils.findRequiredViewAsType(source, R.id.inquiry_text2, "field 'inquiryText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target reachable for clearing after the binder drops its reference.
    TravelInquiryBodyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inquiryText1 = null;
    target.inquiryText2 = null;
  }
}
