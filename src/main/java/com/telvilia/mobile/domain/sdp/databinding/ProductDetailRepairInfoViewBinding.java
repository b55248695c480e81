/*
 * Binds the views of the product_detail_repair_info_view layout to twelve typed fields. Several of
 * them come in pairs, such as title and titleNew, or infoIcon and infoIconNew. inflate attaches
 * the layout's views to a supplied parent and then runs bind on that parent. bind checks every id
 * in a fixed order and throws on the first absent one. Both members of every pair must therefore
 * exist in the hierarchy, even if a caller shows only one of them.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailRepairInfoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Bound and required just like infoIcon. A layout that lacks either the plain or the New variant
   * fails in bind.
   */
  @NonNull
  public final ImageView infoIconNew;

  @NonNull
  public final LinearLayout infoIconTouchLayout;

  @NonNull
  public final LinearLayout infoIconTouchLayoutNew;

  @NonNull
  public final ImageView repairLogo;

  @NonNull
  public final ImageView rightArrowIcon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView subTitleNew;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleNew;

  /**
   * Typed as a plain View, so the lookup accepts any view class carrying the top_divider id.
   */
  @NonNull
  public final View topDivider;

  private ProductDetailRepairInfoViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView infoIcon,
      @NonNull ImageView infoIconNew, @NonNull LinearLayout infoIconTouchLayout,
      @NonNull LinearLayout infoIconTouchLayoutNew, @NonNull ImageView repairLogo,
      @NonNull ImageView rightArrowIcon, @NonNull TextView subTitle, @NonNull TextView subTitleNew,
      @NonNull TextView title, @NonNull TextView titleNew, @NonNull View topDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.infoIcon = infoIcon;
    this.infoIconNew = infoIconNew;
    this.infoIconTouchLayout = infoIconTouchLayout;
    this.infoIconTouchLayoutNew = infoIconTouchLayoutNew;
    this.repairLogo = repairLogo;
    this.rightArrowIcon = rightArrowIcon;
    this.subTitle = subTitle;
    this.subTitleNew = subTitleNew;
    this.title = title;
    this.titleNew = titleNew;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailRepairInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run from content_layout to top_divider. A null result leaves this block
    // early with id still set, so later ids are never looked up once one is missing.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.info_icon_new;
      ImageView infoIconNew = ViewBindings.findChildViewById(rootView, id);
      if (infoIconNew == null) {
        break missingId;
      }

      id = R.id.info_icon_touch_layout;
      LinearLayout infoIconTouchLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoIconTouchLayout == null) {
        break missingId;
      }

      id = R.id.info_icon_touch_layout_new;
      LinearLayout infoIconTouchLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (infoIconTouchLayoutNew == null) {
        break missingId;
      }

      id = R.id.repair_logo;
      ImageView repairLogo = ViewBindings.findChildViewById(rootView, id);
      if (repairLogo == null) {
        break missingId;
      }

      id = R.id.right_arrow_icon;
      ImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sub_title_new;
      TextView subTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (subTitleNew == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_new;
      TextView titleNew = ViewBindings.findChildViewById(rootView, id);
      if (titleNew == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ProductDetailRepairInfoViewBinding(rootView, contentLayout, infoIcon, infoIconNew,
          infoIconTouchLayout, infoIconTouchLayoutNew, repairLogo, rightArrowIcon, subTitle,
          subTitleNew, title, titleNew, topDivider);
    }
    // Only reached after a break. Example: if sub_title_new is absent, the first eight lookups
    // succeed, id holds R.id.sub_title_new, and the exception message ends with that resource's
    // full name. Views that come after it are not checked and do not appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailRepairInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front. Both the attach step and the later search need an
    // existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the inflated views to parent because parent is non-null. bind
    // then finds them as parent's children, and parent becomes the binding's root.
    inflater.inflate(R.layout.product_detail_repair_info_view, parent);
    return ProductDetailRepairInfoViewBinding.bind(parent);
  }
}
