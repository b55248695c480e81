/*
 * Holds the views of one product item for a root view that has already been inflated: a
 * price/unit/delivery flex row, a delivery icon, a rounded product image, a Tag, and several texts
 * for sequence, title, vid and prices. It offers only bind, with no inflate. bind resolves nine
 * children by ID in a fixed order and throws a NullPointerException naming the first one missing,
 * so a constructed binding never has a null field.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;
import com.telvilia.mobile.rds.parts.Tag;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewRoomProductItemBinding implements ViewBinding {
  /**
   * Any View type is accepted as root, since bind stores it without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout flPriceUnitDeliver;

  @NonNull
  public final ImageView deliverIcon;

  /**
   * This RoundedImageView comes from the rds foundation package, a different class from the one
   * the bottom-dialog binding imports, so the two are not interchangeable.
   */
  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final Tag explainingTag;

  @NonNull
  public final TextView productSequence;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView productVid;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView unitPrice;

  /**
   * Private: only bind calls this, with all nine children already resolved.
   */
  private ViewRoomProductItemBinding(@NonNull View rootView,
      @NonNull FlexboxLayout flPriceUnitDeliver, @NonNull ImageView deliverIcon,
      @NonNull RoundedImageView productImage, @NonNull Tag explainingTag,
      @NonNull TextView productSequence, @NonNull TextView productTitle,
      @NonNull TextView productVid, @NonNull TextView salePrice, @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.flPriceUnitDeliver = flPriceUnitDeliver;
    this.deliverIcon = deliverIcon;
    this.productImage = productImage;
    this.explainingTag = explainingTag;
    this.productSequence = productSequence;
    this.productTitle = productTitle;
    this.productVid = productVid;
    this.salePrice = salePrice;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must already contain all nine children. Each result is cast to its field's type on
   * assignment, so a child with a matching ID but a different class throws ClassCastException
   * rather than the missing-ID exception.
   */
  @NonNull
  public static ViewRoomProductItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Field names do not follow the IDs: iv_deliver becomes deliverIcon and tv_explaining_tag
    // becomes explainingTag. Search layouts by the ID names used here, not by the field names.
    missingId: {
      id = R.id.fl_price_unit_deliver;
      FlexboxLayout flPriceUnitDeliver = ViewBindings.findChildViewById(rootView, id);
      if (flPriceUnitDeliver == null) {
        break missingId;
      }

      id = R.id.iv_deliver;
      ImageView deliverIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliverIcon == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      RoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.tv_explaining_tag;
      Tag explainingTag = ViewBindings.findChildViewById(rootView, id);
      if (explainingTag == null) {
        break missingId;
      }

      id = R.id.tv_product_sequence;
      TextView productSequence = ViewBindings.findChildViewById(rootView, id);
      if (productSequence == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_vid;
      TextView productVid = ViewBindings.findChildViewById(rootView, id);
      if (productVid == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new ViewRoomProductItemBinding(rootView, flPriceUnitDeliver, deliverIcon, productImage,
          explainingTag, productSequence, productTitle, productVid, salePrice, unitPrice);
    }
    // If, for example, tv_unit_price is the only child missing, all eight earlier lookups pass and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
