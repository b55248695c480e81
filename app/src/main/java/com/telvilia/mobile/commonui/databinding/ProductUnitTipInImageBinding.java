/*
 * Binds a tooltip layout made of an image view and a text view. inflate places the layout's views
 * into the given parent and binds that parent, which makes the parent the root. bind searches the
 * given view for both children in order and fails on the first missing id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ProductUnitTipInImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView tooltipImage;

  @NonNull
  public final TextView tooltipText;

  private ProductUnitTipInImageBinding(@NonNull View rootView, @NonNull ImageView tooltipImage,
      @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.tooltipImage = tooltipImage;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitTipInImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the new views directly, which is why bind is
    // handed parent rather than a separately inflated root.
    inflater.inflate(R.layout.product_unit_tip_in_image, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductUnitTipInImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tooltip_image;
      ImageView tooltipImage = ViewBindings.findChildViewById(rootView, id);
      if (tooltipImage == null) {
        break missingId;
      }

      // Reached only after the image lookup succeeds, so a failure here reports tooltip_text.
      id = R.id.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      return new ProductUnitTipInImageBinding(rootView, tooltipImage, tooltipText);
    }
    // The saved id is turned into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
