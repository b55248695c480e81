/*
 * Holds typed references to the views of the one-touch-purchase product layout. inflate builds the
 * view tree from R.layout.checkout_one_touch_purchase_product_view and passes it to bind. bind
 * looks up fourteen child views by id and stops at the first one that is absent; otherwise it
 * hands them, with the FrameLayout root, to the private constructor. The resulting object never
 * changes, and callers reach the views through its public final fields and getRoot.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase.OneTouchPurchasePageIndicator;

/**
 * Each view field is assigned once in the constructor and is non-null, because bind refuses to
 * build an instance when any lookup fails.
 */
public final class CheckoutOneTouchPurchaseProductViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ConstraintLayout addedInfoContainer;

  @NonNull
  public final TextView addedText;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final OneTouchPurchasePageIndicator indicator;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView pddInfo;

  @NonNull
  public final ViewPager2 productList;

  @NonNull
  public final ConstraintLayout productListContainer;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private CheckoutOneTouchPurchaseProductViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actionButton, @NonNull ConstraintLayout addedInfoContainer,
      @NonNull TextView addedText, @NonNull ImageView checkedIcon,
      @NonNull OneTouchPurchasePageIndicator indicator, @NonNull ImageView leftArrow,
      @NonNull TextView pddInfo, @NonNull ViewPager2 productList,
      @NonNull ConstraintLayout productListContainer, @NonNull TextView productName,
      @NonNull ImageView rightArrow, @NonNull LinearLayout title, @NonNull ImageView titleImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.addedInfoContainer = addedInfoContainer;
    this.addedText = addedText;
    this.checkedIcon = checkedIcon;
    this.indicator = indicator;
    this.leftArrow = leftArrow;
    this.pddInfo = pddInfo;
    this.productList = productList;
    this.productListContainer = productListContainer;
    this.productName = productName;
    this.rightArrow = rightArrow;
    this.title = title;
    this.titleImage = titleImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the returned view is the layout's own root rather than
   * parent; a non-null parent still supplies the root's layout params.
   */
  @NonNull
  public static CheckoutOneTouchPurchaseProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_one_touch_purchase_product_view, parent, false);
    // parent is dereferenced only here, so attachToParent true with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutOneTouchPurchaseProductViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and falls through to the error path after it.
    missingId: {
      // id is reassigned before each lookup, so at a break it always holds the id of the view that
      // was not found.
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.added_info_container;
      ConstraintLayout addedInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (addedInfoContainer == null) {
        break missingId;
      }

      id = R.id.added_text;
      TextView addedText = ViewBindings.findChildViewById(rootView, id);
      if (addedText == null) {
        break missingId;
      }

      id = R.id.checked_icon;
      ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.indicator;
      OneTouchPurchasePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.pdd_info;
      TextView pddInfo = ViewBindings.findChildViewById(rootView, id);
      if (pddInfo == null) {
        break missingId;
      }

      id = R.id.product_list;
      ViewPager2 productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_list_container;
      ConstraintLayout productListContainer = ViewBindings.findChildViewById(rootView, id);
      if (productListContainer == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the cast assumes the layout's top element is a FrameLayout
      // and throws ClassCastException otherwise.
      return new CheckoutOneTouchPurchaseProductViewBinding((FrameLayout) rootView, actionButton,
          addedInfoContainer, addedText, checkedIcon, indicator, leftArrow, pddInfo, productList,
          productListContainer, productName, rightArrow, title, titleImage, titleText);
    }
    // Example: if pdd_info is the first absent view, id equals R.id.pdd_info here, and the message
    // ends with its package:id/pdd_info resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists on this path, so no partly filled instance escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
