/*
 * Binds the main and sub TextViews of a TravelListSearchWizardRentalCarDropOffDateView and
 * forwards debounced clicks on its touch area layout to onClickTouchArea. The touch area is held
 * only by this binding, so unbind must clear its listener here as well as the target's text
 * fields.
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

public class TravelListSearchWizardRentalCarDropOffDateView_ViewBinding implements Unbinder {
  private TravelListSearchWizardRentalCarDropOffDateView target;

  private View touchAreaLayoutView;

  @UiThread
  public TravelListSearchWizardRentalCarDropOffDateView_ViewBinding(
      final TravelListSearchWizardRentalCarDropOffDateView target, View source) {
    this.target = target;

    target.mainText = Utils.findRequiredViewAsType(source, R.id.main_text, "field 'mainText'", TextView.class);
    target.subText = Utils.findRequiredViewAsType(source, R.id.sub_text, "field 'subText'", TextView.class);
    View view;
    // The description mentions only the method because the touch area is not stored on the target;
    // a missing layout still throws.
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
    TravelListSearchWizardRentalCarDropOffDateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainText = null;
    target.subText = null;

    // Without this, clicks after unbind would still call onClickTouchArea through the captured
    // target.
    touchAreaLayoutView.setOnClickListener(null);
    touchAreaLayoutView = null;
  }
}
