/*
 * Binds the product detail body, a CoordinatorLayout whose tree holds a bottom button, a toolbar
 * with a pusher space, a header, a title bar, a scroll view, a recycler list, a web view with
 * divider views above and below, and two view stubs for a nudge bar and a floating coupon button.
 * inflate builds the layout, and bind resolves each child by id, in the order the fields are
 * declared, into final fields. The coordinator field is the root itself, so getRoot and
 * coordinator return the same object.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.redesign.widget.bottombutton.BottomButtonView;
import com.telvilia.mobile.domain.sdp.redesign.widget.btftoolbar.BtfToolBarView;
import com.telvilia.mobile.domain.sdp.redesign.widget.scrolling.ProductDetailScrollView;
import com.telvilia.mobile.domain.sdp.redesign.widget.titlebar.ProductDetailTitleBar;
import com.telvilia.mobile.domain.sdp.redesign.widget.webview.ProductDetailWebView;

public final class ProductDetailFragmentBodyFinalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomButtonView bottomButton;

  /**
   * A ViewStub keeps its layout uninflated until its inflate is called; Android then replaces the
   * stub in the tree, so this reference afterwards points at a stub with no parent.
   */
  @NonNull
  public final ViewStub btfMultiNudgeBarViewStub;

  @NonNull
  public final BtfToolBarView btfToolBar;

  @NonNull
  public final Space btfToolbarPusher;

  /**
   * Same object as rootView; it has no id lookup of its own.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView delimiterLine;

  /**
   * The same ViewStub rule applies: the coupon button layout exists only after an inflate call,
   * and this field does not follow the inflated view.
   */
  @NonNull
  public final ViewStub floatingCouponButtonStub;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProductDetailScrollView scrollerLayout;

  @NonNull
  public final ProductDetailTitleBar titleBar;

  @NonNull
  public final View topDummyView;

  @NonNull
  public final View webDividerBottom;

  @NonNull
  public final View webDividerTop;

  @NonNull
  public final ProductDetailWebView webView;

  private ProductDetailFragmentBodyFinalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomButtonView bottomButton, @NonNull ViewStub btfMultiNudgeBarViewStub,
      @NonNull BtfToolBarView btfToolBar, @NonNull Space btfToolbarPusher,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView delimiterLine,
      @NonNull ViewStub floatingCouponButtonStub, @NonNull LinearLayout header,
      @NonNull RecyclerView recyclerView, @NonNull ProductDetailScrollView scrollerLayout,
      @NonNull ProductDetailTitleBar titleBar, @NonNull View topDummyView,
      @NonNull View webDividerBottom, @NonNull View webDividerTop,
      @NonNull ProductDetailWebView webView) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.btfMultiNudgeBarViewStub = btfMultiNudgeBarViewStub;
    this.btfToolBar = btfToolBar;
    this.btfToolbarPusher = btfToolbarPusher;
    this.coordinator = coordinator;
    this.delimiterLine = delimiterLine;
    this.floatingCouponButtonStub = floatingCouponButtonStub;
    this.header = header;
    this.recyclerView = recyclerView;
    this.scrollerLayout = scrollerLayout;
    this.titleBar = titleBar;
    this.topDummyView = topDummyView;
    this.webDividerBottom = webDividerBottom;
    this.webDividerTop = webDividerTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailFragmentBodyFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it; otherwise the
    // parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.product_detail_fragment_body_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailFragmentBodyFinalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_button;
      // findViewById searches the root and its descendants, and each cast throws
      // ClassCastException if the view with that id has another type.
      BottomButtonView bottomButton = (BottomButtonView) rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.btf_multi_nudge_bar_view_stub;
      ViewStub btfMultiNudgeBarViewStub = (ViewStub) rootView.findViewById(id);
      if (btfMultiNudgeBarViewStub == null) {
        break missingId;
      }

      id = R.id.btf_tool_bar;
      BtfToolBarView btfToolBar = (BtfToolBarView) rootView.findViewById(id);
      if (btfToolBar == null) {
        break missingId;
      }

      id = R.id.btf_toolbar_pusher;
      Space btfToolbarPusher = (Space) rootView.findViewById(id);
      if (btfToolbarPusher == null) {
        break missingId;
      }

      // No lookup and no id change here: the root is taken as the coordinator, and the cast throws
      // ClassCastException if the root is some other view type.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.delimiter_line;
      ImageView delimiterLine = (ImageView) rootView.findViewById(id);
      if (delimiterLine == null) {
        break missingId;
      }

      id = R.id.floating_coupon_button_stub;
      ViewStub floatingCouponButtonStub = (ViewStub) rootView.findViewById(id);
      if (floatingCouponButtonStub == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = (LinearLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroller_layout;
      ProductDetailScrollView scrollerLayout = (ProductDetailScrollView) rootView.findViewById(id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ProductDetailTitleBar titleBar = (ProductDetailTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_dummy_view;
      // Plain View lookups need no cast, so these three fail only when the id is absent from the
      // tree.
      View topDummyView = rootView.findViewById(id);
      if (topDummyView == null) {
        break missingId;
      }

      id = R.id.web_divider_bottom;
      View webDividerBottom = rootView.findViewById(id);
      if (webDividerBottom == null) {
        break missingId;
      }

      id = R.id.web_divider_top;
      View webDividerTop = rootView.findViewById(id);
      if (webDividerTop == null) {
        break missingId;
      }

      id = R.id.web_view;
      ProductDetailWebView webView = (ProductDetailWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all fourteen id lookups succeeded; the root is passed twice, as rootView
      // and as coordinator.
      return new ProductDetailFragmentBodyFinalBinding((CoordinatorLayout) rootView, bottomButton,
          btfMultiNudgeBarViewStub, btfToolBar, btfToolbarPusher, coordinator, delimiterLine,
          floatingCouponButtonStub, header, recyclerView, scrollerLayout, titleBar, topDummyView,
          webDividerBottom, webDividerTop, webView);
    }
    // Only the first missing id in check order is reported; for example, if header and web_view
    // are both absent, the message names header, because the block breaks there before web_view is
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
