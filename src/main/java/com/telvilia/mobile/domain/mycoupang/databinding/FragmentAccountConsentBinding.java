/*
 * Binds the fragment_account_consent layout. inflate builds the view tree, and bind finds the
 * progress bar, web view and web view container by ID, then wraps them with the FrameLayout root.
 * Every path ends in bind, so a missing child fails right away with a NullPointerException naming
 * its resource.
 */
package com.telvilia.mobile.domain.mycoupang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.mycoupang.R;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;

public final class FragmentAccountConsentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final CoupangProgressBar progressBar;

  public final CoupangWebView webView;

  public final FrameLayout webViewContainer;

  private FragmentAccountConsentBinding(FrameLayout rootView,
      CoupangProgressBar progressBar, CoupangWebView webView,
      FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentAccountConsentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so root is the layout itself, not the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAccountConsentBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view; if
    // web_view is absent, the container is never checked and web_view is reported.
    missingId: {
      id = R.id.progress_bar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      CoupangWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      return new FragmentAccountConsentBinding((FrameLayout) rootView, progressBar, webView,
          webViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
