/*
 * Turns the item_seller_double_grid_layout tree, a LinearLayout root holding two
 * SellerGridItemView children, into typed fields. inflate builds the tree without attaching it,
 * adds it to the parent if asked, then hands the root to bind, which resolves left_deal before
 * right_deal. A child that cannot be found ends in a NullPointerException that names its id.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.product.SellerGridItemView;

public final class ItemSellerDoubleGridLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layout;

  public final SellerGridItemView leftDeal;

  public final SellerGridItemView rightDeal;

  private ItemSellerDoubleGridLayoutBinding(LinearLayout rootView, LinearLayout layout,
      SellerGridItemView leftDeal, SellerGridItemView rightDeal) {
    this.rootView = rootView;
    this.layout = layout;
    this.leftDeal = leftDeal;
    this.rightDeal = rightDeal;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSellerDoubleGridLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_seller_double_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSellerDoubleGridLayoutBinding bind(View rootView) {
    // id always holds the last id looked up, so a failed lookup's error names that child. For
    // example, a root lacking only right_deal reports right_deal, not left_deal.
    int id;
    missingId: {
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.left_deal;
      SellerGridItemView leftDeal = ViewBindings.findChildViewById(rootView, id);
      if (leftDeal == null) {
        break missingId;
      }

      id = R.id.right_deal;
      SellerGridItemView rightDeal = ViewBindings.findChildViewById(rootView, id);
      if (rightDeal == null) {
        break missingId;
      }

      return new ItemSellerDoubleGridLayoutBinding((LinearLayout) rootView, layout, leftDeal,
          rightDeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
