/*
 * Binds the bottom sheet layout, which holds a bottom button, a web view and a progress bar.
 * inflate creates the layout detached, optionally adds it to a parent, and hands the root to bind.
 * bind requires all three views and a ConstraintLayout root.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton.BottomButtonView;
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebView;

public final class ProductDetailFragmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomButtonView bottomButton;

  @NonNull
  public final EcommerceWebView ecommerceWebview;

  @NonNull
  public final CoupangProgressBar progressBar;

  /**
   * Only bind calls this, and only after each argument has passed its null check.
   */
  private ProductDetailFragmentBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonView bottomButton, @NonNull EcommerceWebView ecommerceWebview,
      @NonNull CoupangProgressBar progressBar) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.ecommerceWebview = ecommerceWebview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself, so bind receives it. parent, if given, only supplies layout
    // parameters until addView.
    View root = inflater.inflate(R.layout.product_detail_fragment_bottom_sheet, parent, false);
    // A true flag with a null parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailFragmentBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order. The first one that returns null leaves the block with id
    // still set to that view's id.
    missingId: {
      id = R.id.bottom_button;
      BottomButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.ecommerce_webview;
      EcommerceWebView ecommerceWebview = ViewBindings.findChildViewById(rootView, id);
      if (ecommerceWebview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after all three
      // lookups have succeeded.
      return new ProductDetailFragmentBottomSheetBinding((ConstraintLayout) rootView, bottomButton,
          ecommerceWebview, progressBar);
    }
    // Example: a layout without progress_bar yields a message ending in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
