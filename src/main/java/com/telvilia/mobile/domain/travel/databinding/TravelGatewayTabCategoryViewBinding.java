/*
 * Binds the tab category item layout, a RelativeLayout with an image and a TravelTextView name, to
 * typed fields. inflate creates the tree from the layout resource and passes it to bind. bind
 * resolves item_image_view and then item_name_view by id, throwing NullPointerException with the
 * resource name of the first one missing. The container field is the root itself, cast to
 * RelativeLayout after both lookups succeed.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public final class TravelGatewayTabCategoryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TravelTextView itemNameView;

  @NonNull
  public final RelativeLayout container;

  private TravelGatewayTabCategoryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemImageView, @NonNull TravelTextView itemNameView,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.itemNameView = itemNameView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelGatewayTabCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_gateway_tab_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGatewayTabCategoryViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before each lookup, so when the block is left it holds the failed one. For
    // example, an item with an image but no name view reports item_name_view.
    missingId: {
      id = R.id.item_image_view;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.item_name_view;
      TravelTextView itemNameView = ViewBindings.findChildViewById(rootView, id);
      if (itemNameView == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) rootView;

      return new TravelGatewayTabCategoryViewBinding((RelativeLayout) rootView, itemImageView,
          itemNameView, container);
    }
    // The name comes from the root's own Resources, so the message gives the full
    // package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
