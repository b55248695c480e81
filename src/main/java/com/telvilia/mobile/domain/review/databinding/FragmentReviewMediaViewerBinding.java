/*
 * Wraps the inflated media-viewer layout. inflate builds the view tree from
 * R.layout.fragment_review_media_viewer and passes it to bind. bind looks up six required child
 * views by id and stores them, together with the root, in final fields. If a child is missing,
 * bind stops with a NullPointerException that names the first absent id, so a binding that gets
 * built holds no null view. The root must be a ConstraintLayout, and it is stored twice: as
 * rootView for getRoot and as the public contentLayout.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.footer.BottomContainerButtonListView;
import com.telvilia.mobile.rds.parts.Divider;

public final class FragmentReviewMediaViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonsContainer;

  @NonNull
  public final Divider horizontalDivider;

  @NonNull
  public final LegoContainerView imageSizeTabs;

  @NonNull
  public final BottomContainerButtonListView mediaViewerBottomContainerButtons;

  @NonNull
  public final CoordinatorLayout mediaViewerSnackBarContainer;

  @NonNull
  public final ViewPager2 mediaViewerViewPager;

  /**
   * This is the same object as rootView, not a separate child; bind fills it from the cast root
   * instead of an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Private, so instances come only from bind, which checks every view before calling this.
   */
  private FragmentReviewMediaViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButtonsContainer, @NonNull Divider horizontalDivider,
      @NonNull LegoContainerView imageSizeTabs,
      @NonNull BottomContainerButtonListView mediaViewerBottomContainerButtons,
      @NonNull CoordinatorLayout mediaViewerSnackBarContainer,
      @NonNull ViewPager2 mediaViewerViewPager, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.horizontalDivider = horizontalDivider;
    this.imageSizeTabs = imageSizeTabs;
    this.mediaViewerBottomContainerButtons = mediaViewerBottomContainerButtons;
    this.mediaViewerSnackBarContainer = mediaViewerSnackBarContainer;
    this.mediaViewerViewPager = mediaViewerViewPager;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root to parent itself when attachToParent is true;
   * that path needs a non-null parent, because calling addView on null throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentReviewMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_review_media_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewMediaViewerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id names
    // the missing view; the lookups run in a fixed order and only the first gap is reported.
    missingId: {
      id = R.id.bottom_buttons_container;
      LinearLayout bottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      Divider horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.image_size_tabs;
      LegoContainerView imageSizeTabs = ViewBindings.findChildViewById(rootView, id);
      if (imageSizeTabs == null) {
        break missingId;
      }

      id = R.id.media_viewer_bottom_container_buttons;
      BottomContainerButtonListView mediaViewerBottomContainerButtons = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewerBottomContainerButtons == null) {
        break missingId;
      }

      id = R.id.media_viewer_snack_bar_container;
      CoordinatorLayout mediaViewerSnackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewerSnackBarContainer == null) {
        break missingId;
      }

      id = R.id.media_viewer_view_pager;
      ViewPager2 mediaViewerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewerViewPager == null) {
        break missingId;
      }

      // The root itself serves as contentLayout; this cast and the one below throw
      // ClassCastException if the root is not a ConstraintLayout, which is only checked after all
      // six lookups have passed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new FragmentReviewMediaViewerBinding((ConstraintLayout) rootView,
          bottomButtonsContainer, horizontalDivider, imageSizeTabs,
          mediaViewerBottomContainerButtons, mediaViewerSnackBarContainer, mediaViewerViewPager,
          contentLayout);
    }
    // Reached only by break. For example, if media_viewer_view_pager is absent, id still holds
    // R.id.media_viewer_view_pager and the message ends with its resource name, in the form
    // package:id/media_viewer_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
