/*
 * Binds five views of a layout whose root is a ConstraintLayout to final fields. bind looks each
 * one up by id under the root and throws on the first absent view. Only after all five are found
 * does it build the instance, so every field of a returned binding is non-null.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.livehome.productlist.ProductPushListView;
import com.telvilia.mobile.rds.parts.Toggle;

public final class FragmentProductPushListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout emptyContent;

  public final CoupangProgressBar loadingProgressBar;

  /**
   * Typed as ProductPushListView, so the view declared with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  public final ProductPushListView productListView;

  public final Toggle pushToggle;

  public final LinearLayout topContainer;

  private FragmentProductPushListBinding(ConstraintLayout rootView, LinearLayout emptyContent,
      CoupangProgressBar loadingProgressBar, ProductPushListView productListView,
      Toggle pushToggle, LinearLayout topContainer) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.loadingProgressBar = loadingProgressBar;
    this.productListView = productListView;
    this.pushToggle = pushToggle;
    this.topContainer = topContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups follow alphabetical id order, empty_content first and top_container last. That order
   * decides which id is named when more than one is absent.
   */
  public static FragmentProductPushListBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.empty_content;
      LinearLayout emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.loading_progressbar;
      CoupangProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.product_list_view;
      ProductPushListView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.push_toggle;
      Toggle pushToggle = ViewBindings.findChildViewById(rootView, id);
      if (pushToggle == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups have succeeded.
      return new FragmentProductPushListBinding((ConstraintLayout) rootView, emptyContent,
          loadingProgressBar, productListView, pushToggle, topContainer);
    }
    // Example: if push_toggle is missing, the first three lookups pass and id holds
    // R.id.push_toggle at the break. The message then names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
