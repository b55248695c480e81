/*
 * Binds a ConstraintLayout root and four required children: an ImageButton, a CoordinatorLayout, a
 * NewPaymentWebView and a ProgressBar. inflate reads lib_fragment_webview_layout_new and hands the
 * root to bind, which resolves the children by id in declaration order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.telvilia.mobile.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.payment.R;
import com.telvilia.mobile.payment.internal.webview.view.NewPaymentWebView;

public final class LibFragmentWebviewLayoutNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final CoordinatorLayout snackBarRootView;

  /**
   * The generic lookup returns the view under R.id.webView as NewPaymentWebView; a view of another
   * class there fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final NewPaymentWebView webView;

  @NonNull
  public final ProgressBar webViewProgress;

  private LibFragmentWebviewLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton close, @NonNull CoordinatorLayout snackBarRootView,
      @NonNull NewPaymentWebView webView, @NonNull ProgressBar webViewProgress) {
    this.rootView = rootView;
    this.close = close;
    this.snackBarRootView = snackBarRootView;
    this.webView = webView;
    this.webViewProgress = webViewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibFragmentWebviewLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; bind sees the fresh root, and addView runs only when
    // attachToParent is true, with parent then required to be non-null.
    View root = inflater.inflate(R.layout.lib_fragment_webview_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibFragmentWebviewLayoutNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // First lookup: if close is missing, id stays at R.id.close and the later children are never
      // searched.
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.snackBarRootView;
      CoordinatorLayout snackBarRootView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarRootView == null) {
        break missingId;
      }

      id = R.id.webView;
      NewPaymentWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewProgress;
      ProgressBar webViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgress == null) {
        break missingId;
      }

      // All four children were found; the root cast to ConstraintLayout is the last check before
      // the binding exists.
      return new LibFragmentWebviewLayoutNewBinding((ConstraintLayout) rootView, close,
          snackBarRootView, webView, webViewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
