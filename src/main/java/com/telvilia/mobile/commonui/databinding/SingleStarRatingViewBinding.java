/*
 * Binds the single_star_rating_view layout, which is merged into a caller-supplied parent, to
 * typed references for its rating count, rating value and star icon. inflate adds the layout's
 * children to the parent and hands the parent to bind, which finds the three children by id. The
 * parent then becomes the binding's root, so getRoot returns the caller's own container.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class SingleStarRatingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final ImageView starIcon;

  private SingleStarRatingViewBinding(@NonNull View rootView, @NonNull TextView ratingCount,
      @NonNull TextView ratingValue, @NonNull ImageView starIcon) {
    this.rootView = rootView;
    this.ratingCount = ratingCount;
    this.ratingValue = ratingValue;
    this.starIcon = starIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleStarRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's children are attached to it and then looked up
    // from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated straight into the parent, which then serves as the root.
    inflater.inflate(R.layout.single_star_rating_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SingleStarRatingViewBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.rating_count;
      TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.rating_value;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.star_icon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, since it is whatever container the layout
      // was merged into.
      return new SingleStarRatingViewBinding(rootView, ratingCount, ratingValue, starIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
