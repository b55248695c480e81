/*
 * Connects a SellerCarouselImageView.ViewHolder's layout and image fields to views found by id in
 * the given root view, and nulls them again in unbind. Both lookups are required, so a layout
 * lacking either id fails here with an exception naming the field.
 */
package com.telvilia.mobile.domain.seller.widget.collection.carousel.item;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public class SellerCarouselImageView$ViewHolder_ViewBinding implements Unbinder {
  private SellerCarouselImageView.ViewHolder target;

  public SellerCarouselImageView$ViewHolder_ViewBinding(SellerCarouselImageView.ViewHolder target,
      View source) {
    this.target = target;

    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SellerCarouselImageView.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call finds null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.imageView = null;
  }
}
