/*
 * Binds the bottom sheet's FrameLayout root and thirteen descendant views, split into groups of
 * fields named normal and simple, to typed final fields. inflate builds the tree from the
 * quest_bottom_sheet_view layout and passes it to bind. bind looks up each id in a fixed order and
 * calls the private constructor only after all are found. A missing id makes bind throw, so
 * callers get either every field set or no binding at all.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewerProfileQuestCircularProgressView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewerProfileQuestHorizontalProgressView;
import com.google.android.material.card.MaterialCardView;

public final class QuestBottomSheetViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LegoContainerView normalQuestContents1;

  @NonNull
  public final LegoContainerView normalQuestContents2;

  @NonNull
  public final LinearLayout normalQuestLayout;

  @NonNull
  public final ReviewerProfileQuestHorizontalProgressView normalQuestProgress;

  @NonNull
  public final TextView simpleQuestCompleteCount;

  @NonNull
  public final LegoContainerView simpleQuestContents;

  /**
   * Typed as LinearLayout, while simpleQuestContents and simpleQuestContents2 are
   * LegoContainerView; the layout must use matching classes or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout simpleQuestContents1;

  @NonNull
  public final LegoContainerView simpleQuestContents2;

  @NonNull
  public final LinearLayout simpleQuestLayout;

  @NonNull
  public final ReviewerProfileQuestCircularProgressView simpleQuestProgress;

  @NonNull
  public final TextView simpleQuestReviewCount;

  /**
   * Typed as plain View, so any view class with the top_shadow id satisfies the lookup.
   */
  @NonNull
  public final View topShadow;

  private QuestBottomSheetViewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull LegoContainerView normalQuestContents1,
      @NonNull LegoContainerView normalQuestContents2, @NonNull LinearLayout normalQuestLayout,
      @NonNull ReviewerProfileQuestHorizontalProgressView normalQuestProgress,
      @NonNull TextView simpleQuestCompleteCount, @NonNull LegoContainerView simpleQuestContents,
      @NonNull LinearLayout simpleQuestContents1, @NonNull LegoContainerView simpleQuestContents2,
      @NonNull LinearLayout simpleQuestLayout,
      @NonNull ReviewerProfileQuestCircularProgressView simpleQuestProgress,
      @NonNull TextView simpleQuestReviewCount, @NonNull View topShadow) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.normalQuestContents1 = normalQuestContents1;
    this.normalQuestContents2 = normalQuestContents2;
    this.normalQuestLayout = normalQuestLayout;
    this.normalQuestProgress = normalQuestProgress;
    this.simpleQuestCompleteCount = simpleQuestCompleteCount;
    this.simpleQuestContents = simpleQuestContents;
    this.simpleQuestContents1 = simpleQuestContents1;
    this.simpleQuestContents2 = simpleQuestContents2;
    this.simpleQuestLayout = simpleQuestLayout;
    this.simpleQuestProgress = simpleQuestProgress;
    this.simpleQuestReviewCount = simpleQuestReviewCount;
    this.topShadow = topShadow;
  }

  /**
   * Returns the root given to bind; after inflate with attachToParent true, it is already a child
   * of parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating quest_bottom_sheet_view without attaching and then calling bind; when
   * attachment is requested, addView does it after inflation.
   */
  @NonNull
  public static QuestBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout params; the root is not yet part of the parent's
    // hierarchy.
    View root = inflater.inflate(R.layout.quest_bottom_sheet_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestBottomSheetViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return to the error lines below. The id variable is updated before
    // every lookup, so it then names the view that was not found.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.normal_quest_contents_1;
      LegoContainerView normalQuestContents1 = ViewBindings.findChildViewById(rootView, id);
      if (normalQuestContents1 == null) {
        break missingId;
      }

      id = R.id.normal_quest_contents_2;
      LegoContainerView normalQuestContents2 = ViewBindings.findChildViewById(rootView, id);
      if (normalQuestContents2 == null) {
        break missingId;
      }

      id = R.id.normal_quest_layout;
      LinearLayout normalQuestLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalQuestLayout == null) {
        break missingId;
      }

      id = R.id.normal_quest_progress;
      // The generic lookup casts to the declared local type, so a view of the wrong class under
      // this id throws ClassCastException rather than being treated as missing.
      ReviewerProfileQuestHorizontalProgressView normalQuestProgress = ViewBindings.findChildViewById(rootView, id);
      if (normalQuestProgress == null) {
        break missingId;
      }

      id = R.id.simple_quest_complete_count;
      TextView simpleQuestCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (simpleQuestCompleteCount == null) {
        break missingId;
      }

      id = R.id.simple_quest_contents;
      LegoContainerView simpleQuestContents = ViewBindings.findChildViewById(rootView, id);
      if (simpleQuestContents == null) {
        break missingId;
      }

      id = R.id.simple_quest_contents_1;
      LinearLayout simpleQuestContents1 = ViewBindings.findChildViewById(rootView, id);
      if (simpleQuestContents1 == null) {
        break missingId;
      }

      id = R.id.simple_quest_contents_2;
      LegoContainerView simpleQuestContents2 = ViewBindings.findChildViewById(rootView, id);
      if (simpleQuestContents2 == null) {
        break missingId;
      }

      id = R.id.simple_quest_layout;
      LinearLayout simpleQuestLayout = ViewBindings.findChildViewById(rootView, id);
      if (simpleQuestLayout == null) {
        break missingId;
      }

      id = R.id.simple_quest_progress;
      ReviewerProfileQuestCircularProgressView simpleQuestProgress = ViewBindings.findChildViewById(rootView, id);
      if (simpleQuestProgress == null) {
        break missingId;
      }

      id = R.id.simple_quest_review_count;
      TextView simpleQuestReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (simpleQuestReviewCount == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      // Casting the root to FrameLayout is the last check; a root of any other type fails here
      // even if all thirteen lookups succeeded.
      return new QuestBottomSheetViewBinding((FrameLayout) rootView, cardView, normalQuestContents1,
          normalQuestContents2, normalQuestLayout, normalQuestProgress, simpleQuestCompleteCount,
          simpleQuestContents, simpleQuestContents1, simpleQuestContents2, simpleQuestLayout,
          simpleQuestProgress, simpleQuestReviewCount, topShadow);
    }
    // Example: if normal_quest_layout is absent, the first three lookups succeed, the fourth
    // breaks with id set to R.id.normal_quest_layout, and the message carries that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
