/*
 * Exposes ten TextViews of a ConstraintLayout-rooted layout: a title, a mandatory label, five
 * score labels, and low, mid and high descriptions. bind searches for all ten by resource ID in a
 * fixed order and builds the binding only when every one is found; otherwise it throws with the
 * first missing ID. getRoot returns the same root that was passed to bind.
 */
package com.telvilia.mobile.domain.advertising.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.advertising.common.R;

public final class AdvertisingCommonViewScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descHigh;

  @NonNull
  public final TextView descLow;

  @NonNull
  public final TextView descMid;

  @NonNull
  public final TextView mandatory;

  @NonNull
  public final TextView scoreFive;

  @NonNull
  public final TextView scoreFour;

  @NonNull
  public final TextView scoreOne;

  @NonNull
  public final TextView scoreThree;

  @NonNull
  public final TextView scoreTwo;

  @NonNull
  public final TextView title;

  private AdvertisingCommonViewScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descHigh, @NonNull TextView descLow, @NonNull TextView descMid,
      @NonNull TextView mandatory, @NonNull TextView scoreFive, @NonNull TextView scoreFour,
      @NonNull TextView scoreOne, @NonNull TextView scoreThree, @NonNull TextView scoreTwo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.descHigh = descHigh;
    this.descLow = descLow;
    this.descMid = descMid;
    this.mandatory = mandatory;
    this.scoreFive = scoreFive;
    this.scoreFour = scoreFour;
    this.scoreOne = scoreOne;
    this.scoreThree = scoreThree;
    this.scoreTwo = scoreTwo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order is not numeric: descriptions come first, then mandatory, then the scores as
   * five, four, one, three, two, and finally title. This matters when several views are missing,
   * because only the first one is reported.
   */
  @NonNull
  public static AdvertisingCommonViewScoreBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and reports the ID last looked up.
    int id;
    missingId: {
      id = R.id.descHigh;
      // Every lookup must yield a TextView; a view with a matching ID but another type throws
      // ClassCastException at the assignment.
      TextView descHigh = rootView.findViewById(id);
      if (descHigh == null) {
        break missingId;
      }

      id = R.id.descLow;
      TextView descLow = rootView.findViewById(id);
      if (descLow == null) {
        break missingId;
      }

      id = R.id.descMid;
      TextView descMid = rootView.findViewById(id);
      if (descMid == null) {
        break missingId;
      }

      id = R.id.mandatory;
      TextView mandatory = rootView.findViewById(id);
      if (mandatory == null) {
        break missingId;
      }

      id = R.id.scoreFive;
      TextView scoreFive = rootView.findViewById(id);
      if (scoreFive == null) {
        break missingId;
      }

      id = R.id.scoreFour;
      TextView scoreFour = rootView.findViewById(id);
      if (scoreFour == null) {
        break missingId;
      }

      id = R.id.scoreOne;
      TextView scoreOne = rootView.findViewById(id);
      if (scoreOne == null) {
        break missingId;
      }

      id = R.id.scoreThree;
      TextView scoreThree = rootView.findViewById(id);
      if (scoreThree == null) {
        break missingId;
      }

      id = R.id.scoreTwo;
      TextView scoreTwo = rootView.findViewById(id);
      if (scoreTwo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups succeed, so a wrong root
      // type fails with ClassCastException and not with the missing-view message.
      return new AdvertisingCommonViewScoreBinding((ConstraintLayout) rootView, descHigh, descLow,
          descMid, mandatory, scoreFive, scoreFour, scoreOne, scoreThree, scoreTwo, title);
    }
    // For example, if scoreOne and title are both absent, the block exits at scoreOne, so only the
    // resource name of scoreOne appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
