/*
 * Binds one entry laid out in R.layout.sdp_atf_review_item, exposing nine child views plus the
 * ConstraintLayout root. The one-argument inflate delegates to the three-argument one with a null
 * parent and no attaching. That method inflates without attaching, adds the view to parent only on
 * request, and passes the new root to bind. bind checks the children one by one inside a labeled
 * block, so the first missing id is reported in a NullPointerException and no binding is built.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.RoundRecBorderView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.StarRating;

public final class SdpAtfReviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRecBorderView border;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final StarRating ratingStar;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView thumbnailText;

  private SdpAtfReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRecBorderView border, @NonNull CardView cardView, @NonNull TextView content,
      @NonNull ConstraintLayout leftLayout, @NonNull ImageView playIcon,
      @NonNull StarRating ratingStar, @NonNull ConstraintLayout rightLayout,
      @NonNull ImageView thumbnail, @NonNull TextView thumbnailText) {
    this.rootView = rootView;
    this.border = border;
    this.cardView = cardView;
    this.content = content;
    this.leftLayout = leftLayout;
    this.playIcon = playIcon;
    this.ratingStar = ratingStar;
    this.rightLayout = rightLayout;
    this.thumbnail = thumbnail;
    this.thumbnailText = thumbnailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpAtfReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and it stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdpAtfReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdp_atf_review_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all nine ids, including one inflated elsewhere;
   * findViewById also checks the root view itself.
   */
  @NonNull
  public static SdpAtfReviewItemBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a miss can report it.
    int id;
    // Nine lookups run from border to thumbnail_text; for example, a layout lacking playIcon
    // reports R.id.playIcon even though border through left_layout were found.
    missingId: {
      id = R.id.border;
      RoundRecBorderView border = (RoundRecBorderView) rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.left_layout;
      ConstraintLayout leftLayout = (ConstraintLayout) rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = (ImageView) rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.rating_star;
      StarRating ratingStar = (StarRating) rootView.findViewById(id);
      if (ratingStar == null) {
        break missingId;
      }

      id = R.id.right_layout;
      ConstraintLayout rightLayout = (ConstraintLayout) rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = (ImageView) rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_text;
      TextView thumbnailText = (TextView) rootView.findViewById(id);
      if (thumbnailText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, after every child lookup has passed.
      return new SdpAtfReviewItemBinding((ConstraintLayout) rootView, border, cardView, content,
          leftLayout, playIcon, ratingStar, rightLayout, thumbnail, thumbnailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
