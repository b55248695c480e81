/*
 * Binds a layout whose root is a ConstraintLayout and keeps a typed reference to its one
 * InputField child, inputQuantity. inflate builds the view tree from the layout resource and
 * passes the root to bind. bind looks up the child by id and returns a new binding, or throws
 * naming the id it could not find.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.InputField;

public final class CartBottomsheetEditQuantityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputField inputQuantity;

  private CartBottomsheetEditQuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputField inputQuantity) {
    this.rootView = rootView;
    this.inputQuantity = inputQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartBottomsheetEditQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent with attachToRoot false, so parent supplies the root's
    // layout params, and adding the view is left to the explicit addView below.
    View root = inflater.inflate(R.layout.cart_bottomsheet_edit_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartBottomsheetEditQuantityBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.input_quantity;
      InputField inputQuantity = ViewBindings.findChildViewById(rootView, id);
      if (inputQuantity == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CartBottomsheetEditQuantityBinding((ConstraintLayout) rootView, inputQuantity);
    }
    // This line is reached only through the break, so id still holds the failed lookup, for
    // example R.id.input_quantity, which getResourceName expands into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
