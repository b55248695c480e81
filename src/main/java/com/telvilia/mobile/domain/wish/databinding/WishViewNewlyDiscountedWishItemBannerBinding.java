/*
 * Binds the wish_view_newly_discounted_wish_item_banner layout, whose children are placed straight
 * into a caller-supplied parent, and exposes four of them as fields. inflate adds the layout's
 * views to the parent and then binds the parent itself, so getRoot returns that parent rather than
 * a newly created view. bind searches rootView for each child by id and throws, naming the first
 * missing id, if any is absent.
 */
package com.telvilia.mobile.domain.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.wish.R;
import com.google.android.flexbox.FlexboxLayout;

public final class WishViewNewlyDiscountedWishItemBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FlexboxLayout imageList;

  @NonNull
  public final AppCompatTextView moreCount;

  @NonNull
  public final TextView title;

  private WishViewNewlyDiscountedWishItemBannerBinding(@NonNull View rootView,
      @NonNull CardView cardView, @NonNull FlexboxLayout imageList,
      @NonNull AppCompatTextView moreCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageList = imageList;
    this.moreCount = moreCount;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WishViewNewlyDiscountedWishItemBannerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the message "parent", before inflation
    // is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, because parent is non-null
    // at this point.
    inflater.inflate(R.layout.wish_view_newly_discounted_wish_item_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static WishViewNewlyDiscountedWishItemBannerBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing view for the error message.
    int id;
    // id is set before each lookup, so a break leaves it at the view that was not found; if
    // card_view and image_list exist but more_count does not, the error names R.id.more_count.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_list;
      FlexboxLayout imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.more_count;
      AppCompatTextView moreCount = ViewBindings.findChildViewById(rootView, id);
      if (moreCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WishViewNewlyDiscountedWishItemBannerBinding(rootView, cardView, imageList,
          moreCount, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
