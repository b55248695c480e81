/*
 * Binds an empty-state layout whose ConstraintLayout root holds a text button, an icon, detail and
 * title text, and a divider. inflate builds R.layout.cart_section_empty_login_image and passes its
 * root to bind. bind looks up the five children in order and stops at the first missing one,
 * throwing with that id's resource name.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class CartSectionEmptyLoginImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextButton button;

  @NonNull
  public final ImageView cartEmptyIcon;

  @NonNull
  public final TextView detail;

  /**
   * Typed as a plain View, so any view type can carry the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  private CartSectionEmptyLoginImageBinding(@NonNull ConstraintLayout root,
      @NonNull TextButton button, @NonNull ImageView cartEmptyIcon, @NonNull TextView detail,
      @NonNull View divider, @NonNull TextView title) {
    this.root = root;
    this.button = button;
    this.cartEmptyIcon = cartEmptyIcon;
    this.detail = detail;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CartSectionEmptyLoginImageBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // R.id.button, R.id.divider and R.id.title are also looked up by other bindings here. Each
      // search runs only beneath the view passed in, so the shared ids do not clash between
      // separate trees.
      id = R.id.button;
      TextButton button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cart_empty_icon;
      ImageView cartEmptyIcon = ViewBindings.findChildViewById(view, id);
      if (cartEmptyIcon == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(view, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      return new CartSectionEmptyLoginImageBinding((ConstraintLayout) view, button, cartEmptyIcon,
          detail, divider, title);
    }
    // Example: if only the title is absent, id holds R.id.title when the block exits, and the
    // message names it.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CartSectionEmptyLoginImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_section_empty_login_image, parent, false);
    // Attached before bind runs, so if bind throws, the view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
