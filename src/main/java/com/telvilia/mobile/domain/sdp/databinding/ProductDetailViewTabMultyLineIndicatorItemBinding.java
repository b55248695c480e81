/*
 * Binds a tab item with a title row (title, subTitle, titleLayout), an arrow ImageView, a divider
 * and an indicatorLine view. inflate attaches the layout's views to a parent and hands that parent
 * to bind, which looks up all six children by ID in field order; the first one absent stops the
 * lookups and becomes a NullPointerException naming its resource. The holder keeps the found views
 * in final public fields, so callers reach them directly rather than searching again.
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

public final class ProductDetailViewTabMultyLineIndicatorItemBinding implements ViewBinding {
  /**
   * Equals the parent given to inflate, or whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrow;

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

  private ProductDetailViewTabMultyLineIndicatorItemBinding(@NonNull View rootView,
      @NonNull ImageView arrow, @NonNull View divider, @NonNull View indicatorLine,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull LinearLayout titleLayout) {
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
  public static ProductDetailViewTabMultyLineIndicatorItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search only the root's children and their subtrees, child by child, never the root
    // itself, so a root that is not a ViewGroup fails at the first ID, arrow here.
    missingId: {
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

      // indicatorLine and divider are plain Views, so any view class in the layout is accepted for
      // them, while the typed lookups can fail with ClassCastException.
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

      return new ProductDetailViewTabMultyLineIndicatorItemBinding((View) rootView, arrow, divider,
          indicatorLine, subTitle, title, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewTabMultyLineIndicatorItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_tab_multy_line_indicator_item, parent);
    return bind(parent);
  }
}
