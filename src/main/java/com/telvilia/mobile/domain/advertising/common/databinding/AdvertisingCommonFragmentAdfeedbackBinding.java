/*
 * Binds the views of the ad feedback fragment layout, whose root is a LinearLayout, into typed
 * final fields. These are text views for the title, description, direct feedback, cancel and send,
 * plus two ScoreView ratings. inflate creates the layout and passes the root to bind, which finds
 * each child by id and builds the binding only when all of them are present. A missing child makes
 * bind throw a NullPointerException that names the missing resource.
 */
package com.telvilia.mobile.domain.advertising.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.advertising.adfeedback.widget.ScoreView;
import com.telvilia.mobile.domain.advertising.common.R;

public final class AdvertisingCommonFragmentAdfeedbackBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; the public fields are the children that bind finds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView directFeedback;

  @NonNull
  public final TextView directFeedbackTitle;

  @NonNull
  public final ScoreView scoreHelpful;

  @NonNull
  public final ScoreView scoreRelevant;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView title;

  private AdvertisingCommonFragmentAdfeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView description, @NonNull TextView directFeedback,
      @NonNull TextView directFeedbackTitle, @NonNull ScoreView scoreHelpful,
      @NonNull ScoreView scoreRelevant, @NonNull TextView send, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.description = description;
    this.directFeedback = directFeedback;
    this.directFeedbackTitle = directFeedbackTitle;
    this.scoreHelpful = scoreHelpful;
    this.scoreRelevant = scoreRelevant;
    this.send = send;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with the parent only for its layout params, then attaches with addView, so the root
   * is added once and bind receives the layout root rather than the parent. When attachToParent is
   * true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static AdvertisingCommonFragmentAdfeedbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advertising_common_fragment_adfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingCommonFragmentAdfeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // Labeled block: if the end is reached without a break, the binding is returned, so the code
    // after the block runs only on a failed lookup, with id holding the id that failed.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.directFeedback;
      TextView directFeedback = rootView.findViewById(id);
      if (directFeedback == null) {
        break missingId;
      }

      id = R.id.directFeedbackTitle;
      TextView directFeedbackTitle = rootView.findViewById(id);
      if (directFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.scoreHelpful;
      ScoreView scoreHelpful = rootView.findViewById(id);
      if (scoreHelpful == null) {
        break missingId;
      }

      id = R.id.scoreRelevant;
      ScoreView scoreRelevant = rootView.findViewById(id);
      if (scoreRelevant == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other type throws a
      // ClassCastException.
      return new AdvertisingCommonFragmentAdfeedbackBinding((LinearLayout) rootView, cancel,
          description, directFeedback, directFeedbackTitle, scoreHelpful, scoreRelevant, send,
          title);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
