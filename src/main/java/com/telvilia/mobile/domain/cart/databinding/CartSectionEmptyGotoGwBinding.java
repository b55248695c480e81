/*
 * Binds a layout whose LinearLayout root contains a single button. inflate builds
 * R.layout.cart_section_empty_goto_gw and calls bind, which looks up the button by id and throws
 * naming that id if it is absent.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class CartSectionEmptyGotoGwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ContainerButton button;

  private CartSectionEmptyGotoGwBinding(@NonNull LinearLayout root,
      @NonNull ContainerButton button) {
    this.root = root;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CartSectionEmptyGotoGwBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.button;
      ContainerButton button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a LinearLayout throws
      // ClassCastException here.
      return new CartSectionEmptyGotoGwBinding((LinearLayout) view, button);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CartSectionEmptyGotoGwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params; parent may be null when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.cart_section_empty_goto_gw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
