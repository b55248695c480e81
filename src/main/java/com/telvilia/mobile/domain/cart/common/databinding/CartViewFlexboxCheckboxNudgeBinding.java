/*
 * Wraps a checkbox nudge laid out in a FlexboxLayout, holding a checkbox, an icon, a title, a
 * value and a guide_dummy_view text. inflate always hands the new root to bind. bind finds the
 * five children by ID and throws with the missing ID's name if any lookup fails.
 */
package com.telvilia.mobile.domain.cart.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.common.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;
import com.google.android.flexbox.FlexboxLayout;

public final class CartViewFlexboxCheckboxNudgeBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final RdsCheckBoxV2 checkbox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView guideDummyView;

  private CartViewFlexboxCheckboxNudgeBinding(@NonNull FlexboxLayout rootView,
      @NonNull RdsCheckBoxV2 checkbox, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull TextView value, @NonNull TextView guideDummyView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icon = icon;
    this.title = title;
    this.value = value;
    this.guideDummyView = guideDummyView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the result wraps the new FlexboxLayout root, then adds it to
   * parent only when asked. Passing attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static CartViewFlexboxCheckboxNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_view_flexbox_checkbox_nudge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartViewFlexboxCheckboxNudgeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // These four IDs are the same ones CartViewCheckboxNudgeBinding looks up; each binding
      // searches only its own inflated tree, so the shared names do not clash.
      id = R.id.cart_checkbox_nudge_checkbox;
      RdsCheckBoxV2 checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cart_checkbox_nudge_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.cart_checkbox_nudge_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.cart_checkbox_nudge_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // guideDummyView is required like the others, so a layout without it makes bind throw even
      // when the four nudge views exist.
      id = R.id.guide_dummy_view;
      TextView guideDummyView = ViewBindings.findChildViewById(rootView, id);
      if (guideDummyView == null) {
        break missingId;
      }

      // The root element must be a FlexboxLayout, or this cast throws ClassCastException.
      return new CartViewFlexboxCheckboxNudgeBinding((FlexboxLayout) rootView, checkbox, icon,
          title, value, guideDummyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
