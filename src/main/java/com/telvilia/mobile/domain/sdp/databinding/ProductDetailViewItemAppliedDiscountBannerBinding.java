/*
 * Gives typed access to the title and sub_title text views of the applied-discount banner layout.
 * inflate attaches the layout to a parent and binds that parent. bind finds both views by id, or
 * throws a NullPointerException naming the first one missing, with sub_title checked first.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;

import java.util.Objects;

/**
 * Instances come only from bind, and both text fields are final and non-null.
 */
public final class ProductDetailViewItemAppliedDiscountBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Stores the two text views without checks; bind supplies subTitle before title.
   */
  private ProductDetailViewItemAppliedDiscountBannerBinding(@NonNull View rootView,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView or a descendant has a TextView for both ids. A view of another class
   * with one of these ids makes the cast throw ClassCastException.
   */
  @NonNull
  public static ProductDetailViewItemAppliedDiscountBannerBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // If sub_title is missing, the block exits with id set to R.id.sub_title and the title lookup
    // never runs.
    missingId: {
      id = R.id.sub_title;
      TextView subTitle = (TextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ProductDetailViewItemAppliedDiscountBannerBinding(rootView, subTitle, title);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewItemAppliedDiscountBannerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches to parent, then binds parent, so getRoot returns parent.
    inflater.inflate(R.layout.product_detail_view_item_applied_discount_banner, parent);
    return bind(parent);
  }
}
