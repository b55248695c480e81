/*
 * Binds the three required child views of the bottom-sheet layout to typed fields on an object
 * that holds the LinearLayout root. Callers either inflate, which builds the view tree from the
 * layout resource and then calls bind, or call bind directly on a tree they already hold. Both
 * paths reach the private constructor only after every lookup has returned non-null.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;

public final class FragmentProductReviewListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final FrameLayout reviewBottomSheetContainer;

  @NonNull
  public final TextView tvHeaderTitle;

  private FragmentProductReviewListBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClose, @NonNull FrameLayout reviewBottomSheetContainer,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.reviewBottomSheetContainer = reviewBottomSheetContainer;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductReviewListBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attaching waits for the next step.
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_product_review_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductReviewListBottomSheetBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup records its id before it runs, so a break leaves id naming the absent view. For
    // example, if btn_close is found but review_bottom_sheet_container is not, the message names
    // review_bottom_sheet_container and the third lookup never runs.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.review_bottom_sheet_container;
      FrameLayout reviewBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewBottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here even after all three children were found.
      return new FragmentProductReviewListBottomSheetBinding((LinearLayout) rootView, btnClose,
          reviewBottomSheetContainer, tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
