/*
 * Binds the review_llm_keyword_compact_view layout to two typed fields: a LinearLayout container
 * and a RecyclerView. bind looks both up under a given root and fails on the first one absent.
 * inflate first adds the layout into a parent and then binds that same parent.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;

public final class ReviewLlmKeywordCompactViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout backgroundContainer;

  @NonNull
  public final RecyclerView compactKeywordRecycler;

  private ReviewLlmKeywordCompactViewBinding(@NonNull View rootView,
      @NonNull LinearLayout backgroundContainer,
      @NonNull RecyclerView compactKeywordRecycler) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.compactKeywordRecycler = compactKeywordRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewLlmKeywordCompactViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The container is looked up before the recycler. If both are absent, the exception names
    // background_container, because the break happens at the first miss.
    missingId: {
      id = R.id.background_container;
      LinearLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.compact_keyword_recycler;
      RecyclerView compactKeywordRecycler = ViewBindings.findChildViewById(rootView, id);
      if (compactKeywordRecycler == null) {
        break missingId;
      }

      return new ReviewLlmKeywordCompactViewBinding(rootView, backgroundContainer,
          compactKeywordRecycler);
    }
    // getResourceName turns the integer ID into its full resource name for the message. If the ID
    // is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReviewLlmKeywordCompactViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this explicit check fails with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.review_llm_keyword_compact_view, parent);
    return ReviewLlmKeywordCompactViewBinding.bind(parent);
  }
}
