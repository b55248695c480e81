/*
 * View binding for the fragment_category_menu layout, whose root is a FrameLayout; it binds no
 * child views and only hands back that root.
 */
package com.telvilia.mobile.domain.category.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.category.common.R;

public final class FragmentCategoryMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCategoryMenuBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view to the parent itself when asked, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_category_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryMenuBinding bind(@NonNull View rootView) {
    // The explicit check turns a null view into a NullPointerException naming rootView, despite
    // the non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout fails here with ClassCastException.
    return new FragmentCategoryMenuBinding((FrameLayout) rootView);
  }
}
