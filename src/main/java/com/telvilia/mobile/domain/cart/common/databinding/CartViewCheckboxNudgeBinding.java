/*
 * Wraps a checkbox nudge row whose LinearLayout root holds a checkbox, an icon, a title and a
 * value. inflate creates the layout and hands it to bind, which finds the four children by ID.
 * bind fails fast if any of them is missing, so a returned binding always has every field set.
 */
package com.telvilia.mobile.domain.cart.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.common.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class CartViewCheckboxNudgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RdsCheckBoxV2 checkbox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private CartViewCheckboxNudgeBinding(@NonNull LinearLayout rootView,
      @NonNull RdsCheckBoxV2 checkbox, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icon = icon;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the returned root is the new layout and not parent, while
   * the layout parameters still come from parent; the view is then added by hand. When
   * attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static CartViewCheckboxNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_view_checkbox_nudge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up in a fixed order (checkbox, icon, title, value) and reports only the
   * first one not found.
   */
  @NonNull
  public static CartViewCheckboxNudgeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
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

      // The root must be a LinearLayout in the layout file, or this cast throws
      // ClassCastException.
      return new CartViewCheckboxNudgeBinding((LinearLayout) rootView, checkbox, icon, title,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
