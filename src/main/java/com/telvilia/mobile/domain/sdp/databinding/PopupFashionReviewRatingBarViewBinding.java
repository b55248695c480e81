/*
 * Binds the popup_fashion_review_rating_bar_view layout. inflate adds the layout's views straight
 * into a caller-supplied parent, then bind looks up a RatingBar and three TextViews beneath that
 * parent by id. It wraps them, with the parent as root, in one holder of final fields. Any missing
 * id ends binding with a NullPointerException naming that resource.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view.widget.RatingBar;

public final class PopupFashionReviewRatingBarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView favorablePercentageText;

  @NonNull
  public final TextView favorablePercentageFontscaleText;

  @NonNull
  public final TextView specText;

  private PopupFashionReviewRatingBarViewBinding(@NonNull View rootView,
      @NonNull RatingBar ratingBar, @NonNull TextView favorablePercentageText,
      @NonNull TextView favorablePercentageFontscaleText, @NonNull TextView specText) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.favorablePercentageText = favorablePercentageText;
    this.favorablePercentageFontscaleText = favorablePercentageFontscaleText;
    this.specText = specText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflating with a non-null root attaches the layout's views to parent, so parent itself is
   * handed to bind and becomes the binding root rather than a new view. The explicit null check
   * throws before any inflation happens.
   */
  @NonNull
  public static PopupFashionReviewRatingBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.popup_fashion_review_rating_bar_view, parent);
    return bind(parent);
  }

  /**
   * Looks up the four views in a fixed order and stops at the first one absent. For example, if
   * the rating bar is found but text_favorable_percentage is not, the error names the
   * text_favorable_percentage resource and the later lookups never run.
   */
  @NonNull
  public static PopupFashionReviewRatingBarViewBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ratingbar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.text_favorable_percentage;
      TextView favorablePercentageText = ViewBindings.findChildViewById(rootView, id);
      if (favorablePercentageText == null) {
        break missingId;
      }

      id = R.id.text_favorable_percentage_fontscale;
      TextView favorablePercentageFontscaleText = ViewBindings.findChildViewById(rootView, id);
      if (favorablePercentageFontscaleText == null) {
        break missingId;
      }

      id = R.id.text_spec;
      TextView specText = ViewBindings.findChildViewById(rootView, id);
      if (specText == null) {
        break missingId;
      }

      return new PopupFashionReviewRatingBarViewBinding(rootView, ratingBar,
          favorablePercentageText, favorablePercentageFontscaleText, specText);
    }
    // Reaching here means a break fired, so id holds the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
