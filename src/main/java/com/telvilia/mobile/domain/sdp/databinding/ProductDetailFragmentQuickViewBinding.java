/*
 * Binds the product_detail_fragment_quick_view layout, whose CoordinatorLayout root holds a scroll
 * view, a recycler view, a landing option list, a title bar row with toggle and text, a web
 * section with divider, a progress bar, a toolbar with a spacer, a bottom button and a nested
 * CoordinatorLayout for snack bars. inflate creates the tree and passes its root to bind, which
 * resolves each child by ID in field order and throws on the first one absent. Only a complete set
 * reaches the private constructor, and contentRoot is the same object as the private root.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton.BottomButtonView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.btftoolbar.BtfToolBarView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist.LandingOptionListView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.ProductDetailScrollView;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.Toggle;

public final class ProductDetailFragmentQuickViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomButtonView bottomButton;

  @NonNull
  public final BtfToolBarView btfToolBar;

  @NonNull
  public final Space btfToolbarPusher;

  /**
   * The root CoordinatorLayout itself, taken by a cast in bind rather than by ID.
   */
  @NonNull
  public final CoordinatorLayout contentRoot;

  @NonNull
  public final LandingOptionListView landingOptionList;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final CoupangProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProductDetailScrollView scrollerLayout;

  /**
   * A second CoordinatorLayout found by ID below the root; it is a different object from
   * contentRoot and the root.
   */
  @NonNull
  public final CoordinatorLayout snackBarRootView;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final Toggle toggleButton;

  @NonNull
  public final TextView toggleText;

  @NonNull
  public final Divider webDividerTop;

  @NonNull
  public final LinearLayout webLayout;

  private ProductDetailFragmentQuickViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomButtonView bottomButton, @NonNull BtfToolBarView btfToolBar,
      @NonNull Space btfToolbarPusher, @NonNull CoordinatorLayout contentRoot,
      @NonNull LandingOptionListView landingOptionList, @NonNull TextView optionTitle,
      @NonNull CoupangProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ProductDetailScrollView scrollerLayout, @NonNull CoordinatorLayout snackBarRootView,
      @NonNull LinearLayout titleBarLayout, @NonNull Toggle toggleButton,
      @NonNull TextView toggleText, @NonNull Divider webDividerTop,
      @NonNull LinearLayout webLayout) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.btfToolBar = btfToolBar;
    this.btfToolbarPusher = btfToolbarPusher;
    this.contentRoot = contentRoot;
    this.landingOptionList = landingOptionList;
    this.optionTitle = optionTitle;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollerLayout = scrollerLayout;
    this.snackBarRootView = snackBarRootView;
    this.titleBarLayout = titleBarLayout;
    this.toggleButton = toggleButton;
    this.toggleText = toggleText;
    this.webDividerTop = webDividerTop;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailFragmentQuickViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the manual attach below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_detail_fragment_quick_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailFragmentQuickViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out with id set to that view's ID; for example, if scroller_layout is
    // missing, the error names it and none of the six later IDs are searched.
    missingId: {
      id = R.id.bottom_button;
      BottomButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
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

      // Cast after the first three lookups, so one of those missing wins over a wrong root type;
      // past that point a non-CoordinatorLayout root throws ClassCastException here.
      CoordinatorLayout contentRoot = (CoordinatorLayout) rootView;

      id = R.id.landing_option_list;
      LandingOptionListView landingOptionList = ViewBindings.findChildViewById(rootView, id);
      if (landingOptionList == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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
      CoordinatorLayout snackBarRootView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarRootView == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      LinearLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      Toggle toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toggle_text;
      TextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      id = R.id.web_divider_top;
      Divider webDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (webDividerTop == null) {
        break missingId;
      }

      id = R.id.web_layout;
      LinearLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // Order must follow the constructor: two CoordinatorLayouts, two TextViews and two
      // LinearLayouts share types here, so a swap would compile but wire, say, toggleText into
      // optionTitle.
      return new ProductDetailFragmentQuickViewBinding((CoordinatorLayout) rootView, bottomButton,
          btfToolBar, btfToolbarPusher, contentRoot, landingOptionList, optionTitle, progressBar,
          recyclerView, scrollerLayout, snackBarRootView, titleBarLayout, toggleButton, toggleText,
          webDividerTop, webLayout);
    }
    // getResourceName gives the failing ID in package:type/entry form and throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
