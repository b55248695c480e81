/*
 * Gives typed, final references to the views of the product detail body layout, so callers read
 * fields instead of searching the hierarchy. inflate creates the layout detached, optionally adds
 * it to a parent, and passes its root to bind. bind makes twenty lookups in a fixed sequence and
 * either builds the binding or throws naming the first id it could not find. The root must be a
 * CoordinatorLayout; getRoot and the coordinatorLayout field return that same object.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton.BottomButtonView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.btftoolbar.BtfToolBarView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.floatingmessagebox.FloatingMessageBox;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.floatingmessagebox.FloatingTimerMessageBox;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.ProductDetailScrollView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.titlebar.ProductDetailTitleBar;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.translatefeedback.TranslateReportPersistentBottomSheet;

public final class ProductDetailFragmentBodyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View aftBottomSpacing;

  @NonNull
  public final BottomButtonView bottomButton;

  /**
   * Placeholder whose layout is not inflated yet. Once a caller inflates it, the stub removes
   * itself from the hierarchy, and this field still points at the detached stub, not at the new
   * content.
   */
  @NonNull
  public final ViewStub btfMultiNudgeBarViewStub;

  /**
   * Held separately from btfMultiNudgeBarViewStub. bind requires both stubs, so removing either
   * from the layout means changing bind and the constructor too.
   */
  @NonNull
  public final ViewStub btfMultiNudgeBarViewStubNew;

  @NonNull
  public final BtfToolBarView btfToolBar;

  @NonNull
  public final Space btfToolbarPusher;

  /**
   * Not looked up by id: bind casts the root itself into this field.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView delimiterLine;

  @NonNull
  public final FrameLayout flWishSnackBar;

  @NonNull
  public final FloatingMessageBox floatingMessageBox;

  @NonNull
  public final FloatingTimerMessageBox floatingTimerMessageBox;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProductDetailScrollView scrollerLayout;

  @NonNull
  public final FrameLayout snackBarRootView;

  @NonNull
  public final TabMenu tabMenu;

  @NonNull
  public final ProductDetailTitleBar titleBar;

  @NonNull
  public final FrameLayout tooltipLayer;

  @NonNull
  public final FrameLayout topSnackBarRootView;

  @NonNull
  public final TranslateReportPersistentBottomSheet translateReport;

  @NonNull
  public final LinearLayout webLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   * Several parameters share a type (four FrameLayouts, two ViewStubs, two LinearLayouts), so a
   * swapped argument would compile but wire the wrong view.
   */
  private ProductDetailFragmentBodyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View aftBottomSpacing, @NonNull BottomButtonView bottomButton,
      @NonNull ViewStub btfMultiNudgeBarViewStub, @NonNull ViewStub btfMultiNudgeBarViewStubNew,
      @NonNull BtfToolBarView btfToolBar, @NonNull Space btfToolbarPusher,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView delimiterLine,
      @NonNull FrameLayout flWishSnackBar, @NonNull FloatingMessageBox floatingMessageBox,
      @NonNull FloatingTimerMessageBox floatingTimerMessageBox, @NonNull LinearLayout header,
      @NonNull RecyclerView recyclerView, @NonNull ProductDetailScrollView scrollerLayout,
      @NonNull FrameLayout snackBarRootView, @NonNull TabMenu tabMenu,
      @NonNull ProductDetailTitleBar titleBar, @NonNull FrameLayout tooltipLayer,
      @NonNull FrameLayout topSnackBarRootView,
      @NonNull TranslateReportPersistentBottomSheet translateReport,
      @NonNull LinearLayout webLayout) {
    this.rootView = rootView;
    this.aftBottomSpacing = aftBottomSpacing;
    this.bottomButton = bottomButton;
    this.btfMultiNudgeBarViewStub = btfMultiNudgeBarViewStub;
    this.btfMultiNudgeBarViewStubNew = btfMultiNudgeBarViewStubNew;
    this.btfToolBar = btfToolBar;
    this.btfToolbarPusher = btfToolbarPusher;
    this.coordinatorLayout = coordinatorLayout;
    this.delimiterLine = delimiterLine;
    this.flWishSnackBar = flWishSnackBar;
    this.floatingMessageBox = floatingMessageBox;
    this.floatingTimerMessageBox = floatingTimerMessageBox;
    this.header = header;
    this.recyclerView = recyclerView;
    this.scrollerLayout = scrollerLayout;
    this.snackBarRootView = snackBarRootView;
    this.tabMenu = tabMenu;
    this.titleBar = titleBar;
    this.tooltipLayer = tooltipLayer;
    this.topSnackBarRootView = topSnackBarRootView;
    this.translateReport = translateReport;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailFragmentBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs, rather
    // than parent. Passing parent still lets the root's layout parameters be built for that
    // container.
    View root = inflater.inflate(R.layout.product_detail_fragment_body, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // An exception from bind propagates out of inflate, and by then the view may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. If the root is not a ViewGroup, every child lookup returns
   * null, so the exception names aft_bottom_spacing.
   */
  @NonNull
  public static ProductDetailFragmentBodyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block. A complete pass returns from inside
    // it, so the lines after the block run only on failure.
    missingId: {
      id = R.id.aft_bottom_spacing;
      // The search covers the root's children and their descendants, not the root itself, so an id
      // that appears only on the root is never found here.
      View aftBottomSpacing = ViewBindings.findChildViewById(rootView, id);
      if (aftBottomSpacing == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      BottomButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.btf_multi_nudge_bar_view_stub;
      ViewStub btfMultiNudgeBarViewStub = ViewBindings.findChildViewById(rootView, id);
      if (btfMultiNudgeBarViewStub == null) {
        break missingId;
      }

      id = R.id.btf_multi_nudge_bar_view_stub_new;
      ViewStub btfMultiNudgeBarViewStubNew = ViewBindings.findChildViewById(rootView, id);
      if (btfMultiNudgeBarViewStubNew == null) {
        break missingId;
      }

      id = R.id.btf_tool_bar;
      BtfToolBarView btfToolBar = ViewBindings.findChildViewById(rootView, id);
      if (btfToolBar == null) {
        break missingId;
      }

      id = R.id.btf_toolbar_pusher;
      Space btfToolbarPusher = ViewBindings.findChildViewById(rootView, id);
      if (btfToolbarPusher == null) {
        break missingId;
      }

      // The child search cannot match the root, so the root is cast instead. This cast runs after
      // six lookups, so a root of another type throws ClassCastException only once those six views
      // are found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.delimiter_line;
      ImageView delimiterLine = ViewBindings.findChildViewById(rootView, id);
      if (delimiterLine == null) {
        break missingId;
      }

      id = R.id.fl_wishSnackBar;
      FrameLayout flWishSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (flWishSnackBar == null) {
        break missingId;
      }

      id = R.id.floating_message_box;
      FloatingMessageBox floatingMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (floatingMessageBox == null) {
        break missingId;
      }

      id = R.id.floating_timer_message_box;
      FloatingTimerMessageBox floatingTimerMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (floatingTimerMessageBox == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroller_layout;
      ProductDetailScrollView scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.snack_bar_root_view;
      FrameLayout snackBarRootView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarRootView == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      TabMenu tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ProductDetailTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tooltip_layer;
      FrameLayout tooltipLayer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayer == null) {
        break missingId;
      }

      id = R.id.top_snack_bar_root_view;
      FrameLayout topSnackBarRootView = ViewBindings.findChildViewById(rootView, id);
      if (topSnackBarRootView == null) {
        break missingId;
      }

      id = R.id.translate_report;
      TranslateReportPersistentBottomSheet translateReport = ViewBindings.findChildViewById(rootView, id);
      if (translateReport == null) {
        break missingId;
      }

      id = R.id.web_layout;
      LinearLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      return new ProductDetailFragmentBodyBinding((CoordinatorLayout) rootView, aftBottomSpacing,
          bottomButton, btfMultiNudgeBarViewStub, btfMultiNudgeBarViewStubNew, btfToolBar,
          btfToolbarPusher, coordinatorLayout, delimiterLine, flWishSnackBar, floatingMessageBox,
          floatingTimerMessageBox, header, recyclerView, scrollerLayout, snackBarRootView, tabMenu,
          titleBar, tooltipLayer, topSnackBarRootView, translateReport, webLayout);
    }
    // id still holds the value set just before the lookup that failed. Example: if only tab_menu
    // is absent, the fourteen lookups before it succeed, id is R.id.tab_menu, and getResourceName
    // gives a name of the form package:id/tab_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
