/*
 * Binds the list screen layout. inflate builds recently_viewed_fragment_list detached, attaches it
 * only when asked, and passes it to bind. bind resolves the empty view, the RecyclerView and the
 * top tab by id, and throws NullPointerException naming the first id it cannot find. container is
 * not looked up: it is the root itself cast to RelativeLayout, so container and getRoot() return
 * the same view.
 */
package com.telvilia.mobile.domain.recentlyviewed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.recentlyviewed.R;
import com.telvilia.mobile.domain.recentlyviewed.view.RecentListEmptyView;

public final class RecentlyViewedFragmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecentListEmptyView emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout topTab;

  private RecentlyViewedFragmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull RecentListEmptyView emptyView,
      @NonNull RecyclerView listView, @NonNull LinearLayout topTab) {
    this.rootView = rootView;
    this.container = container;
    this.emptyView = emptyView;
    this.listView = listView;
    this.topTab = topTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyViewedFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.recently_viewed_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyViewedFragmentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root of another type throws ClassCastException before
      // any missing id is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.empty_view;
      // The generic lookup is cast to RecentListEmptyView on assignment. A view with this id but
      // of another class throws ClassCastException rather than taking the missing-id path.
      RecentListEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Last required lookup. If the list and the top tab are both absent, list_view is the one
      // reported, because it is checked first.
      id = R.id.top_tab;
      LinearLayout topTab = ViewBindings.findChildViewById(rootView, id);
      if (topTab == null) {
        break missingId;
      }

      return new RecentlyViewedFragmentListBinding((RelativeLayout) rootView, container, emptyView,
          listView, topTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
