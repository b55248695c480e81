/*
 * Binds three children of an existing view to typed fields. Only bind is offered, so the caller
 * must supply a view that already contains these children.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

/**
 * Offers no inflate method, so it can only wrap a view that another component has already
 * inflated.
 */
public final class ViewBpvaVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnBrandZone;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView duration;

  private ViewBpvaVideoBinding(@NonNull View rootView, @NonNull TextView btnBrandZone,
      @NonNull ImageView coverImage, @NonNull TextView duration) {
    this.rootView = rootView;
    this.btnBrandZone = btnBrandZone;
    this.coverImage = coverImage;
    this.duration = duration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Any root whose descendants carry btn_brand_zone, iv_cover and tv_duration with matching types
   * will bind, including one that would also satisfy ViewBpvaBrandScaleBinding, since the IDs are
   * shared.
   */
  @NonNull
  public static ViewBpvaVideoBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, the break skips the constructor call and goes to the throw that
    // uses the current id.
    missingId: {
      id = R.id.btn_brand_zone;
      TextView btnBrandZone = ViewBindings.findChildViewById(rootView, id);
      if (btnBrandZone == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      return new ViewBpvaVideoBinding(rootView, btnBrandZone, coverImage, duration);
    }
    // Reports only the first missing ID, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
