/*
 * Binds a layout of three RoundedImageViews and a TextView whose Java field names differ from
 * their layout ids; for example, imageDim maps to iv_business_image_dim and businessDim to
 * tv_business_dim. inflate fills the given parent and binds against it. bind resolves the ids in
 * declaration order and throws on the first one that is absent.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;

public final class ViewBusinessMultipleItemImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedImageView imageDim;

  @NonNull
  public final RoundedImageView imageFirst;

  @NonNull
  public final RoundedImageView imageSecond;

  /**
   * Bound from tv_business_dim, not from an id matching this field name.
   */
  @NonNull
  public final TextView businessDim;

  private ViewBusinessMultipleItemImageBinding(@NonNull View rootView,
      @NonNull RoundedImageView imageDim, @NonNull RoundedImageView imageFirst,
      @NonNull RoundedImageView imageSecond, @NonNull TextView businessDim) {
    this.rootView = rootView;
    this.imageDim = imageDim;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.businessDim = businessDim;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusinessMultipleItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates into parent and attaches the views, so the returned binding's getRoot is the parent
    // supplied here.
    inflater.inflate(R.layout.view_business_multiple_item_image, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBusinessMultipleItemImageBinding bind(@NonNull View rootView) {
    int id;
    // If iv_business_image_first is absent, id equals R.id.iv_business_image_first when the break
    // fires, and the later lookups are skipped.
    missingId: {
      id = R.id.iv_business_image_dim;
      RoundedImageView imageDim = ViewBindings.findChildViewById(rootView, id);
      if (imageDim == null) {
        break missingId;
      }

      id = R.id.iv_business_image_first;
      RoundedImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.iv_business_image_second;
      RoundedImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.tv_business_dim;
      TextView businessDim = ViewBindings.findChildViewById(rootView, id);
      if (businessDim == null) {
        break missingId;
      }

      // Every argument is non-null at this point, which matches the @NonNull fields.
      return new ViewBusinessMultipleItemImageBinding(rootView, imageDim, imageFirst, imageSecond,
          businessDim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
