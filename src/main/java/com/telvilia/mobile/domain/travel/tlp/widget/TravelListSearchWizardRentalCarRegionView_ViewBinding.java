/*
 * Binds the description, main and sub TextViews of a TravelListSearchWizardRentalCarRegionView and
 * sends debounced clicks on its touch area layout to onClickTouchArea. The three text fields live
 * on the target while the touch area reference lives only in this binding, and unbind clears both.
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

public class TravelListSearchWizardRentalCarRegionView_ViewBinding implements Unbinder {
  private TravelListSearchWizardRentalCarRegionView target;

  private View touchAreaLayoutView;

  @UiThread
  public TravelListSearchWizardRentalCarRegionView_ViewBinding(
      final TravelListSearchWizardRentalCarRegionView target, View source) {
    this.target = target;

    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'descriptionText'", TextView.class);
    target.mainText = Utils.findRequiredViewAsType(source, R.id.main_text, "field 'mainText'", TextView.class);
    target.subText = Utils.findRequiredViewAsType(source, R.id.sub_text, "field 'subText'", TextView.class);
    View view;
    // This lookup runs after the text fields are assigned, so a missing touch area layout throws
    // with those fields already set.
    view = Utils.findRequiredView(source, R.id.touch_area_layout, "method 'onClickTouchArea'");
    touchAreaLayoutView = view;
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
    TravelListSearchWizardRentalCarRegionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionText = null;
    target.mainText = null;
    target.subText = null;

    // Detaching the listener before dropping the reference stops later clicks from reaching the
    // unbound target.
    touchAreaLayoutView.setOnClickListener(null);
    touchAreaLayoutView = null;
  }
}
