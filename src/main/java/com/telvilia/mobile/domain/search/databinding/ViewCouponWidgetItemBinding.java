/*
 * Binds the views of one coupon widget item: a half-circle background view, a container button, a
 * flexbox for its contents, and a price tag frame with its text. inflate places the layout's views
 * directly into the supplied parent and binds against that parent, so the parent becomes the root.
 * bind looks up the five ids in order and throws naming the first one that is absent.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewCouponWidgetItemBinding implements ViewBinding {
  /**
   * Plain View because the root is the view passed to bind, which after inflate is the caller's
   * parent.
   */
  private final View rootView;

  public final View bgCircleHalf;

  public final ContainerButton containerButton;

  public final FlexboxLayout contentsFlexBox;

  public final FrameLayout priceTagLayout;

  public final TextView priceTagText;

  private ViewCouponWidgetItemBinding(View rootView, View bgCircleHalf,
      ContainerButton containerButton, FlexboxLayout contentsFlexBox,
      FrameLayout priceTagLayout, TextView priceTagText) {
    this.rootView = rootView;
    this.bgCircleHalf = bgCircleHalf;
    this.containerButton = containerButton;
    this.contentsFlexBox = contentsFlexBox;
    this.priceTagLayout = priceTagLayout;
    this.priceTagText = priceTagText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewCouponWidgetItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the views to it; the returned view is
    // ignored and the parent is bound instead.
    inflater.inflate(R.layout.view_coupon_widget_item, parent);
    return bind(parent);
  }

  /**
   * No cast is applied to rootView, so any container works. For example, if price_tag_layout is
   * absent the checks stop there and price_tag_text is never searched.
   */
  public static ViewCouponWidgetItemBinding bind(View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.bg_circle_half;
      View bgCircleHalf = ViewBindings.findChildViewById(rootView, id);
      if (bgCircleHalf == null) {
        break missingId;
      }

      id = R.id.container_button;
      ContainerButton containerButton = ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.contents_flex_box;
      FlexboxLayout contentsFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (contentsFlexBox == null) {
        break missingId;
      }

      id = R.id.price_tag_layout;
      FrameLayout priceTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceTagLayout == null) {
        break missingId;
      }

      id = R.id.price_tag_text;
      TextView priceTagText = ViewBindings.findChildViewById(rootView, id);
      if (priceTagText == null) {
        break missingId;
      }

      return new ViewCouponWidgetItemBinding(rootView, bgCircleHalf, containerButton, contentsFlexBox, priceTagLayout, priceTagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
