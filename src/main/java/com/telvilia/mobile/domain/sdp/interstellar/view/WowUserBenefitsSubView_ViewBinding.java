/*
 * Binds WowUserBenefitsSubView's label and benefits container by id from the source view, and
 * nulls both on unbind.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public final class WowUserBenefitsSubView_ViewBinding implements Unbinder {
  private WowUserBenefitsSubView target;

  @UiThread
  public WowUserBenefitsSubView_ViewBinding(WowUserBenefitsSubView target, View source) {
    this.target = target;

    target.wowBenefitLabel = Utils.findRequiredViewAsType(source, R.id.wow_benefit_label, "field 'wowBenefitLabel'", TextView.class);
    // Required lookup without a type cast; a missing id throws while binding.
    target.wowBenefits = Utils.findRequiredView(source, R.id.wow_benefits, "field 'wowBenefits'");
  }

  @Override
  public void unbind() {
    WowUserBenefitsSubView target = this.target;
    // A second unbind throws, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wowBenefitLabel = null;
    target.wowBenefits = null;
  }
}
