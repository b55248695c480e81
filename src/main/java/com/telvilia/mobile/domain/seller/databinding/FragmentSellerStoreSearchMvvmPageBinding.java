/*
 * Binds the seller store search page layout, rooted at a ConstraintLayout, to typed fields for an
 * EcommerceWebView, an empty-state LinearLayout and a TabMenu. Both inflate overloads route
 * through bind, which looks up each child by id in a fixed order and throws an exception naming
 * the first one not found. The root is reached only through getRoot, with no separate field for
 * it.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebView;

public final class FragmentSellerStoreSearchMvvmPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EcommerceWebView ecommerceWebview;

  @NonNull
  public final LinearLayout layoutEmptyView;

  @NonNull
  public final TabMenu tabMenu;

  private FragmentSellerStoreSearchMvvmPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EcommerceWebView ecommerceWebview, @NonNull LinearLayout layoutEmptyView,
      @NonNull TabMenu tabMenu) {
    this.rootView = rootView;
    this.ecommerceWebview = ecommerceWebview;
    this.layoutEmptyView = layoutEmptyView;
    this.tabMenu = tabMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellerStoreSearchMvvmPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellerStoreSearchMvvmPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root comes back, then attaches it by hand;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_seller_store_search_mvvm_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellerStoreSearchMvvmPageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // Lookup order is web view, empty view, tab menu; when several views are missing, the first
      // in this order is the one named in the exception.
      id = R.id.ecommerce_webview;
      EcommerceWebView ecommerceWebview = ViewBindings.findChildViewById(rootView, id);
      if (ecommerceWebview == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      LinearLayout layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      TabMenu tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a wrong root type
      // surfaces here as ClassCastException.
      return new FragmentSellerStoreSearchMvvmPageBinding((ConstraintLayout) rootView,
          ecommerceWebview, layoutEmptyView, tabMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
