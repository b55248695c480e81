/*
 * Binds the Rocketpay WebView fragment layout to four views: a hint view, the progress layout
 * wrapped as its own CommonDialogProgressBinding, a tab menu and the web view. bind checks
 * hintView, progressbar_layout, tab_menu and webView in that order and throws NullPointerException
 * naming the first id it cannot find. inflate creates the layout detached, attaches it if asked,
 * and hands the root to bind.
 */
package com.telvilia.mobile.domain.rocketpay.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.databinding.CommonDialogProgressBinding;
import com.telvilia.mobile.domain.rocketpay.R;

public final class RocketpayFragmentWebviewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.view.View hintView;

  @androidx.annotation.NonNull
  public final CommonDialogProgressBinding progressbarLayout;

  @androidx.annotation.NonNull
  public final com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu tabMenu;

  @androidx.annotation.NonNull
  public final com.telvilia.mobile.domain.webview.common.view.CoupangWebView webView;

  private RocketpayFragmentWebviewBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.view.View hintView,
      @androidx.annotation.NonNull CommonDialogProgressBinding progressbarLayout,
      @androidx.annotation.NonNull com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu tabMenu,
      @androidx.annotation.NonNull com.telvilia.mobile.domain.webview.common.view.CoupangWebView webView) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.progressbarLayout = progressbarLayout;
    this.tabMenu = tabMenu;
    this.webView = webView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RocketpayFragmentWebviewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    // For example, if tab_menu is missing, id holds R.id.tab_menu at the break, so the message
    // names tab_menu and webView is never looked up. The nested progress binding has already been
    // built by then.
    missingId: {
      id = R.id.hintView;
      android.view.View hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.progressbar_layout;
      // Looked up as a plain View and then handed to CommonDialogProgressBinding.bind; anything
      // that call throws propagates out of this bind unchanged.
      android.view.View progressbarLayout = rootView.findViewById(id);
      if (progressbarLayout == null) {
        break missingId;
      }
      CommonDialogProgressBinding binding_progressbarLayout = CommonDialogProgressBinding.bind(progressbarLayout);

      id = R.id.tab_menu;
      com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu tabMenu = rootView.findViewById(id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.webView;
      com.telvilia.mobile.domain.webview.common.view.CoupangWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed, so a wrong root
      // type throws ClassCastException only when every view exists.
      return new RocketpayFragmentWebviewBinding((android.widget.RelativeLayout) rootView, hintView, binding_progressbarLayout, tabMenu, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static RocketpayFragmentWebviewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating detached builds layout parameters from parent but returns the new root for bind;
    // with attachToParent true and a null parent, addView throws despite @Nullable.
    View root = inflater.inflate(R.layout.rocketpay_fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
