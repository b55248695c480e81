/*
 * Binds the cart reminder layout, whose root is a FrameLayout, to 23 typed child views covering
 * purchase buttons, price and discount texts, summary areas, a list, a progress bar and a snackbar
 * host. The inflate methods load R.layout.activity_cart_reminder, add the view to a parent only by
 * hand, and call bind. bind resolves every child by id in declaration order and stops at the first
 * id it cannot find, throwing with that id's resource name. A returned binding therefore has every
 * field set to a view from this one inflated tree, and the fields never change afterwards.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.NudgeView;
import com.telvilia.mobile.domain.cart.presentation.view.widget.YieldScrollRecyclerView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Callers read the public final fields directly. None of them can be null once bind returns,
 * because bind throws rather than store a missing view.
 */
public final class ActivityCartReminderBinding implements ViewBinding {
  /**
   * Held as a FrameLayout because bind casts the root to that class; any other root class fails
   * with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NudgeView cartNudgeLayout;

  @NonNull
  public final LinearLayout cartPurchaseArea;

  @NonNull
  public final Button cartPurchaseButton;

  @NonNull
  public final TextView cartTotalAmount;

  @NonNull
  public final ImageView cartTotalAmountLoading;

  @NonNull
  public final TextView cartTotalDiscount;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout excludePurchaseArea;

  @NonNull
  public final ContainerButton excludePurchaseButton;

  @NonNull
  public final LinearLayout freshProgressContainer;

  @NonNull
  public final FrameLayout popupMenu;

  @NonNull
  public final CoupangProgressBar progressBar;

  @NonNull
  public final LinearLayout purchaseAreaContainer;

  @NonNull
  public final YieldScrollRecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout snackBarRootView;

  @NonNull
  public final RelativeLayout summaryContainer;

  @NonNull
  public final TextView verticalAreaDiscountPrice;

  @NonNull
  public final TextView verticalAreaOrderPrice;

  @NonNull
  public final FlexboxLayout verticalAreaPriceFlexBox;

  @NonNull
  public final TextView verticalAreaPriceRichText;

  @NonNull
  public final TextView verticalAreaPriceWithoutDiscount;

  @NonNull
  public final LinearLayout verticalSummaryArea;

  @NonNull
  public final ConstraintLayout verticalSummaryAreaNew;

  /**
   * The parameters must stay in the same order as the arguments in bind. Several of them share a
   * type (seven LinearLayouts, seven TextViews), so a swap would still compile but would wire
   * fields to the wrong views.
   */
  private ActivityCartReminderBinding(@NonNull FrameLayout rootView,
      @NonNull NudgeView cartNudgeLayout, @NonNull LinearLayout cartPurchaseArea,
      @NonNull Button cartPurchaseButton, @NonNull TextView cartTotalAmount,
      @NonNull ImageView cartTotalAmountLoading, @NonNull TextView cartTotalDiscount,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout excludePurchaseArea,
      @NonNull ContainerButton excludePurchaseButton, @NonNull LinearLayout freshProgressContainer,
      @NonNull FrameLayout popupMenu, @NonNull CoupangProgressBar progressBar,
      @NonNull LinearLayout purchaseAreaContainer, @NonNull YieldScrollRecyclerView recyclerView,
      @NonNull CoordinatorLayout snackBarRootView, @NonNull RelativeLayout summaryContainer,
      @NonNull TextView verticalAreaDiscountPrice, @NonNull TextView verticalAreaOrderPrice,
      @NonNull FlexboxLayout verticalAreaPriceFlexBox,
      @NonNull TextView verticalAreaPriceRichText,
      @NonNull TextView verticalAreaPriceWithoutDiscount, @NonNull LinearLayout verticalSummaryArea,
      @NonNull ConstraintLayout verticalSummaryAreaNew) {
    this.rootView = rootView;
    this.cartNudgeLayout = cartNudgeLayout;
    this.cartPurchaseArea = cartPurchaseArea;
    this.cartPurchaseButton = cartPurchaseButton;
    this.cartTotalAmount = cartTotalAmount;
    this.cartTotalAmountLoading = cartTotalAmountLoading;
    this.cartTotalDiscount = cartTotalDiscount;
    this.contentLayout = contentLayout;
    this.excludePurchaseArea = excludePurchaseArea;
    this.excludePurchaseButton = excludePurchaseButton;
    this.freshProgressContainer = freshProgressContainer;
    this.popupMenu = popupMenu;
    this.progressBar = progressBar;
    this.purchaseAreaContainer = purchaseAreaContainer;
    this.recyclerView = recyclerView;
    this.snackBarRootView = snackBarRootView;
    this.summaryContainer = summaryContainer;
    this.verticalAreaDiscountPrice = verticalAreaDiscountPrice;
    this.verticalAreaOrderPrice = verticalAreaOrderPrice;
    this.verticalAreaPriceFlexBox = verticalAreaPriceFlexBox;
    this.verticalAreaPriceRichText = verticalAreaPriceRichText;
    this.verticalAreaPriceWithoutDiscount = verticalAreaPriceWithoutDiscount;
    this.verticalSummaryArea = verticalSummaryArea;
    this.verticalSummaryAreaNew = verticalSummaryAreaNew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and leaves it unattached; the caller places getRoot in the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. When asked to attach, LayoutInflater returns the parent instead of
    // the new view, and bind needs the layout root. The parent, when given, still supplies layout
    // params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_cart_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartReminderBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // Each lookup first stores its id in id, then breaks here if the view is absent. The throw
    // after the block can then name exactly the missing view.
    missingId: {
      id = R.id.cart_nudge_layout;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. If
      // the layout uses a different class for this id, this line throws a ClassCastException
      // rather than breaking out of the block.
      NudgeView cartNudgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartNudgeLayout == null) {
        break missingId;
      }

      id = R.id.cart_purchase_area;
      LinearLayout cartPurchaseArea = ViewBindings.findChildViewById(rootView, id);
      if (cartPurchaseArea == null) {
        break missingId;
      }

      // The id ends in btn but the field is cartPurchaseButton; the same holds for
      // exclude_purchase_btn below.
      id = R.id.cart_purchase_btn;
      Button cartPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (cartPurchaseButton == null) {
        break missingId;
      }

      id = R.id.cart_total_amount;
      TextView cartTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalAmount == null) {
        break missingId;
      }

