/*
 * Binds a layout whose root is a ConstraintLayout holding an ImageView with id thumb. bind finds
 * that child, casts the root and stores both in an immutable binding whose getRoot returns the
 * root.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.advertising.R;

public final class AdvertisingCommonViewC3ListingDaBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumb;

  private AdvertisingCommonViewC3ListingDaBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingCommonViewC3ListingDaBannerBinding bind(@NonNull View rootView) {
    // id tracks the view being resolved so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path below. The id variable then
    // still holds the id that failed, so the message can name it.
    missingId: {
      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a wrong root type fails with
      // ClassCastException rather than the missing-view error.
      return new AdvertisingCommonViewC3ListingDaBannerBinding((ConstraintLayout) rootView, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
