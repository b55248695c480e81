/*
 * Holds typed references to a gift wrapping option row with a ConstraintLayout root: a checkbox, a
 * description text, a tooltip and a LinearLayout touch area. inflate creates the tree and binds
 * it. bind requires all four children by ID and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;
import com.telvilia.mobile.rds.parts.TooltipV2;

public final class CartGiftWrappingOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RdsCheckBoxV2 checkBox;

  @NonNull
  public final TextView description;

  @NonNull
  public final TooltipV2 tooltip;

  /**
   * A separate LinearLayout from checkBox. The binding sets up no listeners, so any link between
   * the two is made by the caller.
   */
  @NonNull
  public final LinearLayout touchArea;

  private CartGiftWrappingOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RdsCheckBoxV2 checkBox, @NonNull TextView description, @NonNull TooltipV2 tooltip,
      @NonNull LinearLayout touchArea) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.description = description;
    this.tooltip = tooltip;
    this.touchArea = touchArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout parameters, then adds the root
   * to parent when attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static CartGiftWrappingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_gift_wrapping_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartGiftWrappingOptionBinding bind(@NonNull View rootView) {
    // Lookups run in the order check_box, description, tooltip, touch_area. If only touch_area is
    // missing, id is R.id.touch_area at the break and the message names it.
    int id;
    missingId: {
      id = R.id.check_box;
      RdsCheckBoxV2 checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tooltip;
      TooltipV2 tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.touch_area;
      LinearLayout touchArea = ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after all four lookups, so a root of another type
      // throws ClassCastException here rather than NullPointerException.
      return new CartGiftWrappingOptionBinding((ConstraintLayout) rootView, checkBox, description,
          tooltip, touchArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
