/*
 * Binds the eight required child views of the product_detail_view_wow_card_promotion_nudge layout
 * to public fields. Five of them are FlexboxLayouts, alongside a divider, a ConstraintLayout and a
 * LinearLayout. inflate adds the layout to a caller-supplied parent and binds that parent, while
 * bind does the lookups on any view. The lookups run in a fixed order, and a binding is built only
 * when all eight succeed; otherwise the first missing ID is named in a NullPointerException.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewWowCardPromotionNudgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider bottomDivider;

  /**
   * One of five FlexboxLayout fields, so swapping any of their IDs in the layout would pass the
   * type check on assignment and bind the wrong container silently.
   */
  @NonNull
  public final FlexboxLayout bubbleFlexbox;

  @NonNull
  public final FlexboxLayout contentFlexbox;

  @NonNull
  public final ConstraintLayout contentInfo;

  @NonNull
  public final FlexboxLayout leftPriceFlexbox;

  /**
   * priceInfo must be a LinearLayout and contentInfo a ConstraintLayout, because the generic
   * lookup result is cast to the declared type when it is assigned in bind.
   */
  @NonNull
  public final LinearLayout priceInfo;

  @NonNull
  public final FlexboxLayout rightPriceFlexbox;

  @NonNull
  public final FlexboxLayout titleFlexbox;

  /**
   * Private, and called by bind only after all eight views are found, so no field is ever null.
   */
  private ProductDetailViewWowCardPromotionNudgeBinding(@NonNull View rootView,
      @NonNull Divider bottomDivider, @NonNull FlexboxLayout bubbleFlexbox,
      @NonNull FlexboxLayout contentFlexbox, @NonNull ConstraintLayout contentInfo,
      @NonNull FlexboxLayout leftPriceFlexbox, @NonNull LinearLayout priceInfo,
      @NonNull FlexboxLayout rightPriceFlexbox, @NonNull FlexboxLayout titleFlexbox) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bubbleFlexbox = bubbleFlexbox;
    this.contentFlexbox = contentFlexbox;
    this.contentInfo = contentInfo;
    this.leftPriceFlexbox = leftPriceFlexbox;
    this.priceInfo = priceInfo;
    this.rightPriceFlexbox = rightPriceFlexbox;
    this.titleFlexbox = titleFlexbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewWowCardPromotionNudgeBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null parent at run time, so this check throws with
    // the message "parent" first.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching the layout to parent lets bind search parent directly and makes parent the root
    // returned by getRoot.
    inflater.inflate(R.layout.product_detail_view_wow_card_promotion_nudge, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewWowCardPromotionNudgeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Each of the eight checks below breaks out of this labeled block on a miss. The id variable
    // is then left pointing at the view that failed.
    missingId: {
      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bubble_flexbox;
      FlexboxLayout bubbleFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (bubbleFlexbox == null) {
        break missingId;
      }

      id = R.id.content_flexbox;
      FlexboxLayout contentFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (contentFlexbox == null) {
        break missingId;
      }

      id = R.id.content_info;
      ConstraintLayout contentInfo = ViewBindings.findChildViewById(rootView, id);
      if (contentInfo == null) {
        break missingId;
      }

      id = R.id.left_price_flexbox;
      FlexboxLayout leftPriceFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (leftPriceFlexbox == null) {
        break missingId;
      }

      id = R.id.price_info;
      // A view with this ID but not of type LinearLayout would fail with a ClassCastException on
      // this assignment, not with the missing-view message.
      LinearLayout priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.right_price_flexbox;
      FlexboxLayout rightPriceFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (rightPriceFlexbox == null) {
        break missingId;
      }

      id = R.id.title_flexbox;
      FlexboxLayout titleFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (titleFlexbox == null) {
        break missingId;
      }

      return new ProductDetailViewWowCardPromotionNudgeBinding(rootView, bottomDivider,
          bubbleFlexbox, contentFlexbox, contentInfo, leftPriceFlexbox, priceInfo, rightPriceFlexbox,
          titleFlexbox);
    }
    // If bottom_divider is found but bubble_flexbox is not, id holds the bubble_flexbox ID and the
    // message ends in id/bubble_flexbox. The six later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
