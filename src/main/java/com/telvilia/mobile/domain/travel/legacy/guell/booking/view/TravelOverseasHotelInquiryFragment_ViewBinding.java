/*
 * Binds the inquiry fragment's fields and buttons to views in its layout, and tears them down
 * again. The constructor runs the base binding first, then looks up the input field and notice
 * container, failing if a required view is absent. It then attaches debounced click listeners that
 * call the fragment's cancel and enroll handlers. unbind may run only once: it clears the target,
 * the fragment fields and the button listeners before delegating to the base unbind.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelOverseasHotelInquiryFragment_ViewBinding extends TravelMvpBasedBookingFragment_ViewBinding {
  private TravelOverseasHotelInquiryFragment target;

  /**
   * Button views are kept so unbind can remove their listeners.
   */
  private View viewButtonCancel;

  private View viewButtonEnroll;

  @UiThread
  public TravelOverseasHotelInquiryFragment_ViewBinding(final TravelOverseasHotelInquiryFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.inquiryContent = Utils.findRequiredViewAsType(source, R.id.inquiry_content, "field 'inquiryContent'", EditText.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'noticeLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onClickButtonCancel'");
    viewButtonCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButtonCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_enroll, "method 'onClickButtonEnroll'");
    viewButtonEnroll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButtonEnroll();
      }
    });
  }

  @Override
  public void unbind() {
    TravelOverseasHotelInquiryFragment target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inquiryContent = null;
    target.noticeLayout = null;

    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    viewButtonEnroll.setOnClickListener(null);
    viewButtonEnroll = null;

    super.unbind();
  }
}
