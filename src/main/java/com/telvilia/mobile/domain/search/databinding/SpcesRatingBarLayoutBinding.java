/*
 * Binds the views of a spec rating row whose children are inflated straight into a caller-supplied
 * parent. inflate requires a non-null parent, attaches the layout's children to it and then binds
 * against the parent. As a result getRoot returns the parent rather than a new view. bind finds
 * the rating bar and two text views by id and fails fast, naming the first missing id.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.presentation.view.widget.specs.RatingBar;

public final class SpcesRatingBarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RatingBar ratingBarSpec;

  @NonNull
  public final TextView textFavorablePercentage;

  @NonNull
  public final TextView textSpec;

  private SpcesRatingBarLayoutBinding(@NonNull View rootView, @NonNull RatingBar ratingBarSpec,
      @NonNull TextView textFavorablePercentage, @NonNull TextView textSpec) {
    this.rootView = rootView;
    this.ratingBarSpec = ratingBarSpec;
    this.textFavorablePercentage = textFavorablePercentage;
    this.textSpec = textSpec;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpcesRatingBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected up front because bind below uses the parent itself as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to parent whenever parent is non-null, so its return value
    // is parent and is dropped; the children are then found by searching parent.
    inflater.inflate(R.layout.spces_rating_bar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SpcesRatingBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a null result breaks out here so the exception below names
    // that view.
    missingId: {
      id = R.id.ratingbar_spec;
      RatingBar ratingBarSpec = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSpec == null) {
        break missingId;
      }

      id = R.id.text_favorable_percentage;
      TextView textFavorablePercentage = ViewBindings.findChildViewById(rootView, id);
      if (textFavorablePercentage == null) {
        break missingId;
      }

      id = R.id.text_spec;
      TextView textSpec = ViewBindings.findChildViewById(rootView, id);
      if (textSpec == null) {
        break missingId;
      }

      return new SpcesRatingBarLayoutBinding(rootView, ratingBarSpec, textFavorablePercentage,
          textSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
