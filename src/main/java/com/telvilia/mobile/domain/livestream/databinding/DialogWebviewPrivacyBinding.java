/*
 * Binds a dialog layout with a ConstraintLayout root, a close ImageView, a title TextView and a
 * web view, so callers reach the children through final fields instead of repeated lookups. The
 * static bind method resolves each child by ID in a fixed order. It builds the object through the
 * private constructor only when all three children are found.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;

public final class DialogWebviewPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final CoupangWebView webView;

  private DialogWebviewPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView title, @NonNull CoupangWebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewPrivacyBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after any break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webView;
      CoupangWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the passed view is a ConstraintLayout; any other type throws
      // ClassCastException here even though every child was found.
      return new DialogWebviewPrivacyBinding((ConstraintLayout) rootView, closeButton, title,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
