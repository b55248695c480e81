/*
 * Binds the fragment_incentivize_review_list_bottom_sheet layout to a LinearLayout root and three
 * required children: a TextView, a HeaderUnit and a ReviewListView. inflate builds the view tree
 * and passes it to bind, which resolves the children by id and constructs the binding. Only the
 * three-argument inflate exists, so every caller chooses the parent and whether to attach.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListView;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class FragmentIncentivizeReviewListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final HeaderUnit header;

  @NonNull
  public final ReviewListView reviewListView;

  private FragmentIncentivizeReviewListBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyView, @NonNull HeaderUnit header,
      @NonNull ReviewListView reviewListView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.header = header;
    this.reviewListView = reviewListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncentivizeReviewListBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root itself; a non-null parent still
    // provides layout params for it.
    View root = inflater.inflate(R.layout.fragment_incentivize_review_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent is true the root is already in parent when bind runs, so a missing child
    // throws after the attach.
    return bind(root);
  }

  @NonNull
  public static FragmentIncentivizeReviewListBottomSheetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first miss; if header is absent, the exception names header even when
    // review_listview is also missing.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The id name review_listview differs in form from the field name, so search the layout for
      // that id, not the field name.
      id = R.id.review_listview;
      ReviewListView reviewListView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentIncentivizeReviewListBottomSheetBinding((LinearLayout) rootView, emptyView,
          header, reviewListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
