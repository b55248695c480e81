/*
 * Binds the star rating progress row by inflating its views into a non-null parent and resolving a
 * progress bar and two text views beneath it. The parent serves as the binding's root. Lookups run
 * in a fixed order, and the first missing id ends in a NullPointerException naming that view, so a
 * returned binding has all three fields set.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;

public final class StarRatingRevampProgressViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView ratingPercentage;

  @NonNull
  public final TextView ratingText;

  private StarRatingRevampProgressViewBinding(@NonNull View rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView ratingPercentage,
      @NonNull TextView ratingText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.ratingPercentage = ratingPercentage;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires parent: the two-argument inflate attaches the layout into it, and bind then searches
   * the parent, which becomes getRoot().
   */
  @NonNull
  public static StarRatingRevampProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.star_rating_revamp_progress_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StarRatingRevampProgressViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If progress_bar is found but rating_percentage is not, the block exits with id equal to
    // R.id.rating_percentage, and rating_text is never looked up.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating_percentage;
      TextView ratingPercentage = ViewBindings.findChildViewById(rootView, id);
      if (ratingPercentage == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      return new StarRatingRevampProgressViewBinding(rootView, progressBar, ratingPercentage,
          ratingText);
    }
    // Converts the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
