/*
 * Binds one seller collection list item: a LinearLayout root holding a main image, a title area
 * with title text, a keyword text, a HorizontalBadgeListLayout and a
 * SellerCollectionListItemPriceView. The three-argument inflate inflates the item and passes its
 * root to bind. bind resolves every child by id and either returns the binding or throws an
 * exception naming the first missing id. containerLayout is the root itself, the same object that
 * getRoot returns.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.HorizontalBadgeListLayout;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerCollectionListItemPriceView;

public final class ItemSellerCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Bound from the id horizontal_badge_list_layout, so the field name and the id name differ.
   */
  @NonNull
  public final HorizontalBadgeListLayout horizontalBadgeList;

  @NonNull
  public final TextView keywordText;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final SellerCollectionListItemPriceView priceView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  private ItemSellerCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull HorizontalBadgeListLayout horizontalBadgeList,
      @NonNull TextView keywordText, @NonNull LinearLayout containerLayout,
      @NonNull ImageView mainImage, @NonNull SellerCollectionListItemPriceView priceView,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.horizontalBadgeList = horizontalBadgeList;
    this.keywordText = keywordText;
    this.containerLayout = containerLayout;
    this.mainImage = mainImage;
    this.priceView = priceView;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellerCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the item root is returned; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_seller_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellerCollectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_badge_list_layout;
      HorizontalBadgeListLayout horizontalBadgeList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBadgeList == null) {
        break missingId;
      }

      id = R.id.keyword_text;
      TextView keywordText = ViewBindings.findChildViewById(rootView, id);
      if (keywordText == null) {
        break missingId;
      }

      // Cast of the root, placed between lookups. A root that is not a LinearLayout throws
      // ClassCastException here only if the first three lookups succeed, and it does so before the
      // remaining four run.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.price_view;
      SellerCollectionListItemPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root appears twice in the argument list, as rootView and
      // as containerLayout.
      return new ItemSellerCollectionBinding((LinearLayout) rootView, contentLayout,
          horizontalBadgeList, keywordText, containerLayout, mainImage, priceView, titleLayout,
          titleText);
    }
    // On a break, id holds the lookup that failed. For example, a layout without price_view is
    // reported as price_view even if the title views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
