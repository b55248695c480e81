/*
 * Binds the my-live list screen: a SwipeRefreshLayout root that contains one RecyclerView. bind
 * finds the list by ID and reuses the root as the refresh layout.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class FragmentMyLiveBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This field is filled from the ID commmon_list, whose spelling differs from the field name, so
   * search for the ID as written.
   */
  @NonNull
  public final RecyclerView commonList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentMyLiveBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView commonList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.commonList = commonList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commmon_list;
      RecyclerView commonList = ViewBindings.findChildViewById(rootView, id);
      if (commonList == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so swipeRefresh and rootView hold one object and no
      // lookup can fail here.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentMyLiveBinding((SwipeRefreshLayout) rootView, commonList, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
