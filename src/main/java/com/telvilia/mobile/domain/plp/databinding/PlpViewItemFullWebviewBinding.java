/*
 * Binds the full web view item layout, whose required children are a BannerView, a FillTab and an
 * InnerScrollableWebView. inflate merges the layout into a mandatory parent, and bind searches
 * under that parent, failing on the first of the three ids that is absent.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.list.item.BannerView;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.presentation.view.widget.InnerScrollableWebView;
import com.telvilia.mobile.rds.units.FillTab;

public final class PlpViewItemFullWebviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final FillTab fillTab;

  @NonNull
  public final InnerScrollableWebView webView;

  private PlpViewItemFullWebviewBinding(@NonNull View rootView, @NonNull BannerView banner,
      @NonNull FillTab fillTab, @NonNull InnerScrollableWebView webView) {
    this.rootView = rootView;
    this.banner = banner;
    this.fillTab = fillTab;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No attach flag is offered: the layout is always added to parent, and the parent, not a fresh
   * view, becomes the binding's root.
   */
  @NonNull
  public static PlpViewItemFullWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.plp_view_item_full_webview, parent);
    return bind(parent);
  }

  @NonNull
  public static PlpViewItemFullWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order banner, fill_tab, web_view. For example, if banner is present but
    // fill_tab is not, id is left at fill_tab and web_view is never searched.
    missingId: {
      id = R.id.banner;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fill_tab;
      FillTab fillTab = ViewBindings.findChildViewById(rootView, id);
      if (fillTab == null) {
        break missingId;
      }

      id = R.id.web_view;
      InnerScrollableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PlpViewItemFullWebviewBinding(rootView, banner, fillTab, webView);
    }
    // Reached only through a break; it turns the last id tried into its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
