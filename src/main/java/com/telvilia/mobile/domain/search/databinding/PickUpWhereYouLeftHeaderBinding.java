/*
 * Holds typed references to the views of a ConstraintLayout-rooted header: four Guidelines, two
 * AppCompatImageViews and an AppCompatTextView. inflate builds the tree without attaching it,
 * optionally adds it to the parent, and then delegates to bind. bind resolves all seven children
 * by ID and fails fast on the first one that is absent.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class PickUpWhereYouLeftHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineDown;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final AppCompatTextView titleText;

  private PickUpWhereYouLeftHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineDown, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView searchButton,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.guidelineDown = guidelineDown;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickUpWhereYouLeftHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree; parent only lends layout params. A true attachToParent
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.pick_up_where_you_left_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickUpWhereYouLeftHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order, with id updated before each one, so the exception below
    // names the earliest missing view. For example, if gl_down and gl_end exist but gl_start does
    // not, the message carries gl_start's resource name and the later views are never searched.
    missingId: {
      id = R.id.gl_down;
      // findChildViewById searches the root's descendants, not the root itself, so a root view
      // carrying one of these IDs does not satisfy the check.
      Guideline guidelineDown = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDown == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_where_you_left_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type throws
      // ClassCastException after every child lookup has succeeded.
      return new PickUpWhereYouLeftHeaderBinding((ConstraintLayout) rootView, guidelineDown,
          guidelineEnd, guidelineStart, guidelineTop, backButton, searchButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
