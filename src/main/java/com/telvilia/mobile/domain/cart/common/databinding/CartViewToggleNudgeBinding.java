/*
 * Wraps a toggle nudge row whose LinearLayout root also serves as its container and holds an icon,
 * a title and a toggle. inflate passes the new root to bind, which finds the three children by ID
 * and throws, naming the first missing one.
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
import com.telvilia.mobile.rds.parts.Toggle;

public final class CartViewToggleNudgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toggle toggle;

  private CartViewToggleNudgeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull Toggle toggle) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.title = title;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new root is added with
   * addView after an unattached inflate.
   */
  @NonNull
  public static CartViewToggleNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_view_toggle_nudge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartViewToggleNudgeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // The container is the root itself, taken by a cast rather than a lookup, because
      // findChildViewById searches only below rootView and never returns rootView itself. This
      // cast throws ClassCastException before any lookup runs if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.cart_toggle_nudge_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.cart_toggle_nudge_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.cart_toggle_nudge_toggle;
      Toggle toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new CartViewToggleNudgeBinding((LinearLayout) rootView, container, icon, title,
          toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
