/*
 * Wraps a layout whose only bound child is a RecyclerView. inflate attaches the layout to the
 * given parent and then binds that parent; bind fails with the resource name if
 * preview_calendar_list is absent.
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

public final class ViewCalendarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView previewCalendarList;

  private ViewCalendarBinding(@NonNull View rootView,
      @NonNull RecyclerView previewCalendarList) {
    this.rootView = rootView;
    this.previewCalendarList = previewCalendarList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected first, because the parent is both the inflate target and the root
    // that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the views to parent, so the single lookup in bind searches the
    // parent's descendants.
    inflater.inflate(R.layout.view_calendar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preview_calendar_list;
      // findChildViewById searches beneath the root, not the root itself, so this ID must be on a
      // descendant.
      RecyclerView previewCalendarList = ViewBindings.findChildViewById(rootView, id);
      if (previewCalendarList == null) {
        break missingId;
      }

      return new ViewCalendarBinding(rootView, previewCalendarList);
    }
    // Example: if the list is absent, id still equals R.id.preview_calendar_list and its
    // package:id/preview_calendar_list name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
