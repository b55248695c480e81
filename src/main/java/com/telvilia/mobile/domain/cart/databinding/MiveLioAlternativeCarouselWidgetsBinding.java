/*
 * Binds the cart_oos_alternative_carousel_widgets layout, whose children are inflated straight
 * into a caller's ViewGroup. The binding's root is therefore that parent rather than a newly
 * created view. bind then finds the RecyclerView with id rv below it and wraps both.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;

public final class MiveLioAlternativeCarouselWidgetsBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final RecyclerView recyclerView;

  private MiveLioAlternativeCarouselWidgetsBinding(@NonNull View root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * The explicit null check throws a NullPointerException with the message parent before anything
   * is inflated. The two-argument inflate attaches the layout's children to parent, so bind then
   * searches parent itself, and getRoot later returns parent.
   */
  @NonNull
  public static MiveLioAlternativeCarouselWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cart_oos_alternative_carousel_widgets, parent);
    return bind(parent);
  }

  /**
   * No cast is made, so any View can serve as root. A rootView without a descendant rv, including
   * one that is not a ViewGroup and so has no children, ends in the exception naming rv.
   */
  @NonNull
  public static MiveLioAlternativeCarouselWidgetsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MiveLioAlternativeCarouselWidgetsBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
