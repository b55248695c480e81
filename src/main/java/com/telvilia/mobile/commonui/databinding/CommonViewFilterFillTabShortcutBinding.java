/*
 * Binds a layout whose contents are inflated straight into a caller-supplied container. inflate
 * adds the layout's views to that parent, then bind looks up the two dividers and the fill tab
 * beneath it. Because bind receives the parent, the container the caller passed in becomes the
 * root that getRoot returns.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.FillTab;

public final class CommonViewFilterFillTabShortcutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider dividerBottom;

  @NonNull
  public final Divider dividerTop;

  @NonNull
  public final FillTab fillTabFilter;

  private CommonViewFilterFillTabShortcutBinding(@NonNull View rootView,
      @NonNull Divider dividerBottom, @NonNull Divider dividerTop, @NonNull FillTab fillTabFilter) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.fillTabFilter = fillTabFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewFilterFillTabShortcutBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup, so on failure the exception names the absent view. The
    // order is bottom divider, top divider, then the tab.
    int id;
    missingId: {
      id = R.id.divider_bottom;
      Divider dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      Divider dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.fill_tab_filter;
      FillTab fillTabFilter = ViewBindings.findChildViewById(rootView, id);
      if (fillTabFilter == null) {
        break missingId;
      }

      // The root is kept as a plain View without a cast, so any ViewGroup passed to inflate is
      // accepted.
      return new CommonViewFilterFillTabShortcutBinding(rootView, dividerBottom, dividerTop,
          fillTabFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonViewFilterFillTabShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With no container there is nowhere to put the inflated children, so a null parent is
    // rejected at once with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. bind then searches parent
    // itself, since no separate root view is kept.
    inflater.inflate(R.layout.common_view_filter_fill_tab_shortcut, parent);
    return bind(parent);
  }
}
