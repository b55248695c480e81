/*
 * Binds a layout holding a list widget. inflate places the layout's views into the caller's
 * parent, and bind fetches five required children by id into final fields. The parent also serves
 * as the root returned by getRoot, so the binding keeps no separate top-level view of its own. If
 * any child is missing, binding stops and an exception names that child's resource id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.fbi.FbiWidgetItemView;

public final class ProductDetailViewItemFbiListWidgetBinding implements ViewBinding {
  /**
   * Set to the parent given to inflate, or to whatever view bind receives, and never to a child
   * taken from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View appendBottom;

  @NonNull
  public final View divider;

  @NonNull
  public final FbiWidgetItemView fbiItem;

  @NonNull
  public final RecyclerView fbiListView;

  @NonNull
  public final TextView title;

  private ProductDetailViewItemFbiListWidgetBinding(@NonNull View rootView,
      @NonNull View appendBottom, @NonNull View divider, @NonNull FbiWidgetItemView fbiItem,
      @NonNull RecyclerView fbiListView, @NonNull TextView title) {
    this.rootView = rootView;
    this.appendBottom = appendBottom;
    this.divider = divider;
    this.fbiItem = fbiItem;
    this.fbiListView = fbiListView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemFbiListWidgetBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Enforces the non-null contract at run time, since the annotation alone does not stop a null
    // caller.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_item_fbi_list_widget, parent);
    // Binding the parent works because the inflate call above has already attached the layout's
    // children to it.
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewItemFbiListWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id names exactly the view
      // that was absent.
      id = R.id.append_bottom;
      View appendBottom = ViewBindings.findChildViewById(rootView, id);
      if (appendBottom == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fbi_item;
      FbiWidgetItemView fbiItem = ViewBindings.findChildViewById(rootView, id);
      if (fbiItem == null) {
        break missingId;
      }

      id = R.id.fbi_list_view;
      RecyclerView fbiListView = ViewBindings.findChildViewById(rootView, id);
      if (fbiListView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductDetailViewItemFbiListWidgetBinding(rootView, appendBottom, divider, fbiItem,
          fbiListView, title);
    }
    // If fbi_list_view were missing, for instance, id still holds R.id.fbi_list_view here and the
    // message ends in ":id/fbi_list_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
