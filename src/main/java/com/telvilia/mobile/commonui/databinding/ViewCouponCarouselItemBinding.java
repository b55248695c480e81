/*
 * Binds the view_coupon_carousel_item layout: a half-circle background view, a LegoContainerView
 * for dynamic contents, a contents FlexboxLayout and a see-more TextButton. inflate adds the
 * layout into the caller's parent and binds that parent as root. bind finds all four views in a
 * fixed order, or throws a NullPointerException naming the first id it could not find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.rds.parts.TextButton;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewCouponCarouselItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so any view class under bg_circle_half satisfies the binding. Only its
   * presence is checked.
   */
  @NonNull
  public final View bgCircleHalf;

  /**
   * Typed as LegoContainerView, so the view under contents_dynamic_layout must be that class, or
   * bind throws a ClassCastException at the lookup.
   */
  @NonNull
  public final LegoContainerView contentsDynamicLayout;

  @NonNull
  public final FlexboxLayout contentsFlexBox;

  @NonNull
  public final TextButton seeMoreButton;

  private ViewCouponCarouselItemBinding(@NonNull View rootView, @NonNull View bgCircleHalf,
      @NonNull LegoContainerView contentsDynamicLayout, @NonNull FlexboxLayout contentsFlexBox,
      @NonNull TextButton seeMoreButton) {
    this.rootView = rootView;
    this.bgCircleHalf = bgCircleHalf;
    this.contentsDynamicLayout = contentsDynamicLayout;
    this.contentsFlexBox = contentsFlexBox;
    this.seeMoreButton = seeMoreButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponCarouselItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bg_circle_half;
      View bgCircleHalf = ViewBindings.findChildViewById(rootView, id);
      if (bgCircleHalf == null) {
        break missingId;
      }

      id = R.id.contents_dynamic_layout;
      LegoContainerView contentsDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsDynamicLayout == null) {
        break missingId;
      }

      id = R.id.contents_flex_box;
      FlexboxLayout contentsFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (contentsFlexBox == null) {
        break missingId;
      }

      // The id see_more_bt maps to the field seeMoreButton. Search layouts by the id, not the
      // field name.
      id = R.id.see_more_bt;
      TextButton seeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreButton == null) {
        break missingId;
      }

      return new ViewCouponCarouselItemBinding(rootView, bgCircleHalf, contentsDynamicLayout,
          contentsFlexBox, seeMoreButton);
    }
    // Reports the first missing view, for example contents_flex_box when it and see_more_bt are
    // both absent, because lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewCouponCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, since the annotation is not enforced at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent and parent is bound, so getRoot returns the caller's
    // container.
    inflater.inflate(R.layout.view_coupon_carousel_item, parent);
    return bind(parent);
  }
}
