/*
 * Binds the cart_dialog_separate_checkout layout, a LinearLayout root with a title, a message, a
 * purchase button and a RecyclerView list. Either inflate overload ends in bind, which resolves
 * the four children by id and throws, naming the first one missing. The container field is not
 * looked up: it is the root view itself, so container and getRoot return the same object.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class CartDialogSeparateCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ContainerButton purchaseButton;

  @NonNull
  public final RecyclerView separateCheckoutList;

  private CartDialogSeparateCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull ContainerButton purchaseButton,
      @NonNull RecyclerView separateCheckoutList) {
    this.rootView = rootView;
    this.container = container;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.purchaseButton = purchaseButton;
    this.separateCheckoutList = separateCheckoutList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartDialogSeparateCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartDialogSeparateCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false inflate returns the layout root, which bind casts to LinearLayout; a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cart_dialog_separate_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartDialogSeparateCheckoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id left in id.
    int id;
    missingId: {
      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      ContainerButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      // No id lookup here: container is rootView cast to LinearLayout, so it can never be missing,
      // and its cast fails the same way as the one in the constructor call.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.separate_checkout_list;
      RecyclerView separateCheckoutList = ViewBindings.findChildViewById(rootView, id);
      if (separateCheckoutList == null) {
        break missingId;
      }

      return new CartDialogSeparateCheckoutBinding((LinearLayout) rootView, container, dialogMessage,
          dialogTitle, purchaseButton, separateCheckoutList);
    }
    // id holds the last id tried, for example R.id.separate_checkout_list when the other three
    // resolved, and the name it resolves to ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
