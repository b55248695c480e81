/*
 * Binds the bundle-set handlebar layout to typed references for an item RecyclerView, an options
 * radio group, a title view, three divider views and a total info view. inflate attaches the
 * layout to the supplied parent and binds that parent, which makes the parent the root. bind looks
 * up all seven children in the order they are declared. It fills the final fields only after every
 * lookup has succeeded; otherwise it throws with the resource name of the first missing child.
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
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetHandleBarTitleView;
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetHandleBarTotalInfoView;
import com.telvilia.mobile.rds.parts.RadioGroup;

public final class ProductDetailViewHandlebarBundleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as RecyclerView, so the child with this ID must be a RecyclerView or a subclass of it. A
   * different view class fails with a ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final RecyclerView handlebarItemList;

  @NonNull
  public final RadioGroup handlebarOptions;

  @NonNull
  public final BundleSetHandleBarTitleView handlebarTitleView;

  /**
   * The three divider fields are plain View, so any view class satisfies them; bind only checks
   * that each ID is present under the root.
   */
  @NonNull
  public final View handlebarTitleViewDivider1;

  @NonNull
  public final View handlebarTitleViewDivider2;

  @NonNull
  public final View handlebarTitleViewDivider3;

  @NonNull
  public final BundleSetHandleBarTotalInfoView handlebarTotalInfoView;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private ProductDetailViewHandlebarBundleBinding(@NonNull View rootView,
      @NonNull RecyclerView handlebarItemList, @NonNull RadioGroup handlebarOptions,
      @NonNull BundleSetHandleBarTitleView handlebarTitleView,
      @NonNull View handlebarTitleViewDivider1, @NonNull View handlebarTitleViewDivider2,
      @NonNull View handlebarTitleViewDivider3,
      @NonNull BundleSetHandleBarTotalInfoView handlebarTotalInfoView) {
    this.rootView = rootView;
    this.handlebarItemList = handlebarItemList;
    this.handlebarOptions = handlebarOptions;
    this.handlebarTitleView = handlebarTitleView;
    this.handlebarTitleViewDivider1 = handlebarTitleViewDivider1;
    this.handlebarTitleViewDivider2 = handlebarTitleViewDivider2;
    this.handlebarTitleViewDivider3 = handlebarTitleViewDivider3;
    this.handlebarTotalInfoView = handlebarTotalInfoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewHandlebarBundleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check turns a null parent into
    // an immediate exception named "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is passed as the root, the inflated views become its children, and bind then
    // finds them by searching parent.
    inflater.inflate(R.layout.product_detail_view_handlebar_bundle, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewHandlebarBundleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error below.
    int id;
    // id is overwritten before every lookup, so after a break it names the view that failed. If
    // divider1 is found but divider2 is not, id is R.id.handlebar_title_view_divider2 and the
    // later lookups never run.
    missingId: {
      id = R.id.handlebar_item_list;
      RecyclerView handlebarItemList = ViewBindings.findChildViewById(rootView, id);
      if (handlebarItemList == null) {
        break missingId;
      }

      id = R.id.handlebar_options;
      RadioGroup handlebarOptions = ViewBindings.findChildViewById(rootView, id);
      if (handlebarOptions == null) {
        break missingId;
      }

      id = R.id.handlebar_title_view;
      BundleSetHandleBarTitleView handlebarTitleView = ViewBindings.findChildViewById(rootView, id);
      if (handlebarTitleView == null) {
        break missingId;
      }

      id = R.id.handlebar_title_view_divider1;
      View handlebarTitleViewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (handlebarTitleViewDivider1 == null) {
        break missingId;
      }

      id = R.id.handlebar_title_view_divider2;
      View handlebarTitleViewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (handlebarTitleViewDivider2 == null) {
        break missingId;
      }

      id = R.id.handlebar_title_view_divider3;
      View handlebarTitleViewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (handlebarTitleViewDivider3 == null) {
        break missingId;
      }

      id = R.id.handlebar_total_info_view;
      BundleSetHandleBarTotalInfoView handlebarTotalInfoView = ViewBindings.findChildViewById(rootView, id);
      if (handlebarTotalInfoView == null) {
        break missingId;
      }

      return new ProductDetailViewHandlebarBundleBinding(rootView, handlebarItemList,
          handlebarOptions, handlebarTitleView, handlebarTitleViewDivider1,
          handlebarTitleViewDivider2, handlebarTitleViewDivider3, handlebarTotalInfoView);
    }
    // Converts the failing numeric ID into its resource name for the message. The exception is a
    // NullPointerException, so callers catching that type also catch a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
