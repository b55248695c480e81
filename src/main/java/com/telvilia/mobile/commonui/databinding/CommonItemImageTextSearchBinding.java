/*
 * View binding for the common_item_image_text_search layout. Its ConstraintLayout root holds a
 * RoundedImageView with id image_brand and a TextView with id text_brand_name. The inflate methods
 * create the layout and pass its root to bind(), which looks up both children. If a child is
 * absent, bind() throws a NullPointerException naming the first missing id, so a layout edit that
 * drops or renames a view fails at bind time rather than as a later null.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;

public final class CommonItemImageTextSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imageBrand;

  @NonNull
  public final TextView textBrandName;

  private CommonItemImageTextSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imageBrand, @NonNull TextView textBrandName) {
    this.rootView = rootView;
    this.imageBrand = imageBrand;
    this.textBrandName = textBrandName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemImageTextSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout attributes that need a parent's LayoutParams are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemImageTextSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached every time and adds the view afterwards, so bind() receives the layout
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.common_item_image_text_search, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemImageTextSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.image_brand;
      RoundedImageView imageBrand = ViewBindings.findChildViewById(rootView, id);
      if (imageBrand == null) {
        break missingId;
      }

      id = R.id.text_brand_name;
      TextView textBrandName = ViewBindings.findChildViewById(rootView, id);
      if (textBrandName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding any other view throws
      // ClassCastException.
      return new CommonItemImageTextSearchBinding((ConstraintLayout) rootView, imageBrand,
          textBrandName);
    }
    // getResourceName returns the id in package:id/name form, for example ending in
    // id/text_brand_name when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
