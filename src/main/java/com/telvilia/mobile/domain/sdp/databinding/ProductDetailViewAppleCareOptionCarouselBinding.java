/*
 * Binds a layout made of a top Divider, a HeaderUnit and a RecyclerView, checking each in that
 * order and failing on the first missing id. inflate attaches the layout to the caller's parent
 * and returns a binding rooted at that parent.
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
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class ProductDetailViewAppleCareOptionCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider dividerTop;

  /**
   * The header id is also used by the option container binding; bind takes only the first match
   * under the view it is given, so each binding should be bound to its own root.
   */
  @NonNull
  public final HeaderUnit header;

  @NonNull
  public final RecyclerView listOption;

  private ProductDetailViewAppleCareOptionCarouselBinding(@NonNull View rootView, @NonNull Divider dividerTop,
      @NonNull HeaderUnit header, @NonNull RecyclerView listOption) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.header = header;
    this.listOption = listOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewAppleCareOptionCarouselBinding bind(@NonNull View view) {
    // Reassigned before each lookup so the exception after the block reports the id that failed.
    int id;
    missingId: {
      id = R.id.divider_top;
      Divider dividerTop = ViewBindings.findChildViewById(view, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(view, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list_option;
      RecyclerView listOption = ViewBindings.findChildViewById(view, id);
      if (listOption == null) {
        break missingId;
      }

      return new ProductDetailViewAppleCareOptionCarouselBinding(view, dividerTop, header, listOption);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewAppleCareOptionCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Inflation with a non-null root attaches the content to parent; bind then searches the whole
    // parent.
    inflater.inflate(R.layout.product_detail_view_apple_care_option_carousel, parent);
    return bind(parent);
  }
}
