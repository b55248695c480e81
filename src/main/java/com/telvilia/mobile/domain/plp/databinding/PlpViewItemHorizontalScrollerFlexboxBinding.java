/*
 * Binds the horizontal scroller item layout, which holds a RecyclerView under list_flexbox and an
 * ImageView under top_image. inflate adds the layout to a required parent, and bind then wraps
 * that parent as root.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;

public final class PlpViewItemHorizontalScrollerFlexboxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView topImage;

  private PlpViewItemHorizontalScrollerFlexboxBinding(@NonNull View rootView,
      @NonNull RecyclerView list, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.list = list;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Because the two-argument inflate attaches the layout to parent, getRoot on the result returns
   * parent itself.
   */
  @NonNull
  public static PlpViewItemHorizontalScrollerFlexboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.plp_view_item_horizontal_scroller_flexbox, parent);
    return bind(parent);
  }

  @NonNull
  public static PlpViewItemHorizontalScrollerFlexboxBinding bind(@NonNull View rootView) {
    int id;
    // Checks run list_flexbox first, then top_image; whichever is missing first is the id left in
    // id for the error below.
    missingId: {
      id = R.id.list_flexbox;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // No cast is needed because the root field is a plain View, so any view that has both
      // children can be bound.
      return new PlpViewItemHorizontalScrollerFlexboxBinding(rootView, list, topImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
