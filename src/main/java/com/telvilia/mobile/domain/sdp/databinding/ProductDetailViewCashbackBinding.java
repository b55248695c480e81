/*
 * Binds the cashback section of the product detail view. bind walks a fixed list of required child
 * ids under a given root and stops at the first one it cannot find, turning that id into a named
 * NullPointerException. When every id is found, it builds an immutable holder of typed view
 * references. The single-cashback row is found as a plain View and passed to
 * ProductDetailViewCashbackItemBinding.bind, so its title and value come as a binding of their
 * own. inflate adds the layout's views straight into the supplied parent and then binds that
 * parent, which becomes the root.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewCashbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout cashbackContainerMultiple;

  /**
   * This is a child binding rather than a view. Its root is the row found under
   * R.id.cashback_container_single, and its title and value were resolved inside that row.
   */
  @NonNull
  public final ProductDetailViewCashbackItemBinding cashbackContainerSingle;

  @NonNull
  public final View divider;

  @NonNull
  public final View endDivider;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final ConstraintLayout plusDivider;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final View startDivider;

  @NonNull
  public final TextView title;

  private ProductDetailViewCashbackBinding(@NonNull View rootView,
      @NonNull LinearLayout cashbackContainerMultiple,
      @NonNull ProductDetailViewCashbackItemBinding cashbackContainerSingle,
      @NonNull View divider, @NonNull View endDivider, @NonNull ImageView plus,
      @NonNull ConstraintLayout plusDivider, @NonNull LinearLayout priceContainer,
      @NonNull View startDivider, @NonNull TextView title) {
    this.rootView = rootView;
    this.cashbackContainerMultiple = cashbackContainerMultiple;
    this.cashbackContainerSingle = cashbackContainerSingle;
    this.divider = divider;
    this.endDivider = endDivider;
    this.plus = plus;
    this.plusDivider = plusDivider;
    this.priceContainer = priceContainer;
    this.startDivider = startDivider;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewCashbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. For
    // example, with both divider and title absent, the exception names divider, because the
    // lookups stop there.
    missingId: {
      id = R.id.cashback_container_multiple;
      LinearLayout cashbackContainerMultiple = ViewBindings.findChildViewById(rootView, id);
      if (cashbackContainerMultiple == null) {
        break missingId;
      }

      id = R.id.cashback_container_single;
      View cashbackContainerSingle = ViewBindings.findChildViewById(rootView, id);
      if (cashbackContainerSingle == null) {
        break missingId;
      }
      // Binding the nested row here means that a missing title or value inside it throws from the
      // item binding's own bind, before the remaining outer ids are checked.
      ProductDetailViewCashbackItemBinding binding_cashbackContainerSingle = ProductDetailViewCashbackItemBinding.bind(cashbackContainerSingle);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.end_divider;
      View endDivider = ViewBindings.findChildViewById(rootView, id);
      if (endDivider == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.plus_divider;
      ConstraintLayout plusDivider = ViewBindings.findChildViewById(rootView, id);
      if (plusDivider == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.start_divider;
      View startDivider = ViewBindings.findChildViewById(rootView, id);
      if (startDivider == null) {
        break missingId;
      }

      // The nested item layout also uses R.id.title. This lookup takes whichever matching
      // descendant of rootView ViewBindings finds first.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductDetailViewCashbackBinding(rootView, cashbackContainerMultiple,
          binding_cashbackContainerSingle, divider, endDivider, plus, plusDivider, priceContainer,
          startDivider, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added directly into it, and it then
    // serves as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_cashback, parent);
    return bind(parent);
  }

}