      id = R.id.cart_total_amount_loading;
      ImageView cartTotalAmountLoading = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalAmountLoading == null) {
        break missingId;
      }

      id = R.id.cart_total_discount;
      TextView cartTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalDiscount == null) {
        break missingId;
      }

      // The id here is R.id.content, while the field is named contentLayout.
      id = R.id.content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.exclude_purchase_area;
      LinearLayout excludePurchaseArea = ViewBindings.findChildViewById(rootView, id);
      if (excludePurchaseArea == null) {
        break missingId;
      }

      id = R.id.exclude_purchase_btn;
      ContainerButton excludePurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (excludePurchaseButton == null) {
        break missingId;
      }

      id = R.id.fresh_progress_container;
      LinearLayout freshProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (freshProgressContainer == null) {
        break missingId;
      }

      id = R.id.popup_menu;
      FrameLayout popupMenu = ViewBindings.findChildViewById(rootView, id);
      if (popupMenu == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.purchase_area_container;
      LinearLayout purchaseAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAreaContainer == null) {
        break missingId;
      }

      // Declared with the list's own class rather than RecyclerView, so the layout element for
      // this id must be that class or a subclass of it.
      id = R.id.recycler_view;
      YieldScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.snack_bar_root_view;
      CoordinatorLayout snackBarRootView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarRootView == null) {
        break missingId;
      }

      id = R.id.summary_container;
      RelativeLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.vertical_area_discount_price;
      TextView verticalAreaDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (verticalAreaDiscountPrice == null) {
        break missingId;
      }

      id = R.id.vertical_area_order_price;
      TextView verticalAreaOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (verticalAreaOrderPrice == null) {
        break missingId;
      }

      id = R.id.vertical_area_price_flex_box;
      FlexboxLayout verticalAreaPriceFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (verticalAreaPriceFlexBox == null) {
        break missingId;
      }

      id = R.id.vertical_area_price_rich_text;
      TextView verticalAreaPriceRichText = ViewBindings.findChildViewById(rootView, id);
      if (verticalAreaPriceRichText == null) {
        break missingId;
      }

      id = R.id.vertical_area_price_without_discount;
      TextView verticalAreaPriceWithoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (verticalAreaPriceWithoutDiscount == null) {
        break missingId;
      }

      // Both vertical_summary_area and vertical_summary_area_new are required. A layout that keeps
      // only one of them makes bind throw at the other.
      id = R.id.vertical_summary_area;
      LinearLayout verticalSummaryArea = ViewBindings.findChildViewById(rootView, id);
      if (verticalSummaryArea == null) {
        break missingId;
      }

      id = R.id.vertical_summary_area_new;
      ConstraintLayout verticalSummaryAreaNew = ViewBindings.findChildViewById(rootView, id);
      if (verticalSummaryAreaNew == null) {
        break missingId;
      }

      // This is reached only when all 23 lookups returned non-null. The argument order mirrors the
      // constructor, and the root cast to FrameLayout happens here, after every child check.
      return new ActivityCartReminderBinding((FrameLayout) rootView, cartNudgeLayout,
          cartPurchaseArea, cartPurchaseButton, cartTotalAmount, cartTotalAmountLoading,
          cartTotalDiscount, contentLayout, excludePurchaseArea, excludePurchaseButton,
          freshProgressContainer, popupMenu, progressBar, purchaseAreaContainer, recyclerView,
          snackBarRootView, summaryContainer, verticalAreaDiscountPrice, verticalAreaOrderPrice,
          verticalAreaPriceFlexBox, verticalAreaPriceRichText, verticalAreaPriceWithoutDiscount,
          verticalSummaryArea, verticalSummaryAreaNew);
    }
    // Example: if popup_menu is missing, the first ten lookups pass, id becomes R.id.popup_menu,
    // and the message ends with that id's package:type/entry name. No later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
