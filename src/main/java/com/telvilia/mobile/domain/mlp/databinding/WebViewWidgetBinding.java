/*
 * Binds the web_view_widget layout's banner view, progress bar and inner-scrollable web view to
 * typed fields of one object. inflate adds the layout's views into a caller-supplied parent and
 * then binds that parent, so the parent itself becomes the root. bind finds each required id under
 * the root and builds the binding only when all three are present; otherwise it throws, naming the
 * first missing id.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.domain.mlp.widgetplatform.webview.InnerScrollableWebView;

public final class WebViewWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View banner;

  @NonNull
  public final CoupangProgressBar progressBar;

  @NonNull
  public final InnerScrollableWebView webView;

  /**
   * Private, so bind is the only way to create a binding, and every field is therefore non-null.
   */
  private WebViewWidgetBinding(@NonNull View rootView, @NonNull View banner,
      @NonNull CoupangProgressBar progressBar, @NonNull InnerScrollableWebView webView) {
    this.rootView = rootView;
    this.banner = banner;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here, before any
    // inflation, with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.web_view_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static WebViewWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Ids are checked in field order and the first miss stops the search: if both progress_bar and
    // web_view are absent, only progress_bar is reported.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      InnerScrollableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewWidgetBinding(rootView, banner, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
