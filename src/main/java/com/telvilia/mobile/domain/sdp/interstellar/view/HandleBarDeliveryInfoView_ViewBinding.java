/*
 * Binds and releases the views of HandleBarDeliveryInfoView for ButterKnife. The constructor finds
 * its seven views in source by id and assigns them to the target. A missing view, or one of the
 * wrong type, makes Utils fail. unbind nulls the fields and throws if called again.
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

public class HandleBarDeliveryInfoView_ViewBinding implements Unbinder {
  private HandleBarDeliveryInfoView target;

  /**
   * Must run on the UI thread, after the target's layout is in source.
   */
  @UiThread
  public HandleBarDeliveryInfoView_ViewBinding(HandleBarDeliveryInfoView target, View source) {
    this.target = target;

    target.deliveryDescription = Utils.findRequiredViewAsType(source, R.id.delivery_description, "field 'deliveryDescription'", TextView.class);
    target.deliveryTagDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.delivery_tag_description_layout, "field 'deliveryTagDescriptionLayout'", LinearLayout.class);
    target.deliveryTagImage = Utils.findRequiredViewAsType(source, R.id.delivery_tag_image, "field 'deliveryTagImage'", ImageView.class);
    target.deliveryTagDescription = Utils.findRequiredViewAsType(source, R.id.delivery_tag_description, "field 'deliveryTagDescription'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.loyalty_delivery, "field 'radioGroup'", RadioGroup.class);
    // loyaltyDivider is a plain View, so no type is checked for it.
    target.loyaltyDivider = Utils.findRequiredView(source, R.id.loyalty_divider, "field 'loyaltyDivider'");
    target.rdsQuantityPicker = Utils.findRequiredViewAsType(source, R.id.rds_quantity_picker, "field 'rdsQuantityPicker'", QuantityPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleBarDeliveryInfoView target = this.target;
    // The cleared target marks bindings already released, so a repeat unbind fails instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryDescription = null;
    target.deliveryTagDescriptionLayout = null;
    target.deliveryTagImage = null;
    target.deliveryTagDescription = null;
    target.radioGroup = null;
    target.loyaltyDivider = null;
    target.rdsQuantityPicker = null;
  }
}
