/*
 * Binds four children of one item layout, an image, a title, a flag view and their container, to
 * typed fields. inflate attaches the layout to a caller's parent and binds that parent, while bind
 * can wrap an already inflated view. bind checks the four IDs in order and throws on the first one
 * missing, naming it by resource name.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.view.DrawableTextView;

public final class ViewCoupangPickProductItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Comes from cl_product_info and is typed as a ConstraintLayout; a different view type under
   * that ID would fail the cast.
   */
  @NonNull
  public final ConstraintLayout productInfo;

  /**
   * Comes from riv_product and is typed as the module's RoundedImageView, not a plain ImageView.
   */
  @NonNull
  public final RoundedImageView productImage;

  /**
   * Looked up with R.id.tv_activity_flag, an ID also used by the detail-item binding in this
   * package.
   */
  @NonNull
  public final DrawableTextView activityFlag;

  @NonNull
  public final TextView productTitle;

  /**
   * Private, so every instance has passed bind's four non-null checks.
   */
  private ViewCoupangPickProductItemBinding(@NonNull View rootView,
      @NonNull ConstraintLayout productInfo, @NonNull RoundedImageView productImage, @NonNull
      DrawableTextView activityFlag, @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.productInfo = productInfo;
    this.productImage = productImage;
    this.activityFlag = activityFlag;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoupangPickProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected before inflating because bind treats this parent as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are attached to parent and the return is discarded; bind(parent) then finds them among
    // its descendants.
    inflater.inflate(R.layout.view_coupang_pick_product_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCoupangPickProductItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup for use in the message after a break.
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends the block.
      id = R.id.cl_product_info;
      ConstraintLayout productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.riv_product;
      RoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.tv_activity_flag;
      DrawableTextView activityFlag = ViewBindings.findChildViewById(rootView, id);
      if (activityFlag == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null.
      return new ViewCoupangPickProductItemBinding(rootView, productInfo, productImage,
          activityFlag, productTitle);
    }
    // Example: if riv_product is absent, id equals R.id.riv_product and its package:id/riv_product
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
