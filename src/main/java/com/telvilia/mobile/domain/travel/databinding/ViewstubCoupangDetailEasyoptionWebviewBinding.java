/*
 * Exposes a web view type as the binding root; getRoot returns the private rootView field, typed
 * so callers need no cast.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;

public final class ViewstubCoupangDetailEasyoptionWebviewBinding implements ViewBinding {
  private CoupangWebView rootView;

  @Override
  public CoupangWebView getRoot() {
    return this.rootView;
  }
}
