/*
 * Binds the fragment_web_view_bottom_button layout under a ConstraintLayout root: a flexbox of
 * bottom buttons, the title bar, a progress bar, a coordinator layout for snack bars and the web
 * view. Both inflate overloads end in bind. The one-argument form passes no parent and does not
 * attach, while the three-argument form inflates and optionally adds the root to the parent. bind
 * resolves each view by id in turn and builds the holder only once all five are found.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebView;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentWebViewBottomButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout bottomButtonsContainer;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final CoupangProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout snackBarContainer;

  @NonNull
  public final EcommerceWebView webView;

  private FragmentWebViewBottomButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout bottomButtonsContainer, @NonNull RelativeLayout layoutTitleBar,
      @NonNull CoupangProgressBar progressBar, @NonNull CoordinatorLayout snackBarContainer,
      @NonNull EcommerceWebView webView) {
    this.rootView = rootView;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.layoutTitleBar = layoutTitleBar;
    this.progressBar = progressBar;
    this.snackBarContainer = snackBarContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built without layout params taken from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root its layout params. attach is false so that the
    // addView below is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.fragment_web_view_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBottomButtonBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in field order, and the first null breaks out with id still naming that view.
    // For example, a layout without web_view but with the other four passes four checks, reaches
    // the last one and reports the web_view id.
    missingId: {
      id = R.id.bottom_buttons_container;
      FlexboxLayout bottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainer == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      RelativeLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.snack_bar_container;
      CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      id = R.id.web_view;
      // findChildViewById infers its type from this declaration. A view under this id of another
      // class therefore fails here with ClassCastException rather than returning null.
      EcommerceWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebViewBottomButtonBinding((ConstraintLayout) rootView,
          bottomButtonsContainer, layoutTitleBar, progressBar, snackBarContainer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
