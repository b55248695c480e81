/*
 * Binds a multi-line tab item with a title, three description TextViews and a LegoContainerView.
 * inflate attaches the layout's views to a parent and then binds that parent, while bind looks up
 * all five children by ID in field order and either returns a holder of them or throws a
 * NullPointerException naming the first one missing.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewTabItemTextLargeMultiLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc3;

  @NonNull
  public final LegoContainerView priceInfo;

  @NonNull
  public final TextView title;

  private ProductDetailViewTabItemTextLargeMultiLineBinding(@NonNull View rootView,
      @NonNull TextView desc, @NonNull TextView desc2, @NonNull TextView desc3,
      @NonNull LegoContainerView priceInfo, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.priceInfo = priceInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewTabItemTextLargeMultiLineBinding bind(@NonNull View rootView) {
    int id;
    // Example: if desc2 and title are both absent, the break at desc2 leaves id at R.id.desc2, so
    // only desc2 is named in the exception and title is never looked up.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.desc3;
      TextView desc3 = ViewBindings.findChildViewById(rootView, id);
      if (desc3 == null) {
        break missingId;
      }

      // priceInfo is found under R.id.sdui_price_info rather than an ID matching the field name;
      // the implicit cast to LegoContainerView throws ClassCastException if the view found there
      // has another type.
      id = R.id.sdui_price_info;
      LegoContainerView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductDetailViewTabItemTextLargeMultiLineBinding((View) rootView, desc, desc2,
          desc3, priceInfo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewTabItemTextLargeMultiLineBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the views to it, which is why the parent, not a
    // returned view, is what gets bound.
    inflater.inflate(R.layout.product_detail_view_tab_item_text_large_multi_line, parent);
    return bind(parent);
  }
}
