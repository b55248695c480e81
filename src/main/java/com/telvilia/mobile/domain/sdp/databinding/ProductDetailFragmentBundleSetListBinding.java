/*
 * Binds the bundle set list layout, made of an item list view, a purchase button and a snack bar
 * host, to typed final fields. inflate creates the layout detached and optionally attaches it.
 * bind requires all three children plus a ConstraintLayout root.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.widget.BundleSetItemListView;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class ProductDetailFragmentBundleSetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BundleSetItemListView bundleSetListView;

  @NonNull
  public final ContainerButton bundleSetPurchaseButton;

  /**
   * A FrameLayout in this layout, though snack_bar_container is bound as a CoordinatorLayout in
   * the handle bar layout.
   */
  @NonNull
  public final FrameLayout snackBarContainer;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ProductDetailFragmentBundleSetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BundleSetItemListView bundleSetListView,
      @NonNull ContainerButton bundleSetPurchaseButton,
      @NonNull FrameLayout snackBarContainer) {
    this.rootView = rootView;
    this.bundleSetListView = bundleSetListView;
    this.bundleSetPurchaseButton = bundleSetPurchaseButton;
    this.snackBarContainer = snackBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailFragmentBundleSetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is the layout root, not parent.
    View root = inflater.inflate(R.layout.product_detail_fragment_bundle_set_list, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailFragmentBundleSetListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Three lookups in order; the first null breaks out with id naming that view.
    missingId: {
      id = R.id.bundle_set_list_view;
      BundleSetItemListView bundleSetListView = ViewBindings.findChildViewById(rootView, id);
      if (bundleSetListView == null) {
        break missingId;
      }

      id = R.id.bundle_set_purchase_button;
      ContainerButton bundleSetPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (bundleSetPurchaseButton == null) {
        break missingId;
      }

      id = R.id.snack_bar_container;
      FrameLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      // The root is cast only after all three views are found, so a root of another type fails
      // with ClassCastException, not with the missing-view exception.
      return new ProductDetailFragmentBundleSetListBinding((ConstraintLayout) rootView,
          bundleSetListView, bundleSetPurchaseButton, snackBarContainer);
    }
    // getResourceName turns the integer id into a readable name. Example: when the purchase button
    // is absent, the name ends in id/bundle_set_purchase_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
