/*
 * Binds the seller store page layout, whose root is a LockDrawerLayout, to typed fields for a
 * DrawerFilterView, an EcommerceWebView, an empty-state LinearLayout and a TabMenu. Both inflate
 * overloads end in bind, which finds each child by resource id. It either returns a filled binding
 * or throws an exception naming the first id it could not find. drawerLayout and getRoot return
 * the same root object.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.filter.widget.DrawerFilterView;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.widget.layout.LockDrawerLayout;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebView;

public final class FragmentSellerStoreMvvmPageBinding implements ViewBinding {
  @NonNull
  private final LockDrawerLayout rootView;

  @NonNull
  public final DrawerFilterView drawerFilterView;

  @NonNull
  public final LockDrawerLayout drawerLayout;

  @NonNull
  public final EcommerceWebView ecommerceWebview;

  @NonNull
  public final LinearLayout layoutEmptyView;

  @NonNull
  public final TabMenu tabMenu;

  private FragmentSellerStoreMvvmPageBinding(@NonNull LockDrawerLayout rootView,
      @NonNull DrawerFilterView drawerFilterView, @NonNull LockDrawerLayout drawerLayout,
      @NonNull EcommerceWebView ecommerceWebview, @NonNull LinearLayout layoutEmptyView,
      @NonNull TabMenu tabMenu) {
    this.rootView = rootView;
    this.drawerFilterView = drawerFilterView;
    this.drawerLayout = drawerLayout;
    this.ecommerceWebview = ecommerceWebview;
    this.layoutEmptyView = layoutEmptyView;
    this.tabMenu = tabMenu;
  }

  @Override
  @NonNull
  public LockDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellerStoreMvvmPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form: inflates with no parent container and without
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellerStoreMvvmPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the layout root. Attaching afterwards with
    // addView requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_seller_store_mvvm_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellerStoreMvvmPageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // The drawer filter view is checked before the root cast, so a missing filter view is
      // reported even when the root has the wrong type.
      id = R.id.drawer_filter_view;
      DrawerFilterView drawerFilterView = ViewBindings.findChildViewById(rootView, id);
      if (drawerFilterView == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, which throws ClassCastException if the layout root
      // is not a LockDrawerLayout.
      LockDrawerLayout drawerLayout = (LockDrawerLayout) rootView;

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

      return new FragmentSellerStoreMvvmPageBinding((LockDrawerLayout) rootView, drawerFilterView,
          drawerLayout, ecommerceWebview, layoutEmptyView, tabMenu);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
