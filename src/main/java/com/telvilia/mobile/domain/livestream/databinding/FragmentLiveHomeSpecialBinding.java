/*
 * Binds the special list screen, whose root is a SwipeRefreshLayout that holds a RecyclerView.
 * bind finds the list by ID and throws NullPointerException naming the ID if the list is absent.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class FragmentLiveHomeSpecialBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView specialList;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of searching for it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentLiveHomeSpecialBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView specialList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.specialList = specialList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveHomeSpecialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.special_list;
      RecyclerView specialList = ViewBindings.findChildViewById(rootView, id);
      if (specialList == null) {
        break missingId;
      }

      // No lookup is needed here because the refresh layout is the root view. This step can fail
      // only with ClassCastException, when the root is some other type.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentLiveHomeSpecialBinding((SwipeRefreshLayout) rootView, specialList,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
