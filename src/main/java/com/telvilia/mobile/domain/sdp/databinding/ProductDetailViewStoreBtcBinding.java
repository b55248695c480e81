/*
 * Binds the store section layout, giving typed access to a HeaderUnit, a StoreBtcScrollView with a
 * LinearLayout, a second LinearLayout, the two- and three-product views and a top Divider. inflate
 * attaches the layout's children directly into the passed parent and binds against that parent, so
 * getRoot is that parent. bind checks seven IDs in the order the fields are declared and throws on
 * the first one absent, discarding the lookups that had already succeeded. Each field is final and
 * set once in the private constructor, so a binding is either complete or never created.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.btc.view.StoreBtcScrollView;
import com.telvilia.mobile.domain.sdp.business.btc.view.StoreBtcThreeProductView;
import com.telvilia.mobile.domain.sdp.business.btc.view.StoreBtcTwoProductView;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class ProductDetailViewStoreBtcBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderUnit btcHeader;

  @NonNull
  public final LinearLayout horizontalLinearLayoutView;

  @NonNull
  public final StoreBtcScrollView horizontalScrollView;

  /**
   * Looked up by R.id.root_layout and stored separately from rootView, the view that was passed to
   * bind and that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final StoreBtcThreeProductView storeThreeProduct;

  @NonNull
  public final StoreBtcTwoProductView storeTwoProduct;

  @NonNull
  public final Divider topDevider;

  /**
   * Private, so instances come only from bind, and each one has already passed all seven null
   * checks.
   */
  private ProductDetailViewStoreBtcBinding(@NonNull View rootView,
      @NonNull HeaderUnit btcHeader, @NonNull LinearLayout horizontalLinearLayoutView,
      @NonNull StoreBtcScrollView horizontalScrollView, @NonNull LinearLayout rootLayout,
      @NonNull StoreBtcThreeProductView storeThreeProduct,
      @NonNull StoreBtcTwoProductView storeTwoProduct, @NonNull Divider topDevider) {
    this.rootView = rootView;
    this.btcHeader = btcHeader;
    this.horizontalLinearLayoutView = horizontalLinearLayoutView;
    this.horizontalScrollView = horizontalScrollView;
    this.rootLayout = rootLayout;
    this.storeThreeProduct = storeThreeProduct;
    this.storeTwoProduct = storeTwoProduct;
    this.topDevider = topDevider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewStoreBtcBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported below.
    int id;
    missingId: {
      HeaderUnit btcHeader = ViewBindings.findChildViewById(rootView, R.id.btc_header);
      if (btcHeader == null) {
        id = R.id.btc_header;
        break missingId;
      }

      LinearLayout horizontalLinearLayoutView = ViewBindings.findChildViewById(rootView, R.id.horizontal_linearLayout_view);
      if (horizontalLinearLayoutView == null) {
        id = R.id.horizontal_linearLayout_view;
        break missingId;
      }

      // StoreBtcScrollView is a custom type, so a view of another type at horizontal_scrollView
      // makes this assignment throw ClassCastException rather than reporting a missing ID.
      StoreBtcScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, R.id.horizontal_scrollView);
      if (horizontalScrollView == null) {
        id = R.id.horizontal_scrollView;
        break missingId;
      }

      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, R.id.root_layout);
      if (rootLayout == null) {
        id = R.id.root_layout;
        break missingId;
      }

      StoreBtcThreeProductView storeThreeProduct = ViewBindings.findChildViewById(rootView, R.id.store_three_product);
      if (storeThreeProduct == null) {
        id = R.id.store_three_product;
        break missingId;
      }

      StoreBtcTwoProductView storeTwoProduct = ViewBindings.findChildViewById(rootView, R.id.store_two_product);
      if (storeTwoProduct == null) {
        id = R.id.store_two_product;
        break missingId;
      }

      Divider topDevider = ViewBindings.findChildViewById(rootView, R.id.top_devider);
      if (topDevider == null) {
        id = R.id.top_devider;
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; the two LinearLayout parameters
      // share a type, so swapping them would still compile and bind the wrong views.
      return new ProductDetailViewStoreBtcBinding((View) rootView, btcHeader,
          horizontalLinearLayoutView, horizontalScrollView, rootLayout, storeThreeProduct,
          storeTwoProduct, topDevider);
    }
    // id is always assigned here, because every path into this line comes from a break that set it
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewStoreBtcBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflated children are attached to it, which is why bind is handed
    // the parent instead of a fresh view.
    inflater.inflate(R.layout.product_detail_view_store_btc, parent);
    return bind(parent);
  }
}
