/*
 * Binds a LinearLayout-rooted layout that wraps one RecyclerView for filters. inflate produces the
 * root, optionally adds it to parent and passes it to bind. bind requires the RecyclerView child
 * and fails with its resource name if the child is absent.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelViewListRepresentativeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView representativeFilterRecyclerView;

  private TravelViewListRepresentativeFilterBinding(@NonNull final LinearLayout rootView,
      @NonNull final RecyclerView representativeFilterRecyclerView) {
    this.rootView = rootView;
    this.representativeFilterRecyclerView = representativeFilterRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static TravelViewListRepresentativeFilterBinding bind(@NonNull final View rootView) {
    int id;
    // With a single lookup, id can only hold representative_filter_recycler_view when the block is
    // left early.
    missingId: {
      id = R.id.representative_filter_recycler_view;
      final RecyclerView representativeFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (representativeFilterRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new TravelViewListRepresentativeFilterBinding((LinearLayout) rootView,
          representativeFilterRecyclerView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TravelViewListRepresentativeFilterBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // parent is consulted only for layout parameters during inflation, but it must be non-null
    // whenever attachToParent is true, because addView is then called on it.
    final View root = inflater.inflate(R.layout.travel_view_list_representative_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
