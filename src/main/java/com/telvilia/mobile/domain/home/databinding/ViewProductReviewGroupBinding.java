/*
 * Binds a review group layout with a header title, one featured review card and a RecyclerView
 * list. inflate attaches the layout's views to the given parent and then binds that parent. bind
 * looks up three ids in a fixed order and throws a NullPointerException naming the first one that
 * is absent, so callers get either all three views or an exception.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewtype.ProductReviewCardView;

public final class ViewProductReviewGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Must be a ProductReviewCardView under R.id.card; another view type there fails the generic
   * cast with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ProductReviewCardView card;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView list;

  private ViewProductReviewGroupBinding(@NonNull View rootView, @NonNull ProductReviewCardView card,
      @NonNull TextView headerTitle, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.card = card;
    this.headerTitle = headerTitle;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductReviewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the name "parent", since the layout is inflated into this parent and the
    // parent becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are attached to the parent because a non-null root is given; bind below then searches
    // the parent's whole subtree.
    inflater.inflate(R.layout.view_product_review_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductReviewGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is card, header_title, list; with card missing, nothing after it is checked and card
    // is reported.
    missingId: {
      id = R.id.card;
      ProductReviewCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ViewProductReviewGroupBinding(rootView, card, headerTitle, list);
    }
    // id holds the failed lookup, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
