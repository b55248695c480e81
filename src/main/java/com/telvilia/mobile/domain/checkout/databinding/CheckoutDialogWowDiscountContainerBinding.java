/*
 * Binds the discount container layout, a LinearLayout root holding a bottomText TextView and a
 * YieldScrollRecyclerView, and offers inflate overloads that feed bind. bind looks up both
 * children by ID, bottomText first, and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.YieldScrollRecyclerView;

public final class CheckoutDialogWowDiscountContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final YieldScrollRecyclerView recyclerView;

  private CheckoutDialogWowDiscountContainerBinding(@NonNull LinearLayout rootView,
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

  /**
   * Shortcut for a detached inflate: it passes a null parent and false, so the root gets no parent
   * layout params and is not added to any view.
   */
  @NonNull
  public static CheckoutDialogWowDiscountContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutDialogWowDiscountContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root itself. The three-argument
    // path then attaches it by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.checkout_dialog_wow_discount_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutDialogWowDiscountContainerBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: if both IDs are missing, only bottomText is reported.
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

      // The root is cast only after both lookups succeed, so a non-LinearLayout root fails with
      // ClassCastException here rather than earlier.
      return new CheckoutDialogWowDiscountContainerBinding((LinearLayout) rootView, bottomText,
          recyclerView);
    }
    // Reached only after a break, with id still holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
