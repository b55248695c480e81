/*
 * Binds WowUserBenefitsSubViewWithBadge's label, benefits container and badge image by id from the
 * source view, and nulls them on unbind.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public final class WowUserBenefitsSubViewWithBadge_ViewBinding implements Unbinder {
  private WowUserBenefitsSubViewWithBadge target;

  @UiThread
  public WowUserBenefitsSubViewWithBadge_ViewBinding(WowUserBenefitsSubViewWithBadge target,
      View source) {
    this.target = target;

    target.wowBenefitLabel = Utils.findRequiredViewAsType(source, R.id.wow_benefit_label, "field 'wowBenefitLabel'", TextView.class);
    // The benefits view is bound as a plain View with no type check; the label and badge must
    // match their declared types.
    target.wowBenefits = Utils.findRequiredView(source, R.id.wow_benefits, "field 'wowBenefits'");
    target.wowBenefitBadge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'wowBenefitBadge'", ImageView.class);
  }

  @Override
  public void unbind() {
    WowUserBenefitsSubViewWithBadge target = this.target;
    // unbind clears the target, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wowBenefitLabel = null;
    target.wowBenefits = null;
    target.wowBenefitBadge = null;
  }
}
