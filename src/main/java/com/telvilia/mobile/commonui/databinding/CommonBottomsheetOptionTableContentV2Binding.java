/*
 * Binds the option-table content (V2) after inflating it directly into a parent, so the parent
 * serves as the root. inflate attaches the content to the parent and then runs bind on it. bind
 * looks up six views in order: the delivery logo, the product image and its CardView, the title,
 * the OptionTableItemListView and the progress bar. It throws a NullPointerException naming the
 * first one that is absent. Only a binding with all six views is ever returned.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.parts.optiontable.OptionTableItemListView;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;

public final class CommonBottomsheetOptionTableContentV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView deliveryLogo;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final CardView productImageLayout;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final OptionTableItemListView recyclerView;

  @NonNull
  public final CoupangProgressBar progressView;

  private CommonBottomsheetOptionTableContentV2Binding(@NonNull View rootView,
      @NonNull ImageView deliveryLogo, @NonNull ImageView productImage,
      @NonNull CardView productImageLayout, @NonNull TextView productTitle,
      @NonNull OptionTableItemListView recyclerView, @NonNull CoupangProgressBar progressView) {
    this.rootView = rootView;
    this.deliveryLogo = deliveryLogo;
    this.productImage = productImage;
    this.productImageLayout = productImageLayout;
    this.productTitle = productTitle;
    this.recyclerView = recyclerView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomsheetOptionTableContentV2Binding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent, so a later lookup on parent can
    // find them.
    inflater.inflate(R.layout.common_bottomsheet_option_table_content_v2, parent);
    // The parent becomes the binding's root, so getRoot returns the container that was passed in,
    // not a newly inflated view.
    return bind(parent);
  }

  @NonNull
  public static CommonBottomsheetOptionTableContentV2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported.
    int id;
    missingId: {
      // The lookups stop at the first failure. For example, if the delivery logo is present but
      // the product image is missing, the exception names option_table_product_image.
      id = R.id.option_table_product_delivery_logo;
      ImageView deliveryLogo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLogo == null) {
        break missingId;
      }

      id = R.id.option_table_product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.option_table_product_image_layout;
      CardView productImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (productImageLayout == null) {
        break missingId;
      }

      id = R.id.option_table_product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.option_table_recycler_view;
      // The field is called recyclerView, but its type is OptionTableItemListView, and the lookup
      // fails if no view with this ID exists.
      OptionTableItemListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // progress_view is looked up only in this root's tree, so other layouts that use the same ID
      // do not interfere.
      id = R.id.progress_view;
      CoupangProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast.
      return new CommonBottomsheetOptionTableContentV2Binding(rootView, deliveryLogo, productImage,
          productImageLayout, productTitle, recyclerView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
