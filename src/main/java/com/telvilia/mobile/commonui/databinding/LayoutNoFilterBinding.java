/*
 * Binds an existing FrameLayout tree that holds a filter loading indicator, its progress bar and a
 * network error view. There is no inflate method here, so the caller supplies a view that is
 * already inflated. bind looks up the three children in that order and throws with the name of the
 * first id it cannot find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.CommonErrorView;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;

public final class LayoutNoFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout filterLoadingProgress;

  /**
   * The found view is assigned to this progress bar type, so a view with this id but of another
   * type fails with ClassCastException.
   */
  @NonNull
  public final CoupangProgressBar filterLoadingProgressBar;

  @NonNull
  public final CommonErrorView networkErrorView;

  private LayoutNoFilterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout filterLoadingProgress,
      @NonNull CoupangProgressBar filterLoadingProgressBar,
      @NonNull CommonErrorView networkErrorView) {
    this.rootView = rootView;
    this.filterLoadingProgress = filterLoadingProgress;
    this.filterLoadingProgressBar = filterLoadingProgressBar;
    this.networkErrorView = networkErrorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The only way to get an instance. The root must be a FrameLayout, or the cast at the return
   * throws ClassCastException.
   */
  @NonNull
  public static LayoutNoFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id keeps the id of the failed lookup when break leaves this block.
    missingId: {
      id = R.id.filter_loading_progress;
      LinearLayout filterLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (filterLoadingProgress == null) {
        break missingId;
      }

      id = R.id.filter_loading_progress_bar;
      CoupangProgressBar filterLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (filterLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.network_error_view;
      CommonErrorView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      return new LayoutNoFilterBinding((FrameLayout) rootView, filterLoadingProgress,
          filterLoadingProgressBar, networkErrorView);
    }
    // Because id still holds the failed lookup's id, the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
