/*
 * Binds the single time TextView of a TravelTimeValueView by resource id, and unbind nulls it; a
 * missing or non-TextView child at time_text throws at construction, and a second unbind throws
 * because target was already cleared.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelTimeValueView_ViewBinding implements Unbinder {
  private TravelTimeValueView target;

  @UiThread
  public TravelTimeValueView_ViewBinding(TravelTimeValueView target, View source) {
    this.target = target;

    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelTimeValueView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeText = null;
  }
}
