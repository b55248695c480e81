/*
 * Binds one TNPL product row: a LinearLayout root with a price text and a product image component.
 * inflate creates the row and passes it to bind, which finds both children by id.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;

public final class ItemCartTnplProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceInfo;

  @NonNull
  public final ImageComponentView productImage;

  private ItemCartTnplProductBinding(@NonNull LinearLayout rootView, @NonNull TextView priceInfo,
      @NonNull ImageComponentView productImage) {
    this.rootView = rootView;
    this.priceInfo = priceInfo;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartTnplProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the row to parent only on request. parent must
    // therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart_tnpl_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartTnplProductBinding bind(@NonNull View rootView) {
    // Records the id being searched, so the exception can name whichever view is missing first,
    // price_info or product_image.
    int id;
    missingId: {
      id = R.id.price_info;
      TextView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageComponentView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout for the cast to
      // work.
      return new ItemCartTnplProductBinding((LinearLayout) rootView, priceInfo, productImage);
    }
    // Runs only after a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
