/*
 * Wraps an already inflated home screen tree whose top view is a FrameLayout, and exposes its
 * required children as typed final fields. bind is the only way to get an instance, since the
 * constructor is private and there is no inflate method here. It looks up each id under the given
 * root in a fixed order and wraps the two included sub-layouts in their own bindings. The object
 * is built only when every view is found; otherwise the first missing id ends the call with a
 * NullPointerException naming it. The fields never change, so the binding stays tied to the views
 * that were present when bind ran.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.presentation.view.widget.HomeStickyLayout;
import com.telvilia.mobile.domain.home.presentation.view.widget.PostPurchaseMessageBoxNudging;

public final class ViewHomeMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * A ViewStub is taken out of its parent once it is inflated, so after that this field still
   * points at the detached stub rather than at the inflated content; the same holds for the other
   * stub fields.
   */
  @NonNull
  public final ViewStub appBarHeaderViewBackgroundStub;

  @NonNull
  public final CoordinatorLayout contentContainer;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final View dimmedContentList;

  @NonNull
  public final ViewStub eatsBenefitMsgBoxViewStub;

  @NonNull
  public final ViewStub firstPurchaseTimerMsgBoxViewStub;

  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Holds a nested binding built from the view found under R.id.header_view, not that view itself,
   * so the header's own children are reached through it.
   */
  @NonNull
  public final ActivityMainHeaderviewBinding headerView;

  @NonNull
  public final ConstraintLayout headerViewContainer;

  /**
   * Nested binding created from the view found under R.id.home_app_bar_layout; code that needs the
   * raw view must get it from this binding.
   */
  @NonNull
  public final HomeViewAppBarHeaderBinding homeAppBarLayout;

  @NonNull
  public final HomeStickyLayout homeStickyLayout;

  @NonNull
  public final ViewStub moreViewMsgBoxViewStub;

  @NonNull
  public final PostPurchaseMessageBoxNudging postPurchaseMsgBox;

  @NonNull
  public final CoordinatorLayout snackBarContainer;

  @NonNull
  public final TabMenu tabMenu;

  private ViewHomeMainBinding(@NonNull FrameLayout root,
      @NonNull ViewStub appBarHeaderViewBackgroundStub,
      @NonNull CoordinatorLayout contentContainer, @NonNull RecyclerView contentList,
      @NonNull View dimmedContentList, @NonNull ViewStub eatsBenefitMsgBoxViewStub,
      @NonNull ViewStub firstPurchaseTimerMsgBoxViewStub, @NonNull FrameLayout rootFrame,
      @NonNull ActivityMainHeaderviewBinding headerView,
      @NonNull ConstraintLayout headerViewContainer,
      @NonNull HomeViewAppBarHeaderBinding homeAppBarLayout,
      @NonNull HomeStickyLayout homeStickyLayout, @NonNull ViewStub moreViewMsgBoxViewStub,
      @NonNull PostPurchaseMessageBoxNudging postPurchaseMsgBox,
      @NonNull CoordinatorLayout snackBarContainer, @NonNull TabMenu tabMenu) {
    this.root = root;
    this.appBarHeaderViewBackgroundStub = appBarHeaderViewBackgroundStub;
    this.contentContainer = contentContainer;
    this.contentList = contentList;
    this.dimmedContentList = dimmedContentList;
    this.eatsBenefitMsgBoxViewStub = eatsBenefitMsgBoxViewStub;
    this.firstPurchaseTimerMsgBoxViewStub = firstPurchaseTimerMsgBoxViewStub;
    this.rootFrame = rootFrame;
    this.headerView = headerView;
    this.headerViewContainer = headerViewContainer;
    this.homeAppBarLayout = homeAppBarLayout;
    this.homeStickyLayout = homeStickyLayout;
    this.moreViewMsgBoxViewStub = moreViewMsgBoxViewStub;
    this.postPurchaseMsgBox = postPurchaseMsgBox;
    this.snackBarContainer = snackBarContainer;
    this.tabMenu = tabMenu;
  }

  /**
   * Returns the FrameLayout that was passed to bind, so callers attach or measure the whole home
   * tree through this value.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewHomeMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order and each check exits at once. For example, if both
    // content_list and tab_menu are absent, only content_list is reported, because the checks
    // after it never run.
    missingId: {
      id = R.id.app_bar_header_view_background_stub;
      ViewStub appBarHeaderViewBackgroundStub = ViewBindings.findChildViewById(rootView, id);
      if (appBarHeaderViewBackgroundStub == null) {
        break missingId;
      }

      id = R.id.content_container;
      CoordinatorLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.dimmed_content_list;
      View dimmedContentList = ViewBindings.findChildViewById(rootView, id);
      if (dimmedContentList == null) {
        break missingId;
      }

      id = R.id.eats_benefit_msg_box_view_stub;
      ViewStub eatsBenefitMsgBoxViewStub = ViewBindings.findChildViewById(rootView, id);
      if (eatsBenefitMsgBoxViewStub == null) {
        break missingId;
      }

      id = R.id.first_purchase_timer_msg_box_view_stub;
      ViewStub firstPurchaseTimerMsgBoxViewStub = ViewBindings.findChildViewById(rootView, id);
      if (firstPurchaseTimerMsgBoxViewStub == null) {
        break missingId;
      }

      // This cast is unchecked, so a root that is not a FrameLayout throws ClassCastException
      // here. That happens only after the first six ids were found; a root that also lacks one of
      // those ids reports the missing id instead.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its include view is found, before the later ids are
      // checked, so it is created even when a later lookup fails and the whole bind throws.
      ActivityMainHeaderviewBinding binding_headerView = ActivityMainHeaderviewBinding.bind(headerView);

      id = R.id.header_view_container;
      ConstraintLayout headerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerViewContainer == null) {
        break missingId;
      }

      id = R.id.home_app_bar_layout;
      View homeAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAppBarLayout == null) {
        break missingId;
      }
      HomeViewAppBarHeaderBinding binding_homeAppBarLayout = HomeViewAppBarHeaderBinding.bind(homeAppBarLayout);

      id = R.id.home_sticky_layout;
      HomeStickyLayout homeStickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeStickyLayout == null) {
        break missingId;
      }

      id = R.id.more_view_msg_box_view_stub;
      ViewStub moreViewMsgBoxViewStub = ViewBindings.findChildViewById(rootView, id);
      if (moreViewMsgBoxViewStub == null) {
        break missingId;
      }

      id = R.id.post_purchase_msg_box;
      PostPurchaseMessageBoxNudging postPurchaseMsgBox = ViewBindings.findChildViewById(rootView, id);
      if (postPurchaseMsgBox == null) {
        break missingId;
      }

      id = R.id.snack_bar_container;
      CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      TabMenu tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      // The root is cast again for the root field, so root and rootFrame are the same instance.
      return new ViewHomeMainBinding((FrameLayout) rootView, appBarHeaderViewBackgroundStub,
          contentContainer, contentList, dimmedContentList, eatsBenefitMsgBoxViewStub,
          firstPurchaseTimerMsgBoxViewStub, rootFrame, binding_headerView, headerViewContainer,
          binding_homeAppBarLayout, homeStickyLayout, moreViewMsgBoxViewStub, postPurchaseMsgBox,
          snackBarContainer, tabMenu);
    }
    // getResourceName returns a name of the form package:type/entry, so a missing content_list
    // gives a message ending in id/content_list. It runs only on the failure path, after the block
    // was left with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
