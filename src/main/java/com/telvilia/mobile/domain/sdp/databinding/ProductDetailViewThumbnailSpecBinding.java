/*
 * Binds a spec row of a TextView title and a horizontal divider view. inflate attaches the
 * layout's views to a parent and binds that parent, and bind finds both IDs among the root's
 * children or throws a NullPointerException with the resource name of the first one missing.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewThumbnailSpecBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Plain View, so the layout may use any view class for the divider.
   */
  @NonNull
  public final View specHorizontalDivider;

  @NonNull
  public final TextView specTitle;

  private ProductDetailViewThumbnailSpecBinding(@NonNull View rootView,
      @NonNull View specHorizontalDivider, @NonNull TextView specTitle) {
    this.rootView = rootView;
    this.specHorizontalDivider = specHorizontalDivider;
    this.specTitle = specTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewThumbnailSpecBinding bind(@NonNull View rootView) {
    int id;
    // spec_horizontal_divider is checked before spec_title, so with both absent the message names
    // only the divider.
    missingId: {
      id = R.id.spec_horizontal_divider;
      View specHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (specHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.spec_title;
      TextView specTitle = ViewBindings.findChildViewById(rootView, id);
      if (specTitle == null) {
        break missingId;
      }

      return new ProductDetailViewThumbnailSpecBinding((View) rootView, specHorizontalDivider,
          specTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewThumbnailSpecBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check because @NonNull is not enforced at run time; it fails fast with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_thumbnail_spec, parent);
    return bind(parent);
  }
}
