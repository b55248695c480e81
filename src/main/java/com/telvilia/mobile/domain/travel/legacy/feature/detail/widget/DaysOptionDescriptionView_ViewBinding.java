/*
 * Assigns the selected-duration and option-description text views from the source hierarchy by id,
 * failing with an exception if either is missing or is not a TextView; unbind clears both fields
 * and the target, and throws if called again.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class DaysOptionDescriptionView_ViewBinding implements Unbinder {
  private DaysOptionDescriptionView target;

  @UiThread
  public DaysOptionDescriptionView_ViewBinding(DaysOptionDescriptionView target, View source) {
    this.target = target;

    target.durationSelected = Utils.findRequiredViewAsType(source, R.id.duration_selected, "field 'durationSelected'", TextView.class);
    target.optionDescription = Utils.findRequiredViewAsType(source, R.id.option_description, "field 'optionDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysOptionDescriptionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the null check above detect repeated calls.
    this.target = null;

    target.durationSelected = null;
    target.optionDescription = null;
  }
}
