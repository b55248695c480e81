/*
 * Binds a product list container layout holding an error area, a ProductListSection and a
 * CoupangProgressBar, with all six children required. inflate adds the layout to the caller's
 * parent and binds that parent. bind resolves the children in a fixed order and builds the holder
 * only when every lookup succeeds. The first absent child ends the search and alone names the
 * error.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.rds.carousel.ProductListSection;

public final class ProductListContainerViewBinding implements ViewBinding {
  /**
   * The caller's parent when built by inflate; otherwise bind stores whatever view it was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorViewSubTitle;

  @NonNull
  public final TextView errorViewTitle;

  @NonNull
  public final ProductListSection productListSection;

  @NonNull
  public final CoupangProgressBar progressBar;

  private ProductListContainerViewBinding(@NonNull View rootView,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorMessage,
      @NonNull TextView errorViewSubTitle, @NonNull TextView errorViewTitle,
      @NonNull ProductListSection productListSection, @NonNull CoupangProgressBar progressBar) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorMessage = errorMessage;
    this.errorViewSubTitle = errorViewSubTitle;
    this.errorViewTitle = errorViewTitle;
    this.productListSection = productListSection;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit because @NonNull is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are attached to parent during this call, so they stay in parent even when bind then
    // throws.
    inflater.inflate(R.layout.product_list_container_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductListContainerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.error_layout;
      // The LinearLayout type is enforced at this assignment, so a different layout class under
      // error_layout throws ClassCastException rather than breaking out.
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_view_sub_title;
      TextView errorViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorViewSubTitle == null) {
        break missingId;
      }

      id = R.id.error_view_title;
      TextView errorViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorViewTitle == null) {
        break missingId;
      }

      id = R.id.product_list_section;
      ProductListSection productListSection = ViewBindings.findChildViewById(rootView, id);
      if (productListSection == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // This is the last lookup: reaching it means the five earlier children exist, so only
      // progress_bar can be absent here.
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ProductListContainerViewBinding((View) rootView, errorLayout, errorMessage,
          errorViewSubTitle, errorViewTitle, productListSection, progressBar);
    }
    // For example, a layout lacking error_view_sub_title and progress_bar reports only
    // error_view_sub_title, since the search breaks at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
