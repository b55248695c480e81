/*
 * Binds the seller_collection_list_header_view tree, a LinearLayout root with filter and
 * total-count TextViews, into typed fields. inflate creates the tree detached, attaches it only
 * when asked, and calls bind. bind resolves filter_text, casts the root, then resolves
 * total_count_text, raising a NullPointerException that names the first id not found.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.seller.R;

public final class SellerCollectionListHeaderViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView filterText;

  /**
   * Same LinearLayout as the root; bind passes the cast root for both.
   */
  public final LinearLayout layout;

  public final TextView totalCountText;

  private SellerCollectionListHeaderViewBinding(LinearLayout rootView,
      TextView filterText, LinearLayout layout,
      TextView totalCountText) {
    this.rootView = rootView;
    this.filterText = filterText;
    this.layout = layout;
    this.totalCountText = totalCountText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SellerCollectionListHeaderViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seller_collection_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SellerCollectionListHeaderViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root of the wrong type throws
      // ClassCastException only after filter_text was found. If filter_text is absent, the
      // missing-view error is thrown first.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.total_count_text;
      TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      return new SellerCollectionListHeaderViewBinding((LinearLayout) rootView, filterText, layout,
          totalCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
