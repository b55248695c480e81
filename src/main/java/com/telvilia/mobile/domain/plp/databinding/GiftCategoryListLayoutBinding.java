/*
 * Binds the gift_category_list_layout view tree. inflate builds it from the layout resource and
 * passes its root to bind, which finds the header and the recycler view by id and exposes them,
 * with the root LinearLayout, as final fields. A missing header or recycler view stops binding
 * with a NullPointerException naming that view's resource id.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class GiftCategoryListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderUnit headerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the root; bind assigns it from the cast root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout wrapper;

  private GiftCategoryListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderUnit headerView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCategoryListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when attachToParent is true, so bind receives the layout's root; a
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.gift_category_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCategoryListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup so the error path below can name whichever lookup
    // failed first.
    missingId: {
      id = R.id.header_view;
      HeaderUnit headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      LinearLayout wrapper = (LinearLayout) rootView;

      return new GiftCategoryListLayoutBinding((LinearLayout) rootView, headerView, recyclerView,
          wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
