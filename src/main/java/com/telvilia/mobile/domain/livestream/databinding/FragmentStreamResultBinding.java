/*
 * Binds the stream result layout. bind finds an empty-state container, an error text, a loading
 * progress bar and a RecyclerView under a FrameLayout root, then stores them in final fields. If
 * any of the four ids is missing, bind throws a NullPointerException naming the first one. The
 * fragment decides which of these views to show.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.livestream.R;

public final class FragmentStreamResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A LinearLayout found by the empty_result id, exposed so the fragment can show or hide the
   * whole empty state.
   */
  @NonNull
  public final LinearLayout emptyResult;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final CoupangProgressBar loadingProgressbar;

  @NonNull
  public final RecyclerView streamResultList;

  private FragmentStreamResultBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyResult, @NonNull TextView errorDesc,
      @NonNull CoupangProgressBar loadingProgressbar, @NonNull RecyclerView streamResultList) {
    this.rootView = rootView;
    this.emptyResult = emptyResult;
    this.errorDesc = errorDesc;
    this.loadingProgressbar = loadingProgressbar;
    this.streamResultList = streamResultList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup assigns id before searching, so a break leaves id at the view that was not found.
   */
  @NonNull
  public static FragmentStreamResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_result;
      LinearLayout emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }

      id = R.id.error_desc;
      TextView errorDesc = ViewBindings.findChildViewById(rootView, id);
      if (errorDesc == null) {
        break missingId;
      }

      // This is the same loading_progressbar id used by the roulette and widget detail bindings;
      // the search stays within this root.
      id = R.id.loading_progressbar;
      CoupangProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.stream_result_list;
      RecyclerView streamResultList = ViewBindings.findChildViewById(rootView, id);
      if (streamResultList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a root of another class fails with
      // ClassCastException after all lookups succeed.
      return new FragmentStreamResultBinding((FrameLayout) rootView, emptyResult, errorDesc,
          loadingProgressbar, streamResultList);
    }
    // For example, if only stream_result_list is absent, the message names id/stream_result_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
