/*
 * Wraps the image-carousel layout. inflate builds the tree and passes its root to bind. bind then
 * fills container and recyclerFilters. container is the root itself, so only the recycler is
 * actually looked up and can be reported missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class CommonViewFilterShortcutImageCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerFilters;

  private CommonViewFilterShortcutImageCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerFilters) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerFilters = recyclerFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewFilterShortcutImageCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. It is added to below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_view_filter_shortcut_image_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewFilterShortcutImageCarouselBinding bind(@NonNull View rootView) {
    // The root is used directly instead of being looked up, so container and rootView are the same
    // object. The cast throws ClassCastException for a non-LinearLayout root before any lookup
    // runs.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      // recycler_filters is the only required child. If it is absent, its resource name goes into
      // the exception.
      id = R.id.recycler_filters;
      RecyclerView recyclerFilters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilters == null) {
        break missingId;
      }

      return new CommonViewFilterShortcutImageCarouselBinding((LinearLayout) rootView, container,
          recyclerFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
