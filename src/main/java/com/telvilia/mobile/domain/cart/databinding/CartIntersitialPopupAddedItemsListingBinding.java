/*
 * Wraps the FrameLayout root of the cart_intersitial_popup_added_items_listing layout and holds
 * its six children as public final fields: close button, header text, list, progress divider,
 * progress header and toast container. inflate creates the tree and delegates to bind. bind
 * resolves every id in a fixed order and builds an instance only when all six exist. Callers
 * therefore never see a partly bound object.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.business.interstitial.view.ProgressHeaderView;

public final class CartIntersitialPopupAddedItemsListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView list;

  /**
   * Typed as a plain View, so any widget carrying the progress_divider id is accepted.
   */
  @NonNull
  public final View progressDivider;

  /**
   * findViewById's generic return type casts the view with id progress_header to
   * ProgressHeaderView at the assignment in bind, and throws ClassCastException if it is another
   * type.
   */
  @NonNull
  public final ProgressHeaderView progressHeader;

  @NonNull
  public final CoordinatorLayout toastContainer;

  /**
   * Private and reached only through bind; the argument order must match the order in which bind
   * passes the looked-up views.
   */
  private CartIntersitialPopupAddedItemsListingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView close, @NonNull TextView headerText, @NonNull RecyclerView list,
      @NonNull View progressDivider, @NonNull ProgressHeaderView progressHeader,
      @NonNull CoordinatorLayout toastContainer) {
    this.rootView = rootView;
    this.close = close;
    this.headerText = headerText;
    this.list = list;
    this.progressDivider = progressDivider;
    this.progressHeader = progressHeader;
    this.toastContainer = toastContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartIntersitialPopupAddedItemsListingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params; attachToRoot stays false
    // so the view is added at most once, by the branch below.
    View root = inflater.inflate(R.layout.cart_intersitial_popup_added_items_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartIntersitialPopupAddedItemsListingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups run close, header_text, list, progress_divider, progress_header, toast_container,
    // and only the first missing one is reported. For example, a layout lacking both list and
    // toast_container names only list.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_divider;
      View progressDivider = rootView.findViewById(id);
      if (progressDivider == null) {
        break missingId;
      }

      id = R.id.progress_header;
      ProgressHeaderView progressHeader = rootView.findViewById(id);
      if (progressHeader == null) {
        break missingId;
      }

      id = R.id.toast_container;
      CoordinatorLayout toastContainer = rootView.findViewById(id);
      if (toastContainer == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a FrameLayout, otherwise
      // ClassCastException is thrown.
      return new CartIntersitialPopupAddedItemsListingBinding((FrameLayout) rootView, close,
          headerText, list, progressDivider, progressHeader, toastContainer);
    }
    // getResourceName turns the int id into its package:type/entry form so the exception names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
