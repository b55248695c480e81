package com.telvilia.mobile.domain.category.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.category.common.R;

/**
 * View binding for item_category_swipe_bg_icon_title that only wraps the layout's FrameLayout
 * root; no child ids are looked up.
 */
public final class ItemCategorySwipeBgIconTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemCategorySwipeBgIconTitleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySwipeBgIconTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySwipeBgIconTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root whether or not it is attached; the addView path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_category_swipe_bg_icon_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySwipeBgIconTitleBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException with the message rootView for a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException is thrown here if the root is not a FrameLayout.
    return new ItemCategorySwipeBgIconTitleBinding((FrameLayout) rootView);
  }
}
