/*
 * Binds the product_detail_fragment_option_picker layout, whose FrameLayout root holds a
 * ConstraintLayout root_layout with a title bar, status bar and top containers, option list info,
 * a floating coupon message box, a recycler view, an empty view, a bottom button and top and
 * bottom widget containers. inflate creates the tree and hands the root to bind, which looks up
 * each child by ID in field order and aborts at the first absent one. The holder only stores these
 * references, and contentFrame and the private root are the same object.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.ProductDetailEmptyView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton.BottomButtonView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.floatingmessagebox.FloatingMessageBox;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist.OptionListInfoView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.titlebar.OptionTitleBar;

public final class ProductDetailFragmentOptionPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomButtonView bottomButton;

  @NonNull
  public final LinearLayout bottomWidgetsContainer;

  /**
   * The root FrameLayout itself, assigned by a cast in bind rather than by an ID lookup.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FloatingMessageBox floatingCouponMessageBox;

  @NonNull
  public final OptionListInfoView optionListInfo;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A separate ConstraintLayout found below the root by ID, not the root itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as plain View, as is topContainer, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View statusBarContainer;

  @NonNull
  public final OptionTitleBar titleBar;

  @NonNull
  public final View topContainer;

  @NonNull
  public final LinearLayout topWidgetsContainer;

  @NonNull
  public final ProductDetailEmptyView viewEmpty;

  private ProductDetailFragmentOptionPickerBinding(@NonNull FrameLayout rootView,
      @NonNull BottomButtonView bottomButton, @NonNull LinearLayout bottomWidgetsContainer,
      @NonNull FrameLayout contentFrame, @NonNull FloatingMessageBox floatingCouponMessageBox,
      @NonNull OptionListInfoView optionListInfo, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootLayout, @NonNull View statusBarContainer,
      @NonNull OptionTitleBar titleBar, @NonNull View topContainer,
      @NonNull LinearLayout topWidgetsContainer, @NonNull ProductDetailEmptyView viewEmpty) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.bottomWidgetsContainer = bottomWidgetsContainer;
    this.contentFrame = contentFrame;
    this.floatingCouponMessageBox = floatingCouponMessageBox;
    this.optionListInfo = optionListInfo;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.statusBarContainer = statusBarContainer;
    this.titleBar = titleBar;
    this.topContainer = topContainer;
    this.topWidgetsContainer = topWidgetsContainer;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailFragmentOptionPickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params; attaching follows by
    // hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_detail_fragment_option_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailFragmentOptionPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup leaves the block with id still set to that view's ID; for example, if every
    // view up to title_bar is found and top_container is missing, the message names top_container
    // and the last two IDs are never searched.
    missingId: {
      id = R.id.bottom_button;
      BottomButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_widgets_container;
      LinearLayout bottomWidgetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomWidgetsContainer == null) {
        break missingId;
      }

      // The cast runs after the first two lookups, so a layout missing bottom_button reports that
      // ID even if its root is not a FrameLayout; otherwise a wrong root type throws
      // ClassCastException here.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.floating_coupon_message_box;
      FloatingMessageBox floatingCouponMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (floatingCouponMessageBox == null) {
        break missingId;
      }

      id = R.id.option_list_info;
      OptionListInfoView optionListInfo = ViewBindings.findChildViewById(rootView, id);
      if (optionListInfo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_container;
      View statusBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      OptionTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_container;
      View topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.top_widgets_container;
      LinearLayout topWidgetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topWidgetsContainer == null) {
        break missingId;
      }

      id = R.id.view_empty;
      ProductDetailEmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Argument order must match the constructor: the two LinearLayouts and the two plain Views
      // share types, so a swap would compile yet bind the wrong views.
      return new ProductDetailFragmentOptionPickerBinding((FrameLayout) rootView, bottomButton,
          bottomWidgetsContainer, contentFrame, floatingCouponMessageBox, optionListInfo,
          recyclerView, rootLayout, statusBarContainer, titleBar, topContainer, topWidgetsContainer,
          viewEmpty);
    }
    // getResourceName yields the failing ID in package:type/entry form and throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
