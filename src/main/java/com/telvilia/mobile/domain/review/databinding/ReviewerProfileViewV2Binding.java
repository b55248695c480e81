/*
 * Binds the version two reviewer profile layout, whose LinearLayout root holds a divider, a
 * flexbox container, two flexbox layouts and two quest sections. Each quest section has a layout,
 * a contents container and a progress view, horizontal for the normal quest and circular for the
 * simple one. inflate creates the tree detached, adds it to the parent when asked, and passes it
 * to bind. bind looks up each id in a fixed order and throws a NullPointerException naming the
 * first missing one. Only when all ten views are found does it build the binding, whose final
 * fields then stay tied to that tree.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewerProfileQuestCircularProgressView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewerProfileQuestHorizontalProgressView;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.flexbox.FlexboxLayout;

public final class ReviewerProfileViewV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Divider divider;

  @NonNull
  public final ConstraintLayout flexboxContainer;

  @NonNull
  public final FlexboxLayout nameBadgeFlexbox;

  @NonNull
  public final LegoContainerView normalQuestContents;

  @NonNull
  public final LinearLayout normalQuestLayout;

  /**
   * The normal and simple sections share a layout type and a contents container type but differ
   * here. This field holds a horizontal progress view, while simpleQuestProgress holds a circular
   * one.
   */
  @NonNull
  public final ReviewerProfileQuestHorizontalProgressView normalQuestProgress;

  @NonNull
  public final LegoContainerView simpleQuestContents;

  @NonNull
  public final LinearLayout simpleQuestLayout;

  @NonNull
  public final ReviewerProfileQuestCircularProgressView simpleQuestProgress;

  @NonNull
  public final FlexboxLayout suffixFlexbox;

  /**
   * Takes the views in the same order bind looks them up. It is private, so only bind can create
   * instances.
   */
  private ReviewerProfileViewV2Binding(@NonNull LinearLayout rootView, @NonNull Divider divider,
      @NonNull ConstraintLayout flexboxContainer, @NonNull FlexboxLayout nameBadgeFlexbox,
      @NonNull LegoContainerView normalQuestContents,
      @NonNull LinearLayout normalQuestLayout,
      @NonNull ReviewerProfileQuestHorizontalProgressView normalQuestProgress,
      @NonNull LegoContainerView simpleQuestContents,
      @NonNull LinearLayout simpleQuestLayout,
      @NonNull ReviewerProfileQuestCircularProgressView simpleQuestProgress,
      @NonNull FlexboxLayout suffixFlexbox) {
    this.rootView = rootView;
    this.divider = divider;
    this.flexboxContainer = flexboxContainer;
    this.nameBadgeFlexbox = nameBadgeFlexbox;
    this.normalQuestContents = normalQuestContents;
    this.normalQuestLayout = normalQuestLayout;
    this.normalQuestProgress = normalQuestProgress;
    this.simpleQuestContents = simpleQuestContents;
    this.simpleQuestLayout = simpleQuestLayout;
    this.simpleQuestProgress = simpleQuestProgress;
    this.suffixFlexbox = suffixFlexbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * inflate passes parent only for layout params, with attachToRoot false. When attachToParent is
   * true it attaches the result with addView, then binds the new root either way.
   */
  @NonNull
  public static ReviewerProfileViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reviewer_profile_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned to a specific type. findChildViewById returns a generic type,
   * so a view of the wrong class fails with ClassCastException at that assignment instead of being
   * reported as missing.
   */
  @NonNull
  public static ReviewerProfileViewV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // For example, when divider, flexbox_container and name_badge_flexbox are present but
    // normal_quest_contents is absent, control leaves the block with id set to
    // R.id.normal_quest_contents, and the six later ids are not checked.
    missingId: {
      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flexbox_container;
      ConstraintLayout flexboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexboxContainer == null) {
        break missingId;
      }

      id = R.id.name_badge_flexbox;
      FlexboxLayout nameBadgeFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (nameBadgeFlexbox == null) {
        break missingId;
      }

      id = R.id.normal_quest_contents;
      LegoContainerView normalQuestContents = ViewBindings.findChildViewById(rootView, id);
      if (normalQuestContents == null) {
        break missingId;
      }

      id = R.id.normal_quest_layout;
      LinearLayout normalQuestLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalQuestLayout == null) {
        break missingId;
      }

      id = R.id.normal_quest_progress;
      ReviewerProfileQuestHorizontalProgressView normalQuestProgress = ViewBindings.findChildViewById(rootView, id);
      if (normalQuestProgress == null) {
        break missingId;
      }

      id = R.id.simple_quest_contents;
      LegoContainerView simpleQuestContents = ViewBindings.findChildViewById(rootView, id);
      if (simpleQuestContents == null) {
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

      id = R.id.suffix_flexbox;
      FlexboxLayout suffixFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (suffixFlexbox == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the getRoot return type. A root of any other class throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new ReviewerProfileViewV2Binding((LinearLayout) rootView, divider, flexboxContainer,
          nameBadgeFlexbox, normalQuestContents, normalQuestLayout, normalQuestProgress,
          simpleQuestContents, simpleQuestLayout, simpleQuestProgress, suffixFlexbox);
    }
    // Resource name of the first missing id, used so the exception says which view the layout
    // lacks instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
