/*
 * Gives typed access to a section with a top divider, a title and description group, and a
 * see-more text button with a separate touch-area frame. bind resolves the six ids in a fixed
 * order beneath the root view, stops at the first one absent and reports it by resource name in a
 * NullPointerException. Only when all six are found does it build the binding. inflate requires a
 * parent, inflates the layout into it and binds that parent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.TextButton;

public final class ProductDetailViewOtherSellerBuyBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextButton seeMore;

  @NonNull
  public final FrameLayout seeMoreTouchArea;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleAndDescription;

  @NonNull
  public final Divider topDivider;

  /**
   * Private, so every instance comes from bind, which passes only views it found.
   */
  private ProductDetailViewOtherSellerBuyBoxBinding(@NonNull View rootView,
      @NonNull TextView description, @NonNull TextButton seeMore,
      @NonNull FrameLayout seeMoreTouchArea, @NonNull TextView title,
      @NonNull LinearLayout titleAndDescription, @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.description = description;
    this.seeMore = seeMore;
    this.seeMoreTouchArea = seeMoreTouchArea;
    this.title = title;
    this.titleAndDescription = titleAndDescription;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewOtherSellerBuyBoxBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.description;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so the root's own id is never matched here.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.see_more;
      TextButton seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.see_more_touch_area;
      FrameLayout seeMoreTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreTouchArea == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_and_description;
      LinearLayout titleAndDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleAndDescription == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ProductDetailViewOtherSellerBuyBoxBinding(rootView, description, seeMore,
          seeMoreTouchArea, title, titleAndDescription, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewOtherSellerBuyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is refused before inflating, since the views are attached to it and it serves
    // as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_other_seller_buy_box, parent);
    return bind(parent);
  }
}
