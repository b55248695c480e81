/*
 * Binds the search recommendation screen: a ConstraintLayout root that holds two FrameLayout
 * containers, one for history and one for streamers. bind looks up history first and streamers
 * second. The private constructor keeps both containers and the root in final fields.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class FragmentLiveSearchRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * liveSearchHistoryContainer and liveSearchStreamersContainer share the FrameLayout type, so
   * only their IDs in bind decide which view goes into which field.
   */
  @NonNull
  public final FrameLayout liveSearchHistoryContainer;

  @NonNull
  public final FrameLayout liveSearchStreamersContainer;

  private FragmentLiveSearchRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout liveSearchHistoryContainer,
      @NonNull FrameLayout liveSearchStreamersContainer) {
    this.rootView = rootView;
    this.liveSearchHistoryContainer = liveSearchHistoryContainer;
    this.liveSearchStreamersContainer = liveSearchStreamersContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSearchRecommendBinding bind(@NonNull View rootView) {
    int id;
    // If the history container is missing, the streamers container is never searched. The error
    // then reports only the first gap, even when both containers are absent.
    missingId: {
      id = R.id.live_search_history_container;
      FrameLayout liveSearchHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveSearchHistoryContainer == null) {
        break missingId;
      }

      id = R.id.live_search_streamers_container;
      FrameLayout liveSearchStreamersContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveSearchStreamersContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a ConstraintLayout. It
      // runs only after both lookups succeed.
      return new FragmentLiveSearchRecommendBinding((ConstraintLayout) rootView,
          liveSearchHistoryContainer, liveSearchStreamersContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
