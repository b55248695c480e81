/*
 * Wraps a layout whose root view is itself a Chip, so rootView and chip both refer to that one
 * view.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.Chip;

public final class SearchHomeRecentKeywordItemBinding implements ViewBinding {
  private final Chip rootView;

  public final Chip chip;

  private SearchHomeRecentKeywordItemBinding(Chip rootView, Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  public Chip getRoot() {
    return rootView;
  }

  public static SearchHomeRecentKeywordItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the Chip itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.search_home_recent_keyword_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchHomeRecentKeywordItemBinding bind(View rootView) {
    // A null root throws NullPointerException naming rootView; a non-Chip root throws
    // ClassCastException at the next cast, and no id lookups happen at all.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Chip chip = (Chip) rootView;

    return new SearchHomeRecentKeywordItemBinding((Chip) rootView, chip);
  }
}
