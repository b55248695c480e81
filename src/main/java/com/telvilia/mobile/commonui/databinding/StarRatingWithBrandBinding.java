/*
 * Binds the star_rating_with_brand layout, whose root is a LinearLayoutCompat, to its brand text
 * and StarRating views. inflate creates the root without attaching it, adds it to parent only when
 * asked, and passes it to bind. bind finds brand_text, then star_rating_view, and throws naming
 * whichever is missing first.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.StarRating;

public final class StarRatingWithBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final StarRating starRating;

  private StarRatingWithBrandBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView brandText, @NonNull StarRating starRating) {
    this.rootView = rootView;
    this.brandText = brandText;
    this.starRating = starRating;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StarRatingWithBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brand_text;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      // This lookup is reached only when brand_text was found, so a failure past this point
      // reports star_rating_view.
      id = R.id.star_rating_view;
      StarRating starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayoutCompat; any other root
      // throws ClassCastException.
      return new StarRatingWithBrandBinding((LinearLayoutCompat) rootView, brandText, starRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StarRatingWithBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.star_rating_with_brand, parent, false);
    // The root is added only after inflating with attachToRoot false, so parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
