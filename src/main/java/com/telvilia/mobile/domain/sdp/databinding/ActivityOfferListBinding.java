/*
 * Binds the offer-list layout, a RelativeLayout root holding a web view, a tab menu and a title
 * container. inflate builds the view tree and passes its root to bind. bind finds the three
 * children by ID and throws NullPointerException naming the first one missing; otherwise it keeps
 * all four views in final fields.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebView;

public final class ActivityOfferListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EcommerceWebView ecommerceWebView;

  @NonNull
  public final TabMenu tabMenu;

  @NonNull
  public final FrameLayout titleContainer;

  private ActivityOfferListBinding(@NonNull RelativeLayout rootView,
      @NonNull EcommerceWebView ecommerceWebView, @NonNull TabMenu tabMenu,
      @NonNull FrameLayout titleContainer) {
    this.rootView = rootView;
    this.ecommerceWebView = ecommerceWebView;
    this.tabMenu = tabMenu;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one and is attached nowhere.
   */
  @NonNull
  public static ActivityOfferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets it supply layout params for the root.
    // Attaching is then done by hand, so bind always receives the inflated root and never the
    // parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_offer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the view that was not found. For
    // example, if tab_menu is absent, the web view lookup succeeds, id becomes R.id.tab_menu, and
    // the exception message names that resource.
    missingId: {
      id = R.id.ecommerce_webview;
      EcommerceWebView ecommerceWebView = ViewBindings.findChildViewById(rootView, id);
      if (ecommerceWebView == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      TabMenu tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.title_container;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new ActivityOfferListBinding((RelativeLayout) rootView, ecommerceWebView, tabMenu,
          titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
