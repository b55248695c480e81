/*
 * Binds a layout whose root is a FlexboxLayout and exposes that same view as both the root and the
 * layout field; inflate creates the view and bind only casts it.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.search.R;
import com.google.android.flexbox.FlexboxLayout;

public final class SearchHomeV2KeywordItemRankBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout layout;

  private SearchHomeV2KeywordItemRankBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHomeV2KeywordItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the new
    // FlexboxLayout is returned for bind, and the flag below decides whether it is attached.
    View root = inflater.inflate(R.layout.search_home_v2_keyword_item_rank, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHomeV2KeywordItemRankBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FlexboxLayout layout = (FlexboxLayout) rootView;

    return new SearchHomeV2KeywordItemRankBinding((FlexboxLayout) rootView, layout);
  }
}
