/*
 * Wraps the seller_collection_carousel_see_more_layout tree, a LinearLayout root with an ImageView
 * and a TextView, in typed fields. inflate creates the tree detached, attaches it to parent only
 * on request, and delegates to bind. bind looks up more_image then more_text under the root and
 * throws a NullPointerException carrying the resource name of the first one not found.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.seller.R;

public final class SellerCollectionCarouselSeeMoreLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layout;

  public final ImageView moreImage;

  public final TextView moreText;

  private SellerCollectionCarouselSeeMoreLayoutBinding(LinearLayout rootView,
      LinearLayout layout, ImageView moreImage, TextView moreText) {
    this.rootView = rootView;
    this.layout = layout;
    this.moreImage = moreImage;
    this.moreText = moreText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SellerCollectionCarouselSeeMoreLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seller_collection_carousel_see_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SellerCollectionCarouselSeeMoreLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.more_image;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.more_text;
      // Assigning the generic lookup result to TextView casts it, so a view of another type under
      // more_text throws ClassCastException instead of returning null.
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      return new SellerCollectionCarouselSeeMoreLayoutBinding((LinearLayout) rootView, layout,
          moreImage, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
