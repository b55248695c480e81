/*
 * Wraps a FrameLayout root and a RecyclerView that bind finds beneath it by ID. The root is
 * exposed twice, once through getRoot and once through container, next to the list view.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.search.R;

public final class SearchHomeV2CaveneKeywordsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView keywordsRecycler;

  private SearchHomeV2CaveneKeywordsBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout container, @NonNull RecyclerView keywordsRecycler) {
    this.root = root;
    this.container = container;
    this.keywordsRecycler = keywordsRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchHomeV2CaveneKeywordsBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root that is not a FrameLayout throws ClassCastException even when
    // the list view exists.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    missingId: {
      // This is the only required child. If it is absent, id still holds this value and the
      // message names it, in the form package:id/recycler_cavenue_keywords.
      id = R.id.recycler_cavenue_keywords;
      RecyclerView keywordsRecycler = rootView.findViewById(id);
      if (keywordsRecycler == null) {
        break missingId;
      }

      return new SearchHomeV2CaveneKeywordsBinding((FrameLayout) rootView, container,
          keywordsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
