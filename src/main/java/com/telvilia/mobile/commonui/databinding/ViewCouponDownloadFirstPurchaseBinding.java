/*
 * Binds the view_coupon_download_first_purchase layout, whose root must be a LinearLayout, to
 * eight typed child views. These are a dotted line, download and red-line images, title and
 * description texts, the item's ConstraintLayout content, a download description and a download
 * LinearLayout. Unlike the other bindings, inflate creates a new root view and optionally adds it
 * to the parent, and bind uses that new view as the root. bind checks the children in a fixed
 * order and throws a NullPointerException naming the first missing one. A root that is not a
 * LinearLayout fails only after all eight are found.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ViewCouponDownloadFirstPurchaseBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout and callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View couponDottedLine;

  @NonNull
  public final ImageView couponDownloadImage;

  @NonNull
  public final TextView couponItemDesc;

  @NonNull
  public final TextView couponItemTitle;

  @NonNull
  public final ConstraintLayout couponListItemContent;

  @NonNull
  public final ImageView couponRedLine;

  @NonNull
  public final TextView downloadDesc;

  @NonNull
  public final LinearLayout downloadLayout;

  private ViewCouponDownloadFirstPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull View couponDottedLine, @NonNull ImageView couponDownloadImage,
      @NonNull TextView couponItemDesc, @NonNull TextView couponItemTitle,
      @NonNull ConstraintLayout couponListItemContent, @NonNull ImageView couponRedLine,
      @NonNull TextView downloadDesc, @NonNull LinearLayout downloadLayout) {
    this.rootView = rootView;
    this.couponDottedLine = couponDottedLine;
    this.couponDownloadImage = couponDownloadImage;
    this.couponItemDesc = couponItemDesc;
    this.couponItemTitle = couponItemTitle;
    this.couponListItemContent = couponListItemContent;
    this.couponRedLine = couponRedLine;
    this.downloadDesc = downloadDesc;
    this.downloadLayout = downloadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponDownloadFirstPurchaseBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookup order is coupon_dotted_line, coupon_download_image, coupon_item_desc,
    // coupon_item_title, coupon_list_item_content, coupon_red_line, download_desc,
    // download_layout. The first one absent in this order is the one reported.
    missingId: {
      id = R.id.coupon_dotted_line;
      View couponDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (couponDottedLine == null) {
        break missingId;
      }

      id = R.id.coupon_download_image;
      ImageView couponDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (couponDownloadImage == null) {
        break missingId;
      }

      id = R.id.coupon_item_desc;
      TextView couponItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponItemDesc == null) {
        break missingId;
      }

      id = R.id.coupon_item_title;
      TextView couponItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponItemTitle == null) {
        break missingId;
      }

      id = R.id.coupon_list_item_content;
      ConstraintLayout couponListItemContent = ViewBindings.findChildViewById(rootView, id);
      if (couponListItemContent == null) {
        break missingId;
      }

      id = R.id.coupon_red_line;
      ImageView couponRedLine = ViewBindings.findChildViewById(rootView, id);
      if (couponRedLine == null) {
        break missingId;
      }

      id = R.id.download_desc;
      TextView downloadDesc = ViewBindings.findChildViewById(rootView, id);
      if (downloadDesc == null) {
        break missingId;
      }

      id = R.id.download_layout;
      LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      // The cast runs only after every child is found. Binding a root that is not a LinearLayout
      // therefore passes all eight lookups and then throws a ClassCastException here, not the
      // missing-view error.
      return new ViewCouponDownloadFirstPurchaseBinding((LinearLayout) rootView, couponDottedLine,
          couponDownloadImage, couponItemDesc, couponItemTitle, couponListItemContent,
          couponRedLine, downloadDesc, downloadLayout);
    }
    // Reached only when a lookup broke out, with id naming that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewCouponDownloadFirstPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching. The returned view is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.view_coupon_download_first_purchase, parent, false);
    // A true attachToParent needs a non-null parent, even though parent is marked nullable, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root rather than parent, so getRoot returns this layout's
    // LinearLayout whether or not it was attached.
    return bind(root);
  }
}
