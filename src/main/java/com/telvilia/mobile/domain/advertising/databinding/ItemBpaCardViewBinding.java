/*
 * Binds a ConstraintLayout item to its five child views: a logo, a title, a subtitle, a guideline
 * and a sub image. bind looks up each id under the given root and throws an exception naming the
 * first one not found. Otherwise it casts the root to ConstraintLayout and stores all references
 * in final fields. Callers pass in a view that is already inflated.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.advertising.R;

public final class ItemBpaCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView brandLogo;

  @NonNull
  public final TextView brandSubTitle;

  @NonNull
  public final TextView brandTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundedImageView subImage;

  private ItemBpaCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView brandLogo, @NonNull TextView brandSubTitle,
      @NonNull TextView brandTitle, @NonNull Guideline guideline,
      @NonNull RoundedImageView subImage) {
    this.rootView = rootView;
    this.brandLogo = brandLogo;
    this.brandSubTitle = brandSubTitle;
    this.brandTitle = brandTitle;
    this.guideline = guideline;
    this.subImage = subImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBpaCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id just tried, and the error path
    // turns that id into a resource name for the message.
    missingId: {
      id = R.id.brand_logo;
      RoundedImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.brand_sub_title;
      TextView brandSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandSubTitle == null) {
        break missingId;
      }

      id = R.id.brand_title;
      TextView brandTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.sub_image;
      RoundedImageView subImage = ViewBindings.findChildViewById(rootView, id);
      if (subImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even though
      // every child was found.
      return new ItemBpaCardViewBinding((ConstraintLayout) rootView, brandLogo, brandSubTitle,
          brandTitle, guideline, subImage);
    }
    // For example, if brand_title is absent after brand_logo and brand_sub_title were found, id
    // equals R.id.brand_title and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
