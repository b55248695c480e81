/*
 * Connects the bottom dialog layout to typed fields for its close button and recycler view. Both
 * inflate overloads go through bind, which looks each child up by id and fails if one is absent.
 * The root must be a TopRoundCornerLayout, and it fills both rootView and rootLayout, so those are
 * the same object.
 */
package com.telvilia.mobile.domain.review.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.home.common.TopRoundCornerLayout;
import com.telvilia.mobile.domain.review.common.R;

public final class ReviewBottomDialogBinding implements ViewBinding {
  @NonNull
  private final TopRoundCornerLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopRoundCornerLayout rootLayout;

  private ReviewBottomDialogBinding(@NonNull TopRoundCornerLayout rootView,
      @NonNull Button closeButton, @NonNull RecyclerView recyclerView,
      @NonNull TopRoundCornerLayout rootLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public TopRoundCornerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.review_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id holding the first
    // missing view, checked in order button_close then recycler_view.
    missingId: {
      id = R.id.button_close;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself serves as the root layout
      TopRoundCornerLayout rootLayout = (TopRoundCornerLayout) rootView;

      return new ReviewBottomDialogBinding(rootLayout, closeButton,
          recyclerView, rootLayout);
    }
    // The resource name of the missing id goes into the message, for example the name of
    // button_close when the close button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
