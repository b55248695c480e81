/*
 * Binds the floating threshold-progress nudge layout, whose container, progress bar, right arrow
 * icon and threshold text are found under the root. inflate merges the layout into the supplied
 * parent and binds that parent. bind throws an exception naming the first required child it cannot
 * find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ViewThresholdProgressFloatingNudgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rightArrowIcon;

  @NonNull
  public final TextView thresholdText;

  private ViewThresholdProgressFloatingNudgeBinding(@NonNull View rootView,
      @NonNull ConstraintLayout container, @NonNull ProgressBar progressBar,
      @NonNull ImageView rightArrowIcon, @NonNull TextView thresholdText) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    this.rightArrowIcon = rightArrowIcon;
    this.thresholdText = thresholdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThresholdProgressFloatingNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the layout is attached into it and the parent then
    // serves as the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_threshold_progress_floating_nudge, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewThresholdProgressFloatingNudgeBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order, with id updated first, so a break leaves id on the
    // missing view. If container is absent, the later views are never searched.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_arrow_icon;
      ImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      id = R.id.threshold_text;
      TextView thresholdText = ViewBindings.findChildViewById(rootView, id);
      if (thresholdText == null) {
        break missingId;
      }

      return new ViewThresholdProgressFloatingNudgeBinding(rootView, container, progressBar,
          rightArrowIcon, thresholdText);
    }
    // Converts the failing id to its resource name so the exception message names the view, such
    // as the threshold_text entry when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
