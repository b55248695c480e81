/*
 * Binds a layout whose root view is itself a Chip, so the binding's root and its chip field are
 * the same object; inflate builds the view and passes it to bind, which only casts it.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.Chip;

public final class SearchHomeV2KeywordCustomItemRdsBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private SearchHomeV2KeywordCustomItemRdsBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHomeV2KeywordCustomItemRdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params and the new Chip is returned
    // instead of parent, which bind needs.
    View root = inflater.inflate(R.layout.search_home_v2_keyword_custom_item_rds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHomeV2KeywordCustomItemRdsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip fails here with ClassCastException.
    Chip chip = (Chip) rootView;

    return new SearchHomeV2KeywordCustomItemRdsBinding((Chip) rootView, chip);
  }
}
