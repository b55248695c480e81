/*
 * Binds an inflated sub_template_delivery_address_info tree, whose root is a ConstraintLayout, to
 * thirteen public typed fields. Callers either inflate, which inflates and then calls bind, or
 * call bind on a view they already hold. bind checks twelve child ids in a fixed order and casts
 * the root partway through. It stops at the first absent id with a NullPointerException and
 * otherwise calls the private constructor once with every reference. The TextButton and TooltipV2
 * children are matched only by id; their class is checked when the lookup result is assigned to
 * the declared type.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.TextButton;
import com.telvilia.mobile.rds.parts.TooltipV2;

public final class SubTemplateDeliveryAddressInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with the id line satisfies this lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout address;

  @NonNull
  public final LinearLayout addressUnitDescriptionLayout;

  @NonNull
  public final LinearLayout title;

  /**
   * Refers to the same ConstraintLayout object that getRoot returns, so no separate child carries
   * this reference.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextButton checkoutAddressUnit;

  @NonNull
  public final TooltipV2 tooltip;

  @NonNull
  public final TextView addressUnitAddress;

  @NonNull
  public final TextView addressUnitDescription;

  @NonNull
  public final TextView addressUnitPhoneNo;

  @NonNull
  public final TextView addressUnitSubTitle;

  @NonNull
  public final TextView addressUnitTitle;

  @NonNull
  public final ImageView addressUnitTitleIcon;

  /**
   * Only bind calls this constructor, and bind calls it only after every lookup succeeds, so each
   * public field is non-null for the life of the instance.
   */
  private SubTemplateDeliveryAddressInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull LinearLayout address,
      @NonNull LinearLayout addressUnitDescriptionLayout, @NonNull LinearLayout title,
      @NonNull ConstraintLayout containerLayout, @NonNull TextButton checkoutAddressUnit,
      @NonNull TooltipV2 tooltip, @NonNull TextView addressUnitAddress,
      @NonNull TextView addressUnitDescription, @NonNull TextView addressUnitPhoneNo,
      @NonNull TextView addressUnitSubTitle, @NonNull TextView addressUnitTitle,
      @NonNull ImageView addressUnitTitleIcon) {
    this.rootView = rootView;
    this.line = line;
    this.address = address;
    this.addressUnitDescriptionLayout = addressUnitDescriptionLayout;
    this.title = title;
    this.containerLayout = containerLayout;
    this.checkoutAddressUnit = checkoutAddressUnit;
    this.tooltip = tooltip;
    this.addressUnitAddress = addressUnitAddress;
    this.addressUnitDescription = addressUnitDescription;
    this.addressUnitPhoneNo = addressUnitPhoneNo;
    this.addressUnitSubTitle = addressUnitSubTitle;
    this.addressUnitTitle = addressUnitTitle;
    this.addressUnitTitleIcon = addressUnitTitleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTemplateDeliveryAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so that parent only supplies layout
    // params; the addView below attaches the view, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sub_template_delivery_address_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTemplateDeliveryAddressInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before it searches, so a break reports the first missing view in this
    // order. For example, if line and ll_address are found but ll_address_unit_description is not,
    // id still holds R.id.ll_address_unit_description when control reaches the throw, and the nine
    // later ids are never searched.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.ll_address_unit_description;
      LinearLayout addressUnitDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressUnitDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast comes after the four LinearLayout lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only once line, ll_address,
      // ll_address_unit_description and ll_title have all been found.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tb_checkout_address_unit;
      // The generic lookup takes its type from this assignment, so a view with this id that is not
      // a TextButton throws ClassCastException instead of the missing-view exception.
      TextButton checkoutAddressUnit = ViewBindings.findChildViewById(rootView, id);
      if (checkoutAddressUnit == null) {
        break missingId;
      }

      id = R.id.tooltip;
      TooltipV2 tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.tv_address_unit_address;
      TextView addressUnitAddress = ViewBindings.findChildViewById(rootView, id);
      if (addressUnitAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_unit_description;
      TextView addressUnitDescription = ViewBindings.findChildViewById(rootView, id);
      if (addressUnitDescription == null) {
        break missingId;
      }

      id = R.id.tv_address_unit_phone_no;
      TextView addressUnitPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (addressUnitPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_address_unit_sub_title;
      TextView addressUnitSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressUnitSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_address_unit_title;
      TextView addressUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressUnitTitle == null) {
        break missingId;
      }

      // This id is bound as an ImageView, so a view of another class under it throws
      // ClassCastException at this assignment.
      id = R.id.tv_address_unit_title_icon;
      ImageView addressUnitTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressUnitTitleIcon == null) {
        break missingId;
      }

      return new SubTemplateDeliveryAddressInfoBinding((ConstraintLayout) rootView, line, address,
          addressUnitDescriptionLayout, title, containerLayout, checkoutAddressUnit, tooltip,
          addressUnitAddress, addressUnitDescription, addressUnitPhoneNo, addressUnitSubTitle,
          addressUnitTitle, addressUnitTitleIcon);
    }
    // getResourceName produces the package:type/entry form of whichever id was last assigned, and
    // that string is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
