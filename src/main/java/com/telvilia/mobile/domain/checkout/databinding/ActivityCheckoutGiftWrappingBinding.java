/*
 * Holds typed references to the id'd views of the gift wrapping layout under a ConstraintLayout
 * root. Either inflate overload builds the view tree and hands it to bind. bind looks up seven
 * views in a fixed order, wraps the included title bar in its own binding, and then calls the
 * private constructor. If any lookup fails, bind throws, naming the first missing id, so any
 * binding that exists has every field set. The root stays private and is reached through getRoot.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.databinding.TitlebarLayoutBinding;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;

public final class ActivityCheckoutGiftWrappingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomButtonLayout;

  @NonNull
  public final ContainerButton checkoutButton;

  @NonNull
  public final Divider divider;

  /**
   * Holds a nested binding built from the included title bar view, not the view itself.
   */
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final Divider titleDivider;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is why each
   * field can be marked non-null.
   */
  private ActivityCheckoutGiftWrappingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomButtonLayout, @NonNull ContainerButton checkoutButton,
      @NonNull Divider divider, @NonNull TitlebarLayoutBinding titleBar,
      @NonNull FrameLayout loadingLayout, @NonNull RecyclerView productList,
      @NonNull Divider titleDivider) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.checkoutButton = checkoutButton;
    this.divider = divider;
    this.titleBar = titleBar;
    this.loadingLayout = loadingLayout;
    this.productList = productList;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutGiftWrappingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent to derive layout params from, and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutGiftWrappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, even when attachToParent is true. The parent still
    // supplies layout params, but the call then returns the inflated root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_checkout_gift_wrapping, parent, false);
    // Attaching is done here by hand. parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutGiftWrappingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on a break, the code after the block reports
      // exactly the absent view. For example, if checkout_button is missing, id still holds
      // R.id.checkout_button when the block is left.
      id = R.id.bottom_button_layout;
      ConstraintLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.checkout_button;
      ContainerButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // The include is wrapped only after it is found, so a missing title bar is reported under
      // layout_title_bar.
      TitlebarLayoutBinding titleBar = TitlebarLayoutBinding.bind(layoutTitleBar);

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.title_divider;
      Divider titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityCheckoutGiftWrappingBinding((ConstraintLayout) rootView,
          bottomButtonLayout, checkoutButton, divider, titleBar, loadingLayout, productList,
          titleDivider);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names a
    // resource rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
