/*
 * Binds the bottom dialog layout to typed fields. inflate builds the view tree from
 * review_bottom_dialog and hands its root to bind. bind looks up the close button and the
 * RecyclerView by ID and, if either is absent, throws with the missing ID's name. The root itself
 * must be a TopRoundCornerLayout, because it fills both rootView and dialogLayout.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.TopRoundCornerLayout;
import com.telvilia.mobile.domain.review.R;

public final class ReviewBottomDialogBinding implements ViewBinding {
  @NonNull
  private final TopRoundCornerLayout rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopRoundCornerLayout dialogLayout;

  private ReviewBottomDialogBinding(@NonNull TopRoundCornerLayout rootView,
      @NonNull Button buttonClose, @NonNull RecyclerView recyclerView,
      @NonNull TopRoundCornerLayout dialogLayout) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.recyclerView = recyclerView;
    this.dialogLayout = dialogLayout;
  }

  @Override
  @NonNull
  public TopRoundCornerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is created detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent only supplies
    // layout params at this step. addView then attaches the root. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.review_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBottomDialogBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing ID is reported by name.
    int id;
    missingId: {
      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // dialogLayout is the same object as rootView, cast a second time, and a root of any other
      // type throws ClassCastException here.
      TopRoundCornerLayout dialogLayout = (TopRoundCornerLayout) rootView;

      return new ReviewBottomDialogBinding((TopRoundCornerLayout) rootView, buttonClose,
          recyclerView, dialogLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
