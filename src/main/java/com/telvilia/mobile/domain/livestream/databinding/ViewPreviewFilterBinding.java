/*
 * Binds a divider and a RecyclerView from the view_preview_filter layout under a root view.
 * inflate adds the layout into a parent and binds that parent. bind requires both IDs and throws a
 * NullPointerException naming the first absent one.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ViewPreviewFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Divider comes from the rds.parts package, not the platform. bind casts whatever view has this
   * ID to that class.
   */
  @NonNull
  public final Divider filterDivider;

  /**
   * Nothing here sets an adapter or layout manager. Callers must supply both before the list can
   * show items.
   */
  @NonNull
  public final RecyclerView previewFilterList;

  private ViewPreviewFilterBinding(@NonNull View rootView, @NonNull Divider filterDivider,
      @NonNull RecyclerView previewFilterList) {
    this.rootView = rootView;
    this.filterDivider = filterDivider;
    this.previewFilterList = previewFilterList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreviewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_preview_filter, parent);
    return bind(parent);
  }

  /**
   * The divider is checked before the list, so a layout missing both reports filter_divider.
   */
  @NonNull
  public static ViewPreviewFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_divider;
      Divider filterDivider = ViewBindings.findChildViewById(rootView, id);
      if (filterDivider == null) {
        break missingId;
      }

      id = R.id.preview_filter_list;
      RecyclerView previewFilterList = ViewBindings.findChildViewById(rootView, id);
      if (previewFilterList == null) {
        break missingId;
      }

      // Reached only when both lookups found views.
      return new ViewPreviewFilterBinding(rootView, filterDivider, previewFilterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
