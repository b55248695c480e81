/*
 * Binding whose root is itself a RecyclerView; getRoot returns the private rootView field without
 * any child lookups.
 */
package com.telvilia.mobile.domain.search.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchViewSelectableLabelAsListBinding implements ViewBinding {
  private RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
