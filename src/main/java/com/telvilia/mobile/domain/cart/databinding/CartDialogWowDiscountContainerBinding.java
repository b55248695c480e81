/*
 * Binds the cart_dialog_wow_discount_container layout, a LinearLayout root with a bottom text view
 * and a YieldScrollRecyclerView. Both inflate overloads end in bind, which looks up bottomText and
 * then recyclerView by their camel-case ids and throws on the first that is missing.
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
import com.telvilia.mobile.domain.cart.presentation.view.widget.YieldScrollRecyclerView;

public final class CartDialogWowDiscountContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final YieldScrollRecyclerView recyclerView;

  private CartDialogWowDiscountContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomText, @NonNull YieldScrollRecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartDialogWowDiscountContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartDialogWowDiscountContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the LinearLayout root that bind casts; addView follows only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.cart_dialog_wow_discount_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartDialogWowDiscountContainerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id left in id.
    int id;
    missingId: {
      id = R.id.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      YieldScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's LinearLayout root.
      return new CartDialogWowDiscountContainerBinding((LinearLayout) rootView, bottomText,
          recyclerView);
    }
    // For example, with bottomText present and recyclerView absent, id is R.id.recyclerView and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
