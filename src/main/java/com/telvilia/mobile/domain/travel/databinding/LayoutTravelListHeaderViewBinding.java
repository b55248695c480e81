/*
 * Binds the list header layout, exposing a filter header view, a product count text and the root
 * container. inflate builds the tree and passes it to bind. bind looks up the two child ids and
 * throws naming the first one missing; the container field is the root itself, not a looked-up
 * child.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListFilterHeaderView;

public final class LayoutTravelListHeaderViewBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TravelListFilterHeaderView filterHeaderView;

  /**
   * Same object as rootView; bind casts the root rather than searching for an id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView productCountText;

  private LayoutTravelListHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TravelListFilterHeaderView filterHeaderView, @NonNull LinearLayout container,
      @NonNull TextView productCountText) {
    this.rootView = rootView;
    this.filterHeaderView = filterHeaderView;
    this.container = container;
    this.productCountText = productCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with attachToParent true throws a NullPointerException at addView.
   */
  @NonNull
  public static LayoutTravelListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_travel_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is set before each search so a break leaves it naming the view that was not
   * found.
   */
  @NonNull
  public static LayoutTravelListHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_header_view;
      TravelListFilterHeaderView filterHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (filterHeaderView == null) {
        break missingId;
      }

      // No lookup here, so id is not updated; the root itself serves as the container, and the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.product_count_text;
      TextView productCountText = ViewBindings.findChildViewById(rootView, id);
      if (productCountText == null) {
        break missingId;
      }

      return new LayoutTravelListHeaderViewBinding((LinearLayout) rootView, filterHeaderView,
          container, productCountText);
    }
    // Only a failed lookup leads here; the resource name of id is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
