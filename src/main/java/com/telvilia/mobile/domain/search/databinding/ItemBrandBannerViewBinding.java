/*
 * Binds a banner whose layout is inflated straight into a caller-supplied parent instead of under
 * a root of its own. inflate adds the layout's views to parent and then binds parent itself, so
 * getRoot returns that parent. bind resolves five children in order and throws a
 * NullPointerException naming the first id not found.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.MatrixImageView;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemBrandBannerViewBinding implements ViewBinding {
  private final View rootView;

  public final ImageView backgroundView;

  public final MatrixImageView bottomImageView;

  public final FlexboxLayout contentView;

  public final LinearLayout gridContainer;

  public final MatrixImageView topImageView;

  private ItemBrandBannerViewBinding(View rootView, ImageView backgroundView,
      MatrixImageView bottomImageView, FlexboxLayout contentView,
      LinearLayout gridContainer, MatrixImageView topImageView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bottomImageView = bottomImageView;
    this.contentView = contentView;
    this.gridContainer = gridContainer;
    this.topImageView = topImageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemBrandBannerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because it becomes the binding's root and holds the inflated views; a
    // null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, because a non-null root means attachToRoot is
    // true.
    inflater.inflate(R.layout.item_brand_banner_view, parent);
    // Binding parent rather than the inflate result makes the lookups search parent, which now
    // contains the inflated views.
    return bind(parent);
  }

  public static ItemBrandBannerViewBinding bind(View rootView) {
    int id;
    missingId: {
      // The first missing child in the order background, bottom image, content, grid, top image is
      // the one named in the error.
      id = R.id.background_view;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bottom_image_view;
      MatrixImageView bottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomImageView == null) {
        break missingId;
      }

      id = R.id.content_view;
      FlexboxLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.grid_container;
      LinearLayout gridContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridContainer == null) {
        break missingId;
      }

      id = R.id.top_image_view;
      MatrixImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // No cast is needed because rootView is typed as View, so any view can serve as the root.
      return new ItemBrandBannerViewBinding(rootView, backgroundView, bottomImageView, contentView,
          gridContainer, topImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
