/*
 * Binds the carousel widget layout and exposes its title, its check-more text, its special image
 * and the RecyclerView that holds the items. inflate adds the layout straight into a given parent
 * and then binds against that parent, so the binding's root is the caller's container, not a new
 * view. bind checks the four ids in order and throws on the first one that is absent.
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

public final class ViewLiveCarouselWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView checkMore;

  @NonNull
  public final ImageView specialImage;

  @NonNull
  public final RecyclerView widgetItems;

  @NonNull
  public final TextView title;

  private ViewLiveCarouselWidgetBinding(@NonNull View rootView, @NonNull TextView checkMore,
      @NonNull ImageView specialImage, @NonNull RecyclerView widgetItems, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkMore = checkMore;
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
  public static ViewLiveCarouselWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it and it becomes the root. There is
    // no detached variant with an attachToParent flag.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_live_carousel_widget, parent);
    // The layout is attached, so its children sit under parent and getRoot will return parent
    // itself.
    return bind(parent);
  }

  @NonNull
  public static ViewLiveCarouselWidgetBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the id that was not found to the code after the block.
    missingId: {
      id = R.id.check_more;
      TextView checkMore = ViewBindings.findChildViewById(rootView, id);
      if (checkMore == null) {
        break missingId;
      }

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

      // The generic id tv_title becomes the field named title.
      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewLiveCarouselWidgetBinding(rootView, checkMore, specialImage, widgetItems,
          title);
    }
    // Reports only the first missing id, by full resource name, as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
