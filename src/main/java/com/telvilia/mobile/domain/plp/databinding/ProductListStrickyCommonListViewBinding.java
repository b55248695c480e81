/*
 * Binds a view hierarchy holding a divider and two linear layouts, fixed and fold, into typed
 * fields. inflate adds the layout's children straight into the given parent, then bind looks each
 * required child up under that parent. As a result the binding's root is the parent itself rather
 * than a newly created view. bind checks the children in a fixed order and stops at the first one
 * it cannot find.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductListStrickyCommonListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final LinearLayout fixedLayout;

  @NonNull
  public final LinearLayout foldLayout;

  private ProductListStrickyCommonListViewBinding(@NonNull View rootView,
      @NonNull Divider bottomDivider, @NonNull LinearLayout fixedLayout,
      @NonNull LinearLayout foldLayout) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.fixedLayout = fixedLayout;
    this.foldLayout = foldLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListStrickyCommonListViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // holding the first id that was not found, and the code after the block turns it into the
    // resource name for the error message.
    missingId: {
      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.fixed_layout;
      LinearLayout fixedLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedLayout == null) {
        break missingId;
      }

      id = R.id.fold_layout;
      LinearLayout foldLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldLayout == null) {
        break missingId;
      }

      return new ProductListStrickyCommonListViewBinding(rootView, bottomDivider, fixedLayout,
          foldLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductListStrickyCommonListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_list_stricky_common_list_view, parent);
    return bind(parent);
  }
}
