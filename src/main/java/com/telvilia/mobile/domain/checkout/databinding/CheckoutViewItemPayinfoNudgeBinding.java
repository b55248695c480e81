/*
 * Binds a checkout nudge layout whose top view is a ConstraintLayout to a checkbox, an icon, two
 * text views, a tooltip and a guideline. inflate builds the layout detached, optionally adds it to
 * the parent, then calls bind. bind finds the children in a fixed order and throws naming the
 * first one missing. It stores the top view twice: as the root and as container.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;
import com.telvilia.mobile.rds.parts.TooltipV2;

public final class CheckoutViewItemPayinfoNudgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RdsCheckBoxV2 payInfoNudgeCheckbox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * The same object as rootView; bind takes it from the root by a cast rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TooltipV2 tooltip;

  @NonNull
  public final Guideline topGuideline;

  private CheckoutViewItemPayinfoNudgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RdsCheckBoxV2 payInfoNudgeCheckbox, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull TextView value, @NonNull ConstraintLayout container, @NonNull TooltipV2 tooltip,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.payInfoNudgeCheckbox = payInfoNudgeCheckbox;
    this.icon = icon;
    this.title = title;
    this.value = value;
    this.container = container;
    this.tooltip = tooltip;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemPayinfoNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that parent only supplies layout params; attaching is
    // left to the flag.
    View root = inflater.inflate(R.layout.checkout_view_item_payinfo_nudge, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemPayinfoNudgeBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw below, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.pay_info_nudge_checkbox;
      RdsCheckBoxV2 payInfoNudgeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (payInfoNudgeCheckbox == null) {
        break missingId;
      }

      // The icon, title and value fields are read from IDs prefixed pay_info_nudge_checkbox_, so
      // the field names differ from the ID names.
      id = R.id.pay_info_nudge_checkbox_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.pay_info_nudge_checkbox_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.pay_info_nudge_checkbox_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // This cast sets no id and cannot break the block. If rootView is not a ConstraintLayout, it
      // throws a ClassCastException here, after the four lookups above have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.pay_info_nudge_tooltip;
      TooltipV2 tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.pay_info_nudge_top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast repeats the one above, and the same object is passed both as the root and as
      // container.
      return new CheckoutViewItemPayinfoNudgeBinding((ConstraintLayout) rootView,
          payInfoNudgeCheckbox, icon, title, value, container, tooltip, topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
