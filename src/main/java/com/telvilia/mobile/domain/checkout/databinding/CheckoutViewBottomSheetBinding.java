/*
 * Binds the bottom-sheet layout, whose root is itself a RecyclerView. inflate creates that view
 * and bind casts it, so both fields end up referring to the same view.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutViewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private CheckoutViewBottomSheetBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates without a parent and without attaching.
   */
  @NonNull
  public static CheckoutViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still returns the layout root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.checkout_view_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewBottomSheetBinding bind(@NonNull View rootView) {
    // An explicit check so a null root fails with a NullPointerException naming rootView before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so no id lookup happens; a root that is not a RecyclerView fails
    // this cast.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new CheckoutViewBottomSheetBinding((RecyclerView) rootView, recyclerView);
  }
}
