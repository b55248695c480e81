/*
 * Gives typed references to the views of the seller collection detail layout: title and badge row,
 * main image, keyword text and a seller store area. inflate builds
 * R.layout.item_seller_collection_detail and hands the root to bind. bind checks every required
 * child id in turn, and either builds the holder or throws a NullPointerException naming the first
 * absent id. contentLayout is the root LinearLayout itself and is never found by id. Fields are
 * final and set only by the private constructor, which bind calls after every check has passed.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.HorizontalBadgeListLayout;

public final class ItemSellerCollectionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout badgeAndTitleLayout;

  /**
   * Typed as HorizontalBadgeListLayout, so the view at horizontal_badge_list_layout must be of
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final HorizontalBadgeListLayout horizontalBadgeListLayout;

  @NonNull
  public final TextView keywordText;

  /**
   * Filled by casting the root, not by an id lookup, so changing the root's class in the layout
   * breaks bind at that cast.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView sellerNameText;

  @NonNull
  public final Button sellerStoreButton;

  /**
   * Declared as plain View, so any view class placed under seller_store_divider_view is accepted.
   */
  @NonNull
  public final View sellerStoreDividerView;

  @NonNull
  public final ImageView sellerStoreIconImage;

  @NonNull
  public final RippleLinearLayout sellerStoreLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Only copies its arguments into the final fields. Callers outside the class get instances
   * through bind or inflate, never through this constructor.
   */
  private ItemSellerCollectionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout badgeAndTitleLayout,
      @NonNull HorizontalBadgeListLayout horizontalBadgeListLayout, @NonNull TextView keywordText,
      @NonNull LinearLayout contentLayout, @NonNull ImageView mainImage,
      @NonNull TextView sellerNameText, @NonNull Button sellerStoreButton,
      @NonNull View sellerStoreDividerView, @NonNull ImageView sellerStoreIconImage,
      @NonNull RippleLinearLayout sellerStoreLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.badgeAndTitleLayout = badgeAndTitleLayout;
    this.horizontalBadgeListLayout = horizontalBadgeListLayout;
    this.keywordText = keywordText;
    this.contentLayout = contentLayout;
    this.mainImage = mainImage;
    this.sellerNameText = sellerNameText;
    this.sellerStoreButton = sellerStoreButton;
    this.sellerStoreDividerView = sellerStoreDividerView;
    this.sellerStoreIconImage = sellerStoreIconImage;
    this.sellerStoreLayout = sellerStoreLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching, so the root gets layout params matching parent. It
   * then adds the root to parent only when attachToParent is true, which means parent must be
   * non-null in that case. If parent is null and attachToParent is false, the root is created
   * without parent-derived layout params.
   */
  @NonNull
  public static ItemSellerCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_seller_collection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, such as one a caller inflated directly from the same
   * layout. The root must be a LinearLayout and must contain every id listed below. A child of the
   * wrong class under a known id throws ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public static ItemSellerCollectionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run in the order listed, so with seller_name_text and title_text both absent,
    // the exception names seller_name_text. Reordering these blocks changes which id a failure
    // reports, not whether it fails.
    missingId: {
      id = R.id.badge_and_title_layout;
      RelativeLayout badgeAndTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeAndTitleLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_badge_list_layout;
      HorizontalBadgeListLayout horizontalBadgeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBadgeListLayout == null) {
        break missingId;
      }

      id = R.id.keyword_text;
      TextView keywordText = ViewBindings.findChildViewById(rootView, id);
      if (keywordText == null) {
        break missingId;
      }

      // Cast of the root itself, placed after keyword_text; if the root is not a LinearLayout,
      // this throws ClassCastException rather than the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.seller_name_text;
      TextView sellerNameText = ViewBindings.findChildViewById(rootView, id);
      if (sellerNameText == null) {
        break missingId;
      }

      id = R.id.seller_store_button;
      Button sellerStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (sellerStoreButton == null) {
        break missingId;
      }

      id = R.id.seller_store_divider_view;
      View sellerStoreDividerView = ViewBindings.findChildViewById(rootView, id);
      if (sellerStoreDividerView == null) {
        break missingId;
      }

      id = R.id.seller_store_icon_image;
      ImageView sellerStoreIconImage = ViewBindings.findChildViewById(rootView, id);
      if (sellerStoreIconImage == null) {
        break missingId;
      }

      id = R.id.seller_store_layout;
      RippleLinearLayout sellerStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerStoreLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Passes the root cast to LinearLayout once more for rootView, so rootView and contentLayout
      // end up as the same reference.
      return new ItemSellerCollectionDetailBinding((LinearLayout) rootView, badgeAndTitleLayout,
          horizontalBadgeListLayout, keywordText, contentLayout, mainImage, sellerNameText,
          sellerStoreButton, sellerStoreDividerView, sellerStoreIconImage, sellerStoreLayout,
          titleText);
    }
    // The id left by the last failed check is turned into its full resource name for the message,
    // for example one ending in ":id/seller_store_layout" when that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
