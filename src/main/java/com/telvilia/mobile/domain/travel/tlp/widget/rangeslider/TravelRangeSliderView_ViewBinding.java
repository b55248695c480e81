/*
 * Looks up the range slider in a TravelRangeSliderView layout and stores it in the view's
 * rangeSlider field; unbind clears that field.
 */
package com.telvilia.mobile.domain.travel.tlp.widget.rangeslider;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.design.seekbar.RangeSlider;
import com.telvilia.mobile.domain.travel.R;

public class TravelRangeSliderView_ViewBinding implements Unbinder {
  private TravelRangeSliderView target;

  @UiThread
  public TravelRangeSliderView_ViewBinding(TravelRangeSliderView target, View source) {
    this.target = target;

    target.rangeSlider = Utils.findRequiredViewAsType(source, R.id.range_slider, "field 'rangeSlider'", RangeSlider.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first. Any later unbind call then fails at the
    // check below, while this call still clears the target's field.
    TravelRangeSliderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rangeSlider = null;
  }
}
