/*
 * Binds a layout whose root is a FrameLayout holding a RoundedImageView with id thumb. bind looks
 * up that child, casts the root to FrameLayout and wraps both in an immutable binding, and getRoot
 * hands the root back.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.advertising.R;

public final class AdvertisingCommonViewBannerSquareStrokeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView thumb;

  private AdvertisingCommonViewBannerSquareStrokeBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView thumb) {
    this.rootView = rootView;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingCommonViewBannerSquareStrokeBinding bind(@NonNull View rootView) {
    // id tracks the view being resolved so a missing one can be reported by name.
    int id;
    // The labeled block lets a failed lookup jump straight to the shared error path below it. Only
    // a successful lookup returns from inside the block.
    missingId: {
      id = R.id.thumb;
      RoundedImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a FrameLayout, even when
      // thumb was found.
      return new AdvertisingCommonViewBannerSquareStrokeBinding((FrameLayout) rootView, thumb);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
