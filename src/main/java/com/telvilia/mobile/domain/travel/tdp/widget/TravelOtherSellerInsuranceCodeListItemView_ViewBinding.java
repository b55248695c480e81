/*
 * Binds an insurance list item's check box into the target and makes debounced taps on the
 * surrounding container, not the check box itself, call onClickInsuranceType. unbind may run only
 * once; it nulls the check box field and removes the container's listener.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelOtherSellerInsuranceCodeListItemView_ViewBinding implements Unbinder {
  private TravelOtherSellerInsuranceCodeListItemView target;

  private View insuranceCheckBoxContainerView;

  @UiThread
  public TravelOtherSellerInsuranceCodeListItemView_ViewBinding(
      TravelOtherSellerInsuranceCodeListItemView target, View source) {
    this.target = target;

    View view;
    target.insuranceCheckBox = Utils.findRequiredViewAsType(source, R.id.insurance_check_box, "field 'insuranceCheckBox'", CheckBox.class);
    // The container has a handler but no field on the target, so this saved reference is the only
    // way for unbind to reach it.
    view = Utils.findRequiredView(source, R.id.insurance_check_box_container, "method 'onClickInsuranceType'");
    insuranceCheckBoxContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsuranceType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelOtherSellerInsuranceCodeListItemView target = this.target;
    // A null target means the bindings are already cleared, so the repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.insuranceCheckBox = null;

    insuranceCheckBoxContainerView.setOnClickListener(null);
    insuranceCheckBoxContainerView = null;
  }
}
