/*
 * Binds the views of the product_detail_similar_items_widget layout: a header, a list, a ViewStub
 * and a top divider. inflate attaches the layout's views to a supplied parent and passes that
 * parent to bind. bind requires all four ids, checks them in a fixed order, and throws on the
 * first one it cannot find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class ProductDetailSimilarItemsWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderUnit similarItemsHeader;

  @NonNull
  public final RecyclerView similarItemsList;

  /**
   * A ViewStub removes itself from its parent once inflated. bind therefore expects the stub to
   * still be in the hierarchy when it runs.
   */
  @NonNull
  public final ViewStub similarItemsStub;

  @NonNull
  public final Divider topDivider;

  private ProductDetailSimilarItemsWidgetBinding(@NonNull View rootView,
      @NonNull HeaderUnit similarItemsHeader, @NonNull RecyclerView similarItemsList,
      @NonNull ViewStub similarItemsStub, @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.similarItemsHeader = similarItemsHeader;
    this.similarItemsList = similarItemsList;
    this.similarItemsStub = similarItemsStub;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailSimilarItemsWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go header, list, stub, divider. Any null result breaks out here with id set to that
    // view's id.
    missingId: {
      id = R.id.similar_items_header;
      HeaderUnit similarItemsHeader = ViewBindings.findChildViewById(rootView, id);
      if (similarItemsHeader == null) {
        break missingId;
      }

      id = R.id.similar_items_list;
      RecyclerView similarItemsList = ViewBindings.findChildViewById(rootView, id);
      if (similarItemsList == null) {
        break missingId;
      }

      id = R.id.similar_items_stub;
      ViewStub similarItemsStub = ViewBindings.findChildViewById(rootView, id);
      if (similarItemsStub == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ProductDetailSimilarItemsWidgetBinding(rootView, similarItemsHeader,
          similarItemsList, similarItemsStub, topDivider);
    }
    // Reached only via a break. Example: if the stub has already been inflated and left the tree,
    // header and list are found, id holds R.id.similar_items_stub, and that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailSimilarItemsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent because parent is non-null. bind then treats parent as the
    // root it searches.
    inflater.inflate(R.layout.product_detail_similar_items_widget, parent);
    return ProductDetailSimilarItemsWidgetBinding.bind(parent);
  }
}
