/*
 * Binds an empty-state layout whose LinearLayout root holds a text button, detail and title text,
 * and a divider. inflate builds R.layout.cart_section_empty_login_text and hands its root to bind.
 * bind finds the four children by id in order and throws naming the first id it cannot find.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class CartSectionEmptyLoginTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextButton button;

  @NonNull
  public final TextView detail;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  private CartSectionEmptyLoginTextBinding(@NonNull LinearLayout root, @NonNull TextButton button,
      @NonNull TextView detail, @NonNull View divider, @NonNull TextView title) {
    this.root = root;
    this.button = button;
    this.detail = detail;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CartSectionEmptyLoginTextBinding bind(@NonNull View view) {
    // Updated before each lookup, so after a break it names the id that failed.
    int id;
    missingId: {
      id = R.id.button;
      TextButton button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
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

      // Reached only when all four lookups succeeded; the root is cast to LinearLayout without a
      // check.
      return new CartSectionEmptyLoginTextBinding((LinearLayout) view, button, detail, divider,
          title);
    }
    String missingId = view.getResources().getResourceName(id);
    // The NullPointerException carries the id name, so callers see the layout mismatch at bind
    // time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CartSectionEmptyLoginTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; with attachToParent true and a null parent, addView
    // below throws.
    View root = inflater.inflate(R.layout.cart_section_empty_login_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
