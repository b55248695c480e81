/*
 * Holds typed references to the six required views of the
 * product_detail_view_tab_indicator_item_single_line_with_badge layout, including a Tag held in
 * postBadge and a Divider. inflate attaches the layout's views to the caller's parent and binds
 * that parent, while bind can be used on a view tree that already contains them. Binding checks
 * each id in a fixed order and either returns a fully populated instance or throws a
 * NullPointerException naming the first absent id.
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
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.Tag;

public final class ProductDetailViewTabIndicatorItemSingleLineWithBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Typed as Divider, so a view with this id but of another class passes the null check and then
   * fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Divider divider;

  @NonNull
  public final View indicatorLine;

  /**
   * The same unchecked typing applies here: the post_badge view must be a Tag.
   */
  @NonNull
  public final Tag postBadge;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleGroup;

  private ProductDetailViewTabIndicatorItemSingleLineWithBadgeBinding(@NonNull View rootView,
      @NonNull ImageView arrow, @NonNull Divider divider, @NonNull View indicatorLine,
      @NonNull Tag postBadge, @NonNull TextView title, @NonNull LinearLayout titleGroup) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.divider = divider;
    this.indicatorLine = indicatorLine;
    this.postBadge = postBadge;
    this.title = title;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewTabIndicatorItemSingleLineWithBadgeBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views become children of parent. Repeating the call on the same parent adds another
    // copy, and bind then uses the first match among parent's children.
    inflater.inflate(R.layout.product_detail_view_tab_indicator_item_single_line_with_badge, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewTabIndicatorItemSingleLineWithBadgeBinding bind(
      @NonNull View rootView) {
    // On the first missing view, the block is left with that view's id in "id".
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indicator_line;
      View indicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLine == null) {
        break missingId;
      }

      id = R.id.post_badge;
      // Example: a layout lacking post_badge passes arrow, divider and indicator_line and then
      // stops here, so title and title_group are never looked up.
      Tag postBadge = ViewBindings.findChildViewById(rootView, id);
      if (postBadge == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_group;
      LinearLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      return new ProductDetailViewTabIndicatorItemSingleLineWithBadgeBinding(rootView, arrow,
          divider, indicatorLine, postBadge, title, titleGroup);
    }
    // Only reached via a break, so id holds the first missing view, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
