/*
 * Binds a product detail layout that shows delivery, loyalty-delivery and quantity views to typed
 * fields. inflate adds the layout's views into a caller-supplied parent and then hands that parent
 * to bind. bind looks up 13 views beneath that parent in a fixed order and stops at the first one
 * it cannot find. When every lookup succeeds, the private constructor stores them all in final
 * fields. getRoot returns the view that bind searched.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.QuantityPicker;
import com.telvilia.mobile.rds.units.MessageBox;

public final class ProductDetailViewHandlebarQuanityinfoBinding implements ViewBinding {
  /**
   * The view that bind searched; when the binding comes from inflate, this is the parent passed
   * in, not a view created by the inflater.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as a plain View, so callers get only View methods for it without casting.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final TextView deliveryDescription;

  @NonNull
  public final View deliveryDivider;

  @NonNull
  public final TextView deliveryInstallDateTip;

  @NonNull
  public final RelativeLayout deliveryLayout;

  /**
   * A second RelativeLayout with its own id, separate from deliveryLayout; the two must not be
   * swapped when wiring constructor arguments.
   */
  @NonNull
  public final RelativeLayout deliveryLayout1;

  /**
   * Filled from the id delivery_notify_rds_message_box, whose name differs from this field's name.
   */
  @NonNull
  public final MessageBox deliveryNotifyMessageBox;

  @NonNull
  public final TextView deliveryTagDescription;

  @NonNull
  public final LinearLayout deliveryTagDescriptionLayout;

  @NonNull
  public final ImageView deliveryTagImage;

  @NonNull
  public final RadioGroup loyaltyDelivery;

  @NonNull
  public final View loyaltyDivider;

  @NonNull
  public final QuantityPicker rdsQuantityPicker;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * returned non-null; the argument order must match the field list exactly.
   */
  private ProductDetailViewHandlebarQuanityinfoBinding(@NonNull View rootView,
      @NonNull View bottomSpace, @NonNull TextView deliveryDescription,
      @NonNull View deliveryDivider, @NonNull TextView deliveryInstallDateTip,
      @NonNull RelativeLayout deliveryLayout, @NonNull RelativeLayout deliveryLayout1,
      @NonNull MessageBox deliveryNotifyMessageBox, @NonNull TextView deliveryTagDescription,
      @NonNull LinearLayout deliveryTagDescriptionLayout, @NonNull ImageView deliveryTagImage,
      @NonNull RadioGroup loyaltyDelivery, @NonNull View loyaltyDivider,
      @NonNull QuantityPicker rdsQuantityPicker) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.deliveryDescription = deliveryDescription;
    this.deliveryDivider = deliveryDivider;
    this.deliveryInstallDateTip = deliveryInstallDateTip;
    this.deliveryLayout = deliveryLayout;
    this.deliveryLayout1 = deliveryLayout1;
    this.deliveryNotifyMessageBox = deliveryNotifyMessageBox;
    this.deliveryTagDescription = deliveryTagDescription;
    this.deliveryTagDescriptionLayout = deliveryTagDescriptionLayout;
    this.deliveryTagImage = deliveryTagImage;
    this.loyaltyDelivery = loyaltyDelivery;
    this.loyaltyDivider = loyaltyDivider;
    this.rdsQuantityPicker = rdsQuantityPicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The views are added to parent because the inflater gets a non-null root without an attach
   * flag, so the returned binding's root is parent itself.
   */
  @NonNull
  public static ProductDetailViewHandlebarQuanityinfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before anything is inflated, even though the parameter
    // is annotated non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_handlebar_quanityinfo, parent);
    // bind searches beneath parent, so it can also see views that parent held before this call,
    // and a view already there with a matching id may be the one returned.
    return bind(parent);
  }

  /**
   * Throws NullPointerException instead of returning a partial binding when any required view is
   * absent.
   */
  @NonNull
  public static ProductDetailViewHandlebarQuanityinfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup stores its id and breaks out of this labeled block; only the fully
    // successful path reaches the return inside it.
    missingId: {
      // Lookups run in field order, so the error names the first missing id. For example, if
      // delivery_layout1 and rds_quantity_picker are both absent, only delivery_layout1 is
      // reported.
      View bottomSpace = ViewBindings.findChildViewById(rootView, R.id.bottom_space);
      if (bottomSpace == null) {
        id = R.id.bottom_space;
        break missingId;
      }

      TextView deliveryDescription = ViewBindings.findChildViewById(rootView, R.id.delivery_description);
      if (deliveryDescription == null) {
        id = R.id.delivery_description;
        break missingId;
      }

      View deliveryDivider = ViewBindings.findChildViewById(rootView, R.id.delivery_divider);
      if (deliveryDivider == null) {
        id = R.id.delivery_divider;
        break missingId;
      }

      TextView deliveryInstallDateTip = ViewBindings.findChildViewById(rootView, R.id.delivery_install_date_tip);
      if (deliveryInstallDateTip == null) {
        id = R.id.delivery_install_date_tip;
        break missingId;
      }

      RelativeLayout deliveryLayout = ViewBindings.findChildViewById(rootView, R.id.delivery_layout);
      if (deliveryLayout == null) {
        id = R.id.delivery_layout;
        break missingId;
      }

      RelativeLayout deliveryLayout1 = ViewBindings.findChildViewById(rootView, R.id.delivery_layout1);
      if (deliveryLayout1 == null) {
        id = R.id.delivery_layout1;
        break missingId;
      }

      // The id in the layout must stay delivery_notify_rds_message_box even if the field is
      // renamed.
      MessageBox deliveryNotifyMessageBox = ViewBindings.findChildViewById(rootView, R.id.delivery_notify_rds_message_box);
      if (deliveryNotifyMessageBox == null) {
        id = R.id.delivery_notify_rds_message_box;
        break missingId;
      }

      TextView deliveryTagDescription = ViewBindings.findChildViewById(rootView, R.id.delivery_tag_description);
      if (deliveryTagDescription == null) {
        id = R.id.delivery_tag_description;
        break missingId;
      }

      LinearLayout deliveryTagDescriptionLayout = ViewBindings.findChildViewById(rootView, R.id.delivery_tag_description_layout);
      if (deliveryTagDescriptionLayout == null) {
        id = R.id.delivery_tag_description_layout;
        break missingId;
      }

      ImageView deliveryTagImage = ViewBindings.findChildViewById(rootView, R.id.delivery_tag_image);
      if (deliveryTagImage == null) {
        id = R.id.delivery_tag_image;
        break missingId;
      }

      RadioGroup loyaltyDelivery = ViewBindings.findChildViewById(rootView, R.id.loyalty_delivery);
      if (loyaltyDelivery == null) {
        id = R.id.loyalty_delivery;
        break missingId;
      }

      View loyaltyDivider = ViewBindings.findChildViewById(rootView, R.id.loyalty_divider);
      if (loyaltyDivider == null) {
        id = R.id.loyalty_divider;
        break missingId;
      }

      QuantityPicker rdsQuantityPicker = ViewBindings.findChildViewById(rootView, R.id.rds_quantity_picker);
      if (rdsQuantityPicker == null) {
        id = R.id.rds_quantity_picker;
        break missingId;
      }

      // Reached only when all 13 lookups returned non-null, so every argument satisfies the
      // @NonNull fields.
      return new ProductDetailViewHandlebarQuanityinfoBinding(rootView, bottomSpace,
          deliveryDescription, deliveryDivider, deliveryInstallDateTip, deliveryLayout,
          deliveryLayout1, deliveryNotifyMessageBox, deliveryTagDescription,
          deliveryTagDescriptionLayout, deliveryTagImage, loyaltyDelivery, loyaltyDivider,
          rdsQuantityPicker);
    }
    // Converts the int id into its readable resource name of the form package:type/entry, so the
    // message names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
