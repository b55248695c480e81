/*
 * Binds the view_streamer_tab layout, whose only required child is a Material TabLayout. inflate
 * attaches the layout into the given parent and binds that parent, while bind looks up tab_layout
 * under the root and throws a NullPointerException naming the id if it is absent.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.google.android.material.tabs.TabLayout;

public final class ViewStreamerTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TabLayout tabLayout;

  private ViewStreamerTabBinding(@NonNull View rootView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStreamerTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added to parent directly, so parent is what bind receives and what getRoot
    // later returns.
    inflater.inflate(R.layout.view_streamer_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStreamerTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ViewStreamerTabBinding(rootView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
