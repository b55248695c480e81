/*
 * Binds a LinearLayout-rooted layout holding a RecyclerView and a SwipeRefreshLayout, checking
 * both in bind before any object is built.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class FragmentCoupangPickDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the commmon_list ID, spelled with three m's, which is a different ID from the
   * common_list used by the live-home main binding.
   */
  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentCoupangPickDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoupangPickDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID must match the layout exactly; if the layout declared the list under common_list
      // instead, this lookup would return null and bind would throw.
      id = R.id.commmon_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Both children were found, so the root is cast to LinearLayout; a root of any other type
      // fails with ClassCastException.
      return new FragmentCoupangPickDetailBinding((LinearLayout) rootView, contentList,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
