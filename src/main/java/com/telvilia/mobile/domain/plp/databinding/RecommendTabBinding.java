/*
 * Binds an image tab and a RecyclerView list that the layout inflates straight into a
 * caller-supplied parent. inflate uses the two-argument form, which adds the layout's children to
 * the parent and returns it, so bind searches the parent and the binding's root is that parent.
 * bind looks up the tab before the list and throws NullPointerException naming the first id it
 * cannot find.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.rds.units.ImageTab;

public final class RecommendTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageTab imageTab;

  @NonNull
  public final RecyclerView listView;

  private RecommendTabBinding(@NonNull View rootView, @NonNull ImageTab imageTab,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.imageTab = imageTab;
    this.listView = listView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_tab;
      ImageTab imageTab = ViewBindings.findChildViewById(rootView, id);
      if (imageTab == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new RecommendTabBinding(rootView, imageTab, listView);
    }
    // getResourceName gives the full package:type/entry name for the id left behind by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecommendTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.recommend_tab, parent);
    return bind(parent);
  }
}
