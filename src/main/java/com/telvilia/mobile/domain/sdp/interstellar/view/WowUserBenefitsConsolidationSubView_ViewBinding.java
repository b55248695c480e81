/*
 * Binds WowUserBenefitsConsolidationSubView's benefit label and its benefit list RecyclerView by
 * id from the source view, and clears both on unbind.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public final class WowUserBenefitsConsolidationSubView_ViewBinding implements Unbinder {
  private WowUserBenefitsConsolidationSubView target;

  @UiThread
  public WowUserBenefitsConsolidationSubView_ViewBinding(WowUserBenefitsConsolidationSubView target,
      View source) {
    this.target = target;

    // Both lookups are required and type-checked, so a layout without these ids or with other view
    // types fails when binding.
    target.wowBenefitLabel = Utils.findRequiredViewAsType(source, R.id.wow_benefit_label, "field 'wowBenefitLabel'", BadgeLabelView.class);
    target.wowBenefitList = Utils.findRequiredViewAsType(source, R.id.wow_benefits, "field 'wowBenefitList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WowUserBenefitsConsolidationSubView target = this.target;
    // A repeated unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wowBenefitLabel = null;
    target.wowBenefitList = null;
  }
}
