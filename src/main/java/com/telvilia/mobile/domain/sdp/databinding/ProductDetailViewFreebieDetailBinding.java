/*
 * Binds a freebie detail layout, with a header unit, a top divider, an image, and title and
 * condition texts, that is inflated straight into the caller's parent. inflate attaches the
 * content to parent and binds against parent, so the binding's root is that parent. bind looks up
 * the five children in order and throws on the first missing one. Field names differ from the ids
 * they come from, such as conditionText from condition and titleText from title.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class ProductDetailViewFreebieDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView conditionText;

  @NonNull
  public final HeaderUnit header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Divider topDivider;

  private ProductDetailViewFreebieDetailBinding(@NonNull View rootView,
      @NonNull TextView conditionText, @NonNull HeaderUnit header, @NonNull ImageView imageView,
      @NonNull TextView titleText, @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.conditionText = conditionText;
    this.header = header;
    this.imageView = imageView;
    this.titleText = titleText;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewFreebieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because the NonNull annotation does not prevent a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_freebie_detail, parent);
    // The inflater's return value is dropped. With a parent given, that value is the parent
    // itself, which bind receives anyway.
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewFreebieDetailBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.condition;
      TextView conditionText = ViewBindings.findChildViewById(rootView, id);
      if (conditionText == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ProductDetailViewFreebieDetailBinding(rootView, conditionText, header, imageView,
          titleText, topDivider);
    }
    // Only a break gets here. id names the first of condition, header, image, title and
    // top_divider that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
