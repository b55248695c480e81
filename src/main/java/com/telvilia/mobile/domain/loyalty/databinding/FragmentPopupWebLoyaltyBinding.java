/*
 * Binds the loyalty popup web layout to typed view fields. inflate inflates the layout, optionally
 * adds it to a parent, and hands the root to bind. bind looks up four required child views by ID
 * and wraps them, with the root, in a holder whose fields never change after construction. If a
 * child is missing, bind throws a NullPointerException naming the resource of the first missing
 * ID, checked in the order progress bar, web view, card container, web view container.
 */
package com.telvilia.mobile.domain.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.loyalty.R;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;

public final class FragmentPopupWebLoyaltyBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final CoupangProgressBar progressBar;

  public final CoupangWebView webView;

  public final CardView webViewCardViewContainer;

  public final FrameLayout webViewContainer;

  private FragmentPopupWebLoyaltyBinding(FrameLayout rootView, CoupangProgressBar progressBar,
      CoupangWebView webView, CardView webViewCardViewContainer, FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
    this.webViewCardViewContainer = webViewCardViewContainer;
    this.webViewContainer = webViewContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentPopupWebLoyaltyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps root as the layout's
    // own top view; inflating with true would return the parent instead. bind would then search
    // the wrong tree and the FrameLayout cast would not apply to the layout root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_popup_web_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPopupWebLoyaltyBinding bind(View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each lookup sets id before it searches, so breaking out of this block leaves id at the first
    // view that was not found.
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

      id = R.id.web_view_card_view_container;
      CardView webViewCardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewCardViewContainer == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind throws ClassCastException for a view of any other
      // type, even when all four children exist.
      return new FragmentPopupWebLoyaltyBinding((FrameLayout) rootView, progressBar, webView,
          webViewCardViewContainer, webViewContainer);
    }
    // The ID is turned into its resource name so the exception message names the view rather than
    // giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
