/*
 * Binds the header, gallery container and top divider of the review gallery layout. inflate
 * attaches the layout to the parent and binds through it, so the parent is the root. bind returns
 * an instance only when all three ids resolve, and otherwise throws naming the first one missing.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewReviewGalleryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout header;

  @NonNull
  public final LinearLayout reviewGalleryContainer;

  @NonNull
  public final Divider topDivider;

  private ProductDetailViewReviewGalleryBinding(@NonNull View rootView,
      @NonNull FlexboxLayout header, @NonNull LinearLayout reviewGalleryContainer,
      @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.header = header;
    this.reviewGalleryContainer = reviewGalleryContainer;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewReviewGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is caught here explicitly and reported with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_review_gallery, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewReviewGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that yields null breaks out past the return to the code that builds the error, so
    // reaching the constructor means all three views were found. The lookup order sets which id is
    // reported when several are absent.
    missingId: {
      id = R.id.header;
      FlexboxLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.review_gallery_container;
      LinearLayout reviewGalleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewGalleryContainer == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ProductDetailViewReviewGalleryBinding(rootView, header, reviewGalleryContainer,
          topDivider);
    }
    // Names the id left in id by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
