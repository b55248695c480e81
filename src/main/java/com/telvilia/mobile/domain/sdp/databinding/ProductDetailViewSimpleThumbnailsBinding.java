/*
 * Binds a layout whose only required child is a RecyclerView at media_list, so callers reach it
 * through a field instead of repeated lookups. inflate expands the layout straight into the given
 * parent and then hands that same parent to bind, so getRoot returns the parent rather than a new
 * view. bind either returns a complete binding or throws, naming the absent ID.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewSimpleThumbnailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView mediaList;

  private ProductDetailViewSimpleThumbnailsBinding(@NonNull View rootView,
      @NonNull RecyclerView mediaList) {
    this.rootView = rootView;
    this.mediaList = mediaList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewSimpleThumbnailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported below.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id already holding the ID that failed.
    missingId: {
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, R.id.media_list);
      if (mediaList == null) {
        id = R.id.media_list;
        break missingId;
      }

      return new ProductDetailViewSimpleThumbnailsBinding((View) rootView, mediaList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewSimpleThumbnailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at runtime, so this check is what rejects
    // a null parent before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated children to it, which is why bind
    // is given the parent and searches inside it.
    inflater.inflate(R.layout.product_detail_view_simple_thumbnails, parent);
    return bind(parent);
  }
}
