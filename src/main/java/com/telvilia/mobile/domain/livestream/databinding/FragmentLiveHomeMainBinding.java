/*
 * Binds a layout whose root is a SwipeRefreshLayout containing a RecyclerView; only the list is
 * looked up by ID, and the root is reused as the swipeRefresh field.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class FragmentLiveHomeMainBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentLiveHomeMainBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView contentList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveHomeMainBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block, so the missing-ID message is built inline;
    // common_list here has two m's, unlike the commmon_list in other bindings.
    int id = R.id.common_list;
    RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
    if (contentList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root view doubles as the swipe-refresh layout
    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

    // rootView is cast twice to the same type, so the root and swipeRefresh refer to one object; a
    // root that is not a SwipeRefreshLayout throws ClassCastException at the earlier cast.
    return new FragmentLiveHomeMainBinding((SwipeRefreshLayout) rootView, contentList,
        swipeRefresh);
  }
}
