/*
 * Binds the top and bottom dividers and the filter RecyclerView of a filter carousel shortcut.
 * inflate creates the layout as its own tree, adds it to parent only on request, and binds against
 * that tree, so the root is the layout's LinearLayout. bind looks up the three ids in order and
 * throws an exception naming the first one it cannot find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class CommonViewFilterCarouselShortcutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final Divider topDivider;

  @NonNull
  public final RecyclerView filterList;

  private CommonViewFilterCarouselShortcutBinding(@NonNull LinearLayout rootView,
      @NonNull Divider bottomDivider, @NonNull Divider topDivider,
      @NonNull RecyclerView filterList) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewFilterCarouselShortcutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params without attaching,
    // so the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.common_view_filter_carousel_shortcut, parent, false);
    // parent may be null only if attachToParent is false; otherwise addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewFilterCarouselShortcutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bottom divider is checked first, so if every child is absent the error names
      // divider_bottom.
      id = R.id.divider_bottom;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.divider_top;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.filter_list;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws a
      // ClassCastException after all three children were found.
      return new CommonViewFilterCarouselShortcutBinding((LinearLayout) rootView, bottomDivider,
          topDivider, filterList);
    }
    // The id from the failed lookup becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
