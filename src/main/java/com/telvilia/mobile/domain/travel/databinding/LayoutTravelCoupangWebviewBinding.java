/*
 * Binds the web view layout. inflate builds the RelativeLayout tree from the layout resource and
 * hands it to bind. bind looks up the progress bar and the web view by id and keeps them in public
 * final fields next to the private root. Callers use those fields directly and getRoot for the
 * container.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;

public final class LayoutTravelCoupangWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoupangProgressBar progressBar;

  @NonNull
  public final CoupangWebView webView;

  private LayoutTravelCoupangWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CoupangProgressBar progressBar, @NonNull CoupangWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelCoupangWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent separately, so the returned view is the layout root that bind
    // expects; parent, if given, must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_travel_coupang_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelCoupangWebviewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The progress bar is looked up first, so when both children are absent the exception names
    // the progress bar id.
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

      // The root is cast to RelativeLayout only after both children were found; a root of another
      // type throws ClassCastException here.
      return new LayoutTravelCoupangWebviewBinding((RelativeLayout) rootView, progressBar, webView);
    }
    // The numeric id is resolved to its resource name so the exception message identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
