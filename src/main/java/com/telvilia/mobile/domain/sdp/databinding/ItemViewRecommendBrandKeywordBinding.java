/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the parent
 * itself becomes the binding's root. inflate adds the layout's views to parent and then binds
 * parent. bind finds the brand and product texts, a rounded image and the text container by ID,
 * throwing with the name of the first one missing.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;

public final class ItemViewRecommendBrandKeywordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final RoundedImageView keywordImage;

  @NonNull
  public final TextView productText;

  @NonNull
  public final LinearLayout textLayout;

  private ItemViewRecommendBrandKeywordBinding(@NonNull View rootView,
      @NonNull TextView brandText, @NonNull RoundedImageView keywordImage,
      @NonNull TextView productText, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.brandText = brandText;
    this.keywordImage = keywordImage;
    this.productText = productText;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRecommendBrandKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because it receives the layout's views and becomes the root, so a null
    // parent is rejected with a NullPointerException naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent when parent is non-null,
    // which the check above guarantees.
    inflater.inflate(R.layout.item_view_recommend_brand_keyword, parent);
    // Binding parent, not the inflater's return value, keeps the root as the container the new
    // views now sit in.
    return bind(parent);
  }

  @NonNull
  public static ItemViewRecommendBrandKeywordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its ID is reported below.
    int id;
    // Lookups run in the order brand_text, keyword_image, product_text, text_layout, and id holds
    // the one that returned null when the block is left.
    missingId: {
      id = R.id.brand_text;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.keyword_image;
      RoundedImageView keywordImage = ViewBindings.findChildViewById(rootView, id);
      if (keywordImage == null) {
        break missingId;
      }

      id = R.id.product_text;
      TextView productText = ViewBindings.findChildViewById(rootView, id);
      if (productText == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // rootView is kept as a plain View without a cast, so any container type can act as root.
      return new ItemViewRecommendBrandKeywordBinding(rootView, brandText, keywordImage,
          productText, textLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
