/*
 * Binds the seller_collection_list_item_price_layout tree, a LinearLayout holding four TextViews
 * for discount rate, discount description, original price and sale price. inflate builds it
 * detached, attaches it to parent if asked, and passes the root to bind. bind resolves
 * discount_rate_text, discounted_description_text, original_price_text and sale_price_text in that
 * order, casting the root after the second lookup. It throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.seller.R;

public final class SellerCollectionListItemPriceLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView discountRateText;

  public final TextView discountedDescriptionText;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  public final LinearLayout layout;

  public final TextView originalPriceText;

  public final TextView salePriceText;

  private SellerCollectionListItemPriceLayoutBinding(LinearLayout rootView,
      TextView discountRateText, TextView discountedDescriptionText,
      LinearLayout layout, TextView originalPriceText,
      TextView salePriceText) {
    this.rootView = rootView;
    this.discountRateText = discountRateText;
    this.discountedDescriptionText = discountedDescriptionText;
    this.layout = layout;
    this.originalPriceText = originalPriceText;
    this.salePriceText = salePriceText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SellerCollectionListItemPriceLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seller_collection_list_item_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SellerCollectionListItemPriceLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it names the view that failed. For
      // example, with only sale_price_text absent, the first three lookups succeed and the message
      // names sale_price_text.
      id = R.id.discount_rate_text;
      TextView discountRateText = ViewBindings.findChildViewById(rootView, id);
      if (discountRateText == null) {
        break missingId;
      }

      id = R.id.discounted_description_text;
      TextView discountedDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (discountedDescriptionText == null) {
        break missingId;
      }

      // Because it follows two lookups, this cast raises ClassCastException for a wrong root type
      // only once both discount views have been found.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.original_price_text;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.sale_price_text;
      TextView salePriceText = ViewBindings.findChildViewById(rootView, id);
      if (salePriceText == null) {
        break missingId;
      }

      return new SellerCollectionListItemPriceLayoutBinding((LinearLayout) rootView, discountRateText,
          discountedDescriptionText, layout, originalPriceText, salePriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
