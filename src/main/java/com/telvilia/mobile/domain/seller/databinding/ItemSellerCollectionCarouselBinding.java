/*
 * Gives typed references to the views of the seller collection carousel layout, so callers don't
 * have to look them up by id. inflate builds the layout from
 * R.layout.item_seller_collection_carousel and passes the new root to bind. bind finds each
 * required child by id, in a fixed order. It then either builds the holder or throws a
 * NullPointerException naming the first id it could not find. The constructor is private and only
 * bind calls it, so every instance has all of its fields set to views under one root.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.design.button.ArrowButton;
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator;
import com.telvilia.mobile.domain.seller.R;

public final class ItemSellerCollectionCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageIndicator carouselDotPageIndicator;

  @NonNull
  public final ImageView frontTagImage;

  @NonNull
  public final ImageView iconImage;

  /**
   * This field is not found by id: bind puts the root view itself here, so contentLayout and
   * getRoot() give back one object.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final ArrowButton moreInfoArrowButton;

  @NonNull
  public final FrameLayout rdsTitleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shadowImage;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores the references. bind is its only caller and has already checked that none of them
   * is null.
   */
  private ItemSellerCollectionCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull PageIndicator carouselDotPageIndicator, @NonNull ImageView frontTagImage,
      @NonNull ImageView iconImage, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout listLayout, @NonNull ArrowButton moreInfoArrowButton,
      @NonNull FrameLayout rdsTitleLayout, @NonNull RecyclerView recyclerView,
      @NonNull ImageView shadowImage, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.carouselDotPageIndicator = carouselDotPageIndicator;
    this.frontTagImage = frontTagImage;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.moreInfoArrowButton = moreInfoArrowButton;
    this.rdsTitleLayout = rdsTitleLayout;
    this.recyclerView = recyclerView;
    this.shadowImage = shadowImage;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, cast to LinearLayout, not a lookup result.
    return rootView;
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the parent's LayoutParams type is
   * applied to the root without adding it. When attachToParent is true, the root is added
   * afterwards with addView, so parent must not be null in that case. bind's result is returned,
   * so a layout without a required id fails here as well.
   */
  @NonNull
  public static ItemSellerCollectionCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_seller_collection_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from a layout whose root is a LinearLayout, not only on
   * views from inflate. A view found under the right id but of another class fails the implicit
   * generic cast with ClassCastException, not with the missing-view error below.
   */
  @NonNull
  public static ItemSellerCollectionCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set again before each lookup, so on break it holds the id that failed. If icon_image
    // and shadow_image are both absent, icon_image is reported because it is checked first.
    missingId: {
      id = R.id.carousel_dot_page_indicator;
      PageIndicator carouselDotPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (carouselDotPageIndicator == null) {
        break missingId;
      }

      id = R.id.front_tag_image;
      ImageView frontTagImage = ViewBindings.findChildViewById(rootView, id);
      if (frontTagImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of another class throws
      // ClassCastException here, after the first three lookups have passed.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.list_layout;
      RelativeLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.more_info_arrow_button;
      ArrowButton moreInfoArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoArrowButton == null) {
        break missingId;
      }

      id = R.id.rds_title_layout;
      FrameLayout rdsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rdsTitleLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadow_image;
      ImageView shadowImage = ViewBindings.findChildViewById(rootView, id);
      if (shadowImage == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when no lookup was null; the root is cast again to fill the private rootView
      // field.
      return new ItemSellerCollectionCarouselBinding((LinearLayout) rootView,
          carouselDotPageIndicator, frontTagImage, iconImage, contentLayout, listLayout,
          moreInfoArrowButton, rdsTitleLayout, recyclerView, shadowImage, titleLayout, titleText);
    }
    // getResourceName gives the full package:type/entry form, so a missing title_text is reported
    // with a name ending in ":id/title_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
