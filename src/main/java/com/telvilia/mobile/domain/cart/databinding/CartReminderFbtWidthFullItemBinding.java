/*
 * Binds the full-width reminder item layout, rooted in a ConstraintLayout, to typed references for
 * its bottom button area, quantity picker, brand authenticity flexbox, price texts, a
 * LegoContainerView price block, a spacer, rating, thumbnail and a ViewStub. inflate builds the
 * item without attaching it, optionally adds it to the parent, and hands the new root to bind.
 * bind resolves each child by ID in a set order and throws on the first one that is absent, so a
 * returned binding has no null reference.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.CircularButtonGroupView;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.QuantityPicker;
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;

public final class CartReminderFbtWidthFullItemBinding implements ViewBinding {

  /**
   * Private and reached only through getRoot; bind stores this same ConstraintLayout in rootLayout
   * as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContainerButton bottomButton;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final QuantityPicker bottomQuantityPicker;

  @NonNull
  public final FlexboxLayout brandAuthenticity;

  @NonNull
  public final CircularButtonGroupView buttonCircularFoldable;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView deliveryImg;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView finalPrice;

  /**
   * Filled with the root view itself rather than found by a child lookup, so it is identical to
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView saleStateText;

  @NonNull
  public final LegoContainerView sduiPriceInfo;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final StarRating starRating;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * Must be bound before the stub is inflated: an inflated ViewStub leaves the hierarchy, and bind
   * would then throw for view_stub_qatc_button.
   */
  @NonNull
  public final ViewStub viewStubQatcButton;

  /**
   * Called only from bind once every view is found. Arguments are passed by position, and several
   * parameters share the TextView or ImageView types, so a reordering here must be mirrored in
   * bind's call, or views end up in the wrong fields without a compile error.
   */
  private CartReminderFbtWidthFullItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerButton bottomButton, @NonNull LinearLayout bottomButtonLayout,
      @NonNull QuantityPicker bottomQuantityPicker, @NonNull FlexboxLayout brandAuthenticity,
      @NonNull CircularButtonGroupView buttonCircularFoldable,
      @NonNull LinearLayout contentContainer, @NonNull ImageView deliveryImg,
      @NonNull TextView discount, @NonNull TextView finalPrice,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView saleStateText,
      @NonNull LegoContainerView sduiPriceInfo, @NonNull Space spaceBottom,
      @NonNull StarRating starRating, @NonNull ImageView thumbnail, @NonNull TextView title,
      @NonNull ViewStub viewStubQatcButton) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.bottomButtonLayout = bottomButtonLayout;
    this.bottomQuantityPicker = bottomQuantityPicker;
    this.brandAuthenticity = brandAuthenticity;
    this.buttonCircularFoldable = buttonCircularFoldable;
    this.contentContainer = contentContainer;
    this.deliveryImg = deliveryImg;
    this.discount = discount;
    this.finalPrice = finalPrice;
    this.rootLayout = rootLayout;
    this.saleStateText = saleStateText;
    this.sduiPriceInfo = sduiPriceInfo;
    this.spaceBottom = spaceBottom;
    this.starRating = starRating;
    this.thumbnail = thumbnail;
    this.title = title;
    this.viewStubQatcButton = viewStubQatcButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartReminderFbtWidthFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item's own root, which bind expects, while
    // parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.cart_reminder_fbt_width_full_item, parent, false);
    // When attachToParent is true, the root is added only after inflation, leaving root pointing
    // at the item rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return CartReminderFbtWidthFullItemBinding.bind(root);
  }

  @NonNull
  public static CartReminderFbtWidthFullItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so a break out of the labelled block
    // carries the failing ID. For example, if space_bottom is missing after the earlier lookups
    // succeed, id equals R.id.space_bottom at the break, and star_rating onward are never
    // searched.
    int id;
    missingId: {
      id = R.id.bottom_button;
      // The lookup inspects only descendants of rootView, never the root itself, and yields null
      // when the root is not a ViewGroup.
      ContainerButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.bottom_quantity_picker;
      QuantityPicker bottomQuantityPicker = ViewBindings.findChildViewById(rootView, id);
      if (bottomQuantityPicker == null) {
        break missingId;
      }

      id = R.id.brand_authenticity;
      FlexboxLayout brandAuthenticity = ViewBindings.findChildViewById(rootView, id);
      if (brandAuthenticity == null) {
        break missingId;
      }

      id = R.id.button_circular_foldable;
      CircularButtonGroupView buttonCircularFoldable = ViewBindings.findChildViewById(rootView, id);
      if (buttonCircularFoldable == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.delivery_img;
      ImageView deliveryImg = ViewBindings.findChildViewById(rootView, id);
      if (deliveryImg == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.final_price;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      // Taken from the root directly because lookups never match the root. The cast throws
      // ClassCastException for a root that is not a ConstraintLayout, but only once the nine
      // lookups above have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.saleStateText;
      TextView saleStateText = ViewBindings.findChildViewById(rootView, id);
      if (saleStateText == null) {
        break missingId;
      }

      id = R.id.sdui_price_info;
      LegoContainerView sduiPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (sduiPriceInfo == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.star_rating;
      StarRating starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_stub_qatc_button;
      ViewStub viewStubQatcButton = ViewBindings.findChildViewById(rootView, id);
      if (viewStubQatcButton == null) {
        break missingId;
      }

      return new CartReminderFbtWidthFullItemBinding((ConstraintLayout) rootView, bottomButton,
          bottomButtonLayout, bottomQuantityPicker, brandAuthenticity, buttonCircularFoldable,
          contentContainer, deliveryImg, discount, finalPrice, rootLayout, saleStateText,
          sduiPriceInfo, spaceBottom, starRating, thumbnail, title, viewStubQatcButton);
    }
    // Only reached by a break. The ID is converted to its package:type/entry resource name for a
    // readable message, and no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
