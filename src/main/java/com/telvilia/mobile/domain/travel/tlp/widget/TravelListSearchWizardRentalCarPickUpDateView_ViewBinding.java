/*
 * Binds the main TextView of a TravelListSearchWizardRentalCarPickUpDateView and forwards
 * debounced clicks on its touch area layout to onClickTouchArea; unlike the drop-off binding, no
 * subText is bound.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelListSearchWizardRentalCarPickUpDateView_ViewBinding implements Unbinder {
  private TravelListSearchWizardRentalCarPickUpDateView target;

  /**
   * Only reference to the touch area layout, needed so unbind can detach the click listener.
   */
  private View touchAreaLayoutView;

  @UiThread
  public TravelListSearchWizardRentalCarPickUpDateView_ViewBinding(
      final TravelListSearchWizardRentalCarPickUpDateView target, View source) {
    this.target = target;

    target.mainText = Utils.findRequiredViewAsType(source, R.id.main_text, "field 'mainText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.touch_area_layout, "method 'onClickTouchArea'");
    touchAreaLayoutView = view;
    // The anonymous listener captures the constructor's target, so it keeps calling
    // onClickTouchArea until unbind sets the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTouchArea();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelListSearchWizardRentalCarPickUpDateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainText = null;

    touchAreaLayoutView.setOnClickListener(null);
    touchAreaLayoutView = null;
  }
}
