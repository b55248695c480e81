/*
 * Binds the single subscription option title text on a DetailSelectSubscriptionOptionView,
 * throwing if the id is missing or is not a TextView. No listeners are attached, so unbind only
 * nulls that field, and it throws if run twice.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class DetailSelectSubscriptionOptionView_ViewBinding implements Unbinder {
  private DetailSelectSubscriptionOptionView target;

  @UiThread
  public DetailSelectSubscriptionOptionView_ViewBinding(DetailSelectSubscriptionOptionView target,
      View source) {
    this.target = target;

    target.optionTitleText = Utils.findRequiredViewAsType(source, R.id.subscription_option_title, "field 'optionTitleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailSelectSubscriptionOptionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a repeat call is caught by the check above.
    this.target = null;

    target.optionTitleText = null;
  }
}
