/*
 * Inflates the simple product detail fragment body and binds its title bar and web view beneath a
 * ConstraintLayout root. inflate produces the tree and passes it to bind, which resolves title_bar
 * and then webView by ID. It constructs the binding only when both are present; otherwise it
 * throws with the absent ID's resource name.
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

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.titlebar.ProductDetailTitleBar;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;

public final class SimpleProductDetailFragmentBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProductDetailTitleBar titleBar;

  @NonNull
  public final CoupangWebView webView;

  private SimpleProductDetailFragmentBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductDetailTitleBar titleBar, @NonNull CoupangWebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleProductDetailFragmentBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the body's own root; an attachToParent of true
    // then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.simple_product_detail_fragment_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleProductDetailFragmentBodyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // With both views absent, id still holds title_bar when the block is left, so the message
    // names title_bar, not webView.
    missingId: {
      id = R.id.title_bar;
      ProductDetailTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webView;
      CoupangWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new SimpleProductDetailFragmentBodyBinding((ConstraintLayout) rootView, titleBar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
