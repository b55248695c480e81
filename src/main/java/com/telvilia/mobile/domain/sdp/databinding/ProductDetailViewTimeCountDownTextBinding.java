/*
 * Binds the seven views of the product_detail_view_time_count_down_text layout, where the
 * remaining time is shown in a single TextView, timeHMS. inflate attaches the layout to a given
 * parent and binds that parent; bind looks up each id in turn and throws, naming the first one not
 * found. All seven views are required, so every field is non-null once an instance exists.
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

public final class ProductDetailViewTimeCountDownTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView discountDay;

  @NonNull
  public final ImageView prefixIcon;

  @NonNull
  public final TextView prefixTitle;

  @NonNull
  public final LinearLayout ratingGroup;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView suffixTitle;

  /**
   * A single TextView, where ProductDetailViewTimeCountDownBlockBinding splits hour, minute and
   * second into separate views.
   */
  @NonNull
  public final TextView timeHMS;

  /**
   * Private, so only bind constructs instances, and only after all seven lookups have succeeded;
   * it stores the arguments unchanged.
   */
  private ProductDetailViewTimeCountDownTextBinding(@NonNull View rootView,
      @NonNull TextView discountDay, @NonNull ImageView prefixIcon, @NonNull TextView prefixTitle,
      @NonNull LinearLayout ratingGroup, @NonNull ImageView rightArrow,
      @NonNull TextView suffixTitle, @NonNull TextView timeHMS) {
    this.rootView = rootView;
    this.discountDay = discountDay;
    this.prefixIcon = prefixIcon;
    this.prefixTitle = prefixTitle;
    this.ratingGroup = ratingGroup;
    this.rightArrow = rightArrow;
    this.suffixTitle = suffixTitle;
    this.timeHMS = timeHMS;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewTimeCountDownTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit because the @NonNull annotation is not enforced; a null parent fails here, with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent and ignores the returned view, since bind searches
    // parent directly, including any children it already had.
    inflater.inflate(R.layout.product_detail_view_time_count_down_text, parent);
    return ProductDetailViewTimeCountDownTextBinding.bind(parent);
  }

  @NonNull
  public static ProductDetailViewTimeCountDownTextBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on a break it holds the id that was not found.
    int id;
    // Breaking out skips the return and reaches the error path. For example, if rating_group is
    // absent, the first three lookups succeed and the exception names R.id.rating_group.
    missingId: {
      id = R.id.discount_day;
      TextView discountDay = ViewBindings.findChildViewById(rootView, id);
      if (discountDay == null) {
        break missingId;
      }

      id = R.id.prefix_icon;
      ImageView prefixIcon = ViewBindings.findChildViewById(rootView, id);
      if (prefixIcon == null) {
        break missingId;
      }

      id = R.id.prefix_title;
      TextView prefixTitle = ViewBindings.findChildViewById(rootView, id);
      if (prefixTitle == null) {
        break missingId;
      }

      id = R.id.rating_group;
      LinearLayout ratingGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingGroup == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.suffix_title;
      TextView suffixTitle = ViewBindings.findChildViewById(rootView, id);
      if (suffixTitle == null) {
        break missingId;
      }

      id = R.id.time_h_m_s;
      TextView timeHMS = ViewBindings.findChildViewById(rootView, id);
      if (timeHMS == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new ProductDetailViewTimeCountDownTextBinding(rootView, discountDay, prefixIcon,
          prefixTitle, ratingGroup, rightArrow, suffixTitle, timeHMS);
    }
    // getResourceName turns the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
