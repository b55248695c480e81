/*
 * Binds the two child views of a BizUserBenefitsConsolidationSubView, a badge label and a
 * RecyclerView list, into the target's fields with required lookups that throw on a missing or
 * mistyped view. unbind clears both fields and forgets the target, and calling it twice throws.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public final class BizUserBenefitsConsolidationSubView_ViewBinding implements Unbinder {
  private BizUserBenefitsConsolidationSubView target;

  @UiThread
  public BizUserBenefitsConsolidationSubView_ViewBinding(
      BizUserBenefitsConsolidationSubView target, View source) {
    this.target = target;

    target.bizBenefitLabel = Utils.findRequiredViewAsType(source, R.id.biz_benefit_label, "field 'bizBenefitLabel'", BadgeLabelView.class);
    target.bizBenefitList = Utils.findRequiredViewAsType(source, R.id.biz_benefits, "field 'bizBenefitList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BizUserBenefitsConsolidationSubView target = this.target;
    // Clearing this.target before the fields makes any repeated unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bizBenefitLabel = null;
    target.bizBenefitList = null;
  }
}
