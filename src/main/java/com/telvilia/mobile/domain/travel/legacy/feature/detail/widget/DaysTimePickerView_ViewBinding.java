/*
 * Looks up the time picker's not-selected and selected text views by id in the source hierarchy
 * and stores them in its fields, throwing if either is missing or is not a TextView; unbind nulls
 * them once and throws on a repeat call.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class DaysTimePickerView_ViewBinding implements Unbinder {
  private DaysTimePickerView target;

  @UiThread
  public DaysTimePickerView_ViewBinding(DaysTimePickerView target, View source) {
    this.target = target;

    // Both views are required, and neither lookup allows null.
    target.timeNotSelected = Utils.findRequiredViewAsType(source, R.id.time_not_selected, "field 'timeNotSelected'", TextView.class);
    target.timeSelected = Utils.findRequiredViewAsType(source, R.id.time_selected, "field 'timeSelected'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysTimePickerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeNotSelected = null;
    target.timeSelected = null;
  }
}
