/*
 * Binds and releases the views of HandleBarDeliveryInfoViewV2 for ButterKnife. The constructor
 * finds each of the eleven bound views in source by id and assigns it to the target's field.
 * Utils.findRequiredView and findRequiredViewAsType fail when a view is missing or has the wrong
 * type. unbind clears the same fields and can run only once.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.QuantityPicker;

public class HandleBarDeliveryInfoViewV2_ViewBinding implements Unbinder {
  private HandleBarDeliveryInfoViewV2 target;

  /**
   * Must run on the UI thread. The ids here must match the R2 ids in the view's BindView
   * annotations, or binding fails at construction.
   */
  @UiThread
  public HandleBarDeliveryInfoViewV2_ViewBinding(HandleBarDeliveryInfoViewV2 target, View source) {
    this.target = target;

    target.deliveryDescription = Utils.findRequiredViewAsType(source, R.id.delivery_description, "field 'deliveryDescription'", TextView.class);
    target.deliveryTagDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.delivery_tag_description_layout, "field 'deliveryTagDescriptionLayout'", LinearLayout.class);
    target.deliveryTagImage = Utils.findRequiredViewAsType(source, R.id.delivery_tag_image, "field 'deliveryTagImage'", ImageView.class);
    target.deliveryTagDescription = Utils.findRequiredViewAsType(source, R.id.delivery_tag_description, "field 'deliveryTagDescription'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.loyalty_delivery, "field 'radioGroup'", RadioGroup.class);
    // Both loyaltyDivider and deliveryGroupLayout are declared as plain View, so they are found
    // without a type check.
    target.loyaltyDivider = Utils.findRequiredView(source, R.id.loyalty_divider, "field 'loyaltyDivider'");
    target.rdsQuantityPicker = Utils.findRequiredViewAsType(source, R.id.rds_quantity_picker, "field 'rdsQuantityPicker'", QuantityPicker.class);
    target.handleBarNudgeLayout = Utils.findRequiredViewAsType(source, R.id.handlebar_nudge_layout, "field 'handleBarNudgeLayout'", HandleBarNudgeView.class);
    target.handlebarAllWowBenefitsLayout = Utils.findRequiredViewAsType(source, R.id.handlebar_all_wow_benefits_layout, "field 'handlebarAllWowBenefitsLayout'", HandlebarAllWowBenefitsView.class);
    target.deliveryGroupLayout = Utils.findRequiredView(source, R.id.delivery_group_layout, "field 'deliveryGroupLayout'");
    target.deliveryBadgeLayout = Utils.findRequiredViewAsType(source, R.id.delivery_badge_layout, "field 'deliveryBadgeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleBarDeliveryInfoViewV2 target = this.target;
    // A second unbind throws, because the target reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so later calls see the cleared
    // state.
    this.target = null;

    target.deliveryDescription = null;
    target.deliveryTagDescriptionLayout = null;
    target.deliveryTagImage = null;
    target.deliveryTagDescription = null;
    target.radioGroup = null;
    target.loyaltyDivider = null;
    target.rdsQuantityPicker = null;
    target.handleBarNudgeLayout = null;
    target.handlebarAllWowBenefitsLayout = null;
    target.deliveryGroupLayout = null;
    target.deliveryBadgeLayout = null;
  }
}
