/*
 * Binds a widget layout with an image, a RecyclerView and a title TextView to typed final fields.
 * inflate attaches the layout's views into the given parent and passes that parent to bind. bind
 * looks up each required child by id and either builds the binding or throws an exception naming
 * the first id it could not find.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewLiveBestVodWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView specialImage;

  /**
   * Looked up from id rv_widget_items; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView widgetItems;

  @NonNull
  public final TextView title;

  private ViewLiveBestVodWidgetBinding(@NonNull View rootView, @NonNull ImageView specialImage,
      @NonNull RecyclerView widgetItems, @NonNull TextView title) {
    this.rootView = rootView;
    this.specialImage = specialImage;
    this.widgetItems = widgetItems;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveBestVodWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here with the message
    // "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent, so parent
    // becomes the binding root that getRoot returns.
    inflater.inflate(R.layout.view_live_best_vod_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLiveBestVodWidgetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in this order and stop at the first null; if both rv_widget_items and tv_title
    // were absent, only rv_widget_items would be reported.
    missingId: {
      id = R.id.img_special;
      ImageView specialImage = ViewBindings.findChildViewById(rootView, id);
      if (specialImage == null) {
        break missingId;
      }

      id = R.id.rv_widget_items;
      RecyclerView widgetItems = ViewBindings.findChildViewById(rootView, id);
      if (widgetItems == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewLiveBestVodWidgetBinding(rootView, specialImage, widgetItems, title);
    }
    // getResourceName yields the full package:type/entry name, for example one ending in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
