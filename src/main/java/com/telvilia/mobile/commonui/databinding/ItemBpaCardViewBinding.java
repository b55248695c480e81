/*
 * Binds an already inflated ConstraintLayout tree and exposes its brand logo and sub image, both
 * RoundedImageView, its two brand texts and a Guideline as typed fields. The class has no inflate
 * method, so callers inflate the item themselves and hand the root to bind. bind resolves the five
 * ids in a fixed order and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first id not found.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;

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
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checks run brand_logo, brand_sub_title, brand_title, guideline, sub_image; with only
    // guideline and sub_image absent, the message names guideline.
    missingId: {
      id = R.id.brand_logo;
      RoundedImageView brandLogo = rootView.findViewById(id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.brand_sub_title;
      TextView brandSubTitle = rootView.findViewById(id);
      if (brandSubTitle == null) {
        break missingId;
      }

      id = R.id.brand_title;
      TextView brandTitle = rootView.findViewById(id);
      if (brandTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.sub_image;
      RoundedImageView subImage = rootView.findViewById(id);
      if (subImage == null) {
        break missingId;
      }

      // All five lookups passed; the root itself must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ItemBpaCardViewBinding((ConstraintLayout) rootView, brandLogo, brandSubTitle,
          brandTitle, guideline, subImage);
    }
    // Converts the stored id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
