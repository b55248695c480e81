/*
 * Gives typed access to the six required views of the product_detail_view_tab_indicator_item
 * layout. inflate adds the layout's views under the caller's parent and then runs bind on that
 * parent, so the parent becomes the root; bind alone works on any view already holding them. bind
 * resolves each id in turn and builds the binding only after all six succeed; otherwise it throws
 * a NullPointerException naming the first id not found.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewTabIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Typed as plain View, so whatever view class carries the divider id is accepted here, unlike
   * the badge variant, which requires a Divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View indicatorLine;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  private ProductDetailViewTabIndicatorItemBinding(@NonNull View rootView, @NonNull ImageView arrow,
      @NonNull View divider, @NonNull View indicatorLine, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.divider = divider;
    this.indicatorLine = indicatorLine;
    this.subTitle = subTitle;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewTabIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException named "parent", because this
    // method always binds to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_tab_indicator_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewTabIndicatorItemBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with that view's id in "id".
    int id;
    missingId: {
      // Lookups search only rootView's descendants. If rootView is not a ViewGroup, this first
      // lookup already fails and arrow is the id reported.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indicator_line;
      View indicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLine == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ProductDetailViewTabIndicatorItemBinding(rootView, arrow, divider, indicatorLine,
          subTitle, title, titleLayout);
    }
    // Builds the message from the resource name, so a missing sub_title is reported by name
    // instead of by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
