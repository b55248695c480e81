/*
 * Binds a layout rooted in a ConstraintLayout. It holds a top action bar with back button and
 * title, a coupon input area with apply and register TextViews and a validation message, a
 * RecyclerView list, a progress overlay, a snackbar CoordinatorLayout, and a nested empty-state
 * layout. The inflate overloads inflate the layout resource and pass its root to bind. bind
 * resolves sixteen ids in order, and for the empty-state container it delegates to
 * LayoutCouponEmptyBinding.bind so that the included layout's own views are reachable through the
 * nested binding.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.common.databinding.LayoutCouponEmptyBinding;
import com.telvilia.mobile.domain.cart.presentation.view.widget.coupon.ClearableEditText;

public final class CartCouponViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyCouponButton;

  @NonNull
  public final ImageButton backButton;

  /**
   * The ClearableEditText comes from this module's coupon widget package, and the lookup at
   * couponInput depends on the layout declaring exactly that class.
   */
  @NonNull
  public final ClearableEditText couponInputField;

  @NonNull
  public final ConstraintLayout couponInputContainer;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final CoordinatorLayout snackBarContainer;

  @NonNull
  public final TextView descriptionText;

  /**
   * This field is typed as plain View, so bind accepts any view class declared at R.id.divider.
   */
  @NonNull
  public final View divider;

  /**
   * This is a binding object, not a View: the included layout's root is reached through
   * emptyCouponContainer.getRoot(), and its children through that binding's fields.
   */
  @NonNull
  public final LayoutCouponEmptyBinding emptyCouponContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * progressBar and this container are looked up separately, so removing either id from the layout
   * makes bind fail even if the other one is still present.
   */
  @NonNull
  public final ConstraintLayout progressBarContainer;

  @NonNull
  public final TextView registerCouponButton;

  @NonNull
  public final CoupangTextView mainTitleText;

  @NonNull
  public final LinearLayout topActionBar;

  @NonNull
  public final TextView validationMessageText;

  @NonNull
  public final LinearLayout validationMessageContainer;

  /**
   * The order of these parameters matches the field declarations, and the empty-state parameter
   * takes the nested binding rather than the raw view.
   */
  private CartCouponViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyCouponButton, @NonNull ImageButton backButton,
      @NonNull ClearableEditText couponInputField,
      @NonNull ConstraintLayout couponInputContainer, @NonNull RecyclerView couponList,
      @NonNull CoordinatorLayout snackBarContainer, @NonNull TextView descriptionText,
      @NonNull View divider, @NonNull LayoutCouponEmptyBinding emptyCouponContainer,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout progressBarContainer,
      @NonNull TextView registerCouponButton, @NonNull CoupangTextView mainTitleText,
      @NonNull LinearLayout topActionBar, @NonNull TextView validationMessageText,
      @NonNull LinearLayout validationMessageContainer) {
    this.rootView = rootView;
    this.applyCouponButton = applyCouponButton;
    this.backButton = backButton;
    this.couponInputField = couponInputField;
    this.couponInputContainer = couponInputContainer;
    this.couponList = couponList;
    this.snackBarContainer = snackBarContainer;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.emptyCouponContainer = emptyCouponContainer;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.registerCouponButton = registerCouponButton;
    this.mainTitleText = mainTitleText;
    this.topActionBar = topActionBar;
    this.validationMessageText = validationMessageText;
    this.validationMessageContainer = validationMessageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run from applyCoupon through validationMessageContainer, and each sets id before
   * it searches, so a failure at any step reports that step's id.
   */
  @NonNull
  public static CartCouponViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.applyCoupon;
      TextView applyCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (applyCouponButton == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.couponInput;
      ClearableEditText couponInputField = ViewBindings.findChildViewById(rootView, id);
      if (couponInputField == null) {
        break missingId;
      }

      id = R.id.couponInputContainer;
      ConstraintLayout couponInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponInputContainer == null) {
        break missingId;
      }

      id = R.id.couponList;
      RecyclerView couponList = ViewBindings.findChildViewById(rootView, id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.coupon_snack_bar_container;
      CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyCouponContainer;
      // The container is first found as a plain View so that a missing include breaks with
      // emptyCouponContainer as id before any nested binding is attempted.
      View emptyCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyCouponContainer == null) {
        break missingId;
      }
      // The nested bind runs only after the null check and with id still set to
      // emptyCouponContainer; any failure inside it is raised by LayoutCouponEmptyBinding, not by
      // the break below.
      LayoutCouponEmptyBinding binding_emptyCouponContainer = LayoutCouponEmptyBinding.bind(emptyCouponContainer);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      ConstraintLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.registerCoupon;
      TextView registerCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (registerCouponButton == null) {
        break missingId;
      }

      id = R.id.text_main_title;
      CoupangTextView mainTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleText == null) {
        break missingId;
      }

      id = R.id.topActionBar;
      LinearLayout topActionBar = ViewBindings.findChildViewById(rootView, id);
      if (topActionBar == null) {
        break missingId;
      }

      id = R.id.validationMessage;
      TextView validationMessageText = ViewBindings.findChildViewById(rootView, id);
      if (validationMessageText == null) {
        break missingId;
      }

      id = R.id.validationMessageContainer;
      LinearLayout validationMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (validationMessageContainer == null) {
        break missingId;
      }

      // The nested binding, not the raw container view, is passed into the constructor, so the
      // outer binding keeps no direct field for that View.
      return new CartCouponViewBinding((ConstraintLayout) rootView, applyCouponButton, backButton,
          couponInputField, couponInputContainer, couponList, snackBarContainer, descriptionText,
          divider, binding_emptyCouponContainer, progressBar, progressBarContainer,
          registerCouponButton, mainTitleText, topActionBar, validationMessageText,
          validationMessageContainer);
    }
    // getResourceName resolves the last id that was set; for example, a missing
    // progressBarContainer reports that name even though progressBar was found just before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
