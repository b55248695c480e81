/*
 * Binds the horizontal quest progress layout: a ConstraintLayout root holding four checkpoint
 * views, a gradient background, a gray overlay and a progress guideline. inflate builds the tree
 * without attaching it, adds it to the parent on request, and passes it to bind. bind looks up
 * each id in order and creates the binding only when all of them are found. The first missing id
 * is turned into its resource name and reported through a NullPointerException.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;

public final class ReviewerProfileQuestHorizontalProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View checkpoint0;

  @NonNull
  public final View checkpoint1;

  @NonNull
  public final View checkpoint2;

  @NonNull
  public final View checkpoint3;

  @NonNull
  public final View gradientBackground;

  @NonNull
  public final View grayOverlay;

  /**
   * A Guideline is still a child View of the root, so bind finds it by id the same way as the
   * drawn views.
   */
  @NonNull
  public final Guideline progressGuideline;

  private ReviewerProfileQuestHorizontalProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View checkpoint0, @NonNull View checkpoint1, @NonNull View checkpoint2,
      @NonNull View checkpoint3, @NonNull View gradientBackground, @NonNull View grayOverlay,
      @NonNull Guideline progressGuideline) {
    this.rootView = rootView;
    this.checkpoint0 = checkpoint0;
    this.checkpoint1 = checkpoint1;
    this.checkpoint2 = checkpoint2;
    this.checkpoint3 = checkpoint3;
    this.gradientBackground = gradientBackground;
    this.grayOverlay = grayOverlay;
    this.progressGuideline = progressGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is passed to inflate only for layout params, since attachToRoot is false. addView then
   * attaches the new view when attachToParent is true, before bind runs.
   */
  @NonNull
  public static ReviewerProfileQuestHorizontalProgressViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reviewer_profile_quest_horizontal_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because the final step casts it. Any other type throws
   * ClassCastException, and only after all lookups have already succeeded.
   */
  @NonNull
  public static ReviewerProfileQuestHorizontalProgressViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // For example, if checkpoint_0 through checkpoint_3 are present but gradient_background is
    // not, the block exits with id equal to R.id.gradient_background, and gray_overlay and
    // progress_guideline are never checked.
    missingId: {
      id = R.id.checkpoint_0;
      View checkpoint0 = ViewBindings.findChildViewById(rootView, id);
      if (checkpoint0 == null) {
        break missingId;
      }

      id = R.id.checkpoint_1;
      View checkpoint1 = ViewBindings.findChildViewById(rootView, id);
      if (checkpoint1 == null) {
        break missingId;
      }

      id = R.id.checkpoint_2;
      View checkpoint2 = ViewBindings.findChildViewById(rootView, id);
      if (checkpoint2 == null) {
        break missingId;
      }

      id = R.id.checkpoint_3;
      View checkpoint3 = ViewBindings.findChildViewById(rootView, id);
      if (checkpoint3 == null) {
        break missingId;
      }

      id = R.id.gradient_background;
      View gradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (gradientBackground == null) {
        break missingId;
      }

      id = R.id.gray_overlay;
      View grayOverlay = ViewBindings.findChildViewById(rootView, id);
      if (grayOverlay == null) {
        break missingId;
      }

      id = R.id.progress_guideline;
      Guideline progressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (progressGuideline == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new ReviewerProfileQuestHorizontalProgressViewBinding((ConstraintLayout) rootView,
          checkpoint0, checkpoint1, checkpoint2, checkpoint3, gradientBackground, grayOverlay,
          progressGuideline);
    }
    // Resolves the failing id to its resource name, in the package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
