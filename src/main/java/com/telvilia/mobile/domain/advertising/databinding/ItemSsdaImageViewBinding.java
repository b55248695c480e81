/*
 * Binds an ad image item whose ConstraintLayout root holds one required image view. bind looks up
 * that image by id and throws an exception naming the id if it is absent. Otherwise it wraps the
 * cast root and the image in a binding. Callers provide an already inflated view.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.advertising.R;

public final class ItemSsdaImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView adImage;

  private ItemSsdaImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView adImage) {
    this.rootView = rootView;
    this.adImage = adImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSsdaImageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id is ad_img while the field is named adImage, so search the layout for ad_img
      // when changing it.
      id = R.id.ad_img;
      AppCompatImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemSsdaImageViewBinding((ConstraintLayout) rootView, adImage);
    }
    // With a single lookup, reaching this line always means ad_img was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
