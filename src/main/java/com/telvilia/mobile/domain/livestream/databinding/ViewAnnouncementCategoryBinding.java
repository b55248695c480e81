/*
 * Binds the view_announcement_category layout to typed references for an icon and a title. inflate
 * adds the layout's views straight into a caller-supplied parent and then binds that parent, so
 * getRoot returns the caller's container rather than a newly created view.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewAnnouncementCategoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ViewAnnouncementCategoryBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnnouncementCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches only when given a non-null root, so a null parent is
    // rejected here instead of leaving the views unattached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_announcement_category, parent);
    // Because parent itself is bound, the lookups cover every view already inside it, not only the
    // ones just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewAnnouncementCategoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Lookups run icon first, then title; the first null jumps to the throw below, so title is
    // never looked up when iv_icon is absent.
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewAnnouncementCategoryBinding(rootView, icon, title);
    }
    // For example, with iv_icon missing, id still holds R.id.iv_icon and the message ends with its
    // resource name, id/iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
