/*
 * Wraps the inflated seller collection list page layout in one object whose public final fields
 * give typed access to its views: a RelativeLayout root holding a product RecyclerView, a
 * move-to-top image, a NestedScrollView and three SellerListEmptyView instances. Both inflate
 * overloads end in bind, and callers can also pass an already inflated root to bind directly. bind
 * looks up every child by resource id, then either builds the binding or throws an exception
 * naming the first id it could not find. The root itself is exposed twice, through getRoot and as
 * pageLayout.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerListEmptyView;

public final class FragmentSellerCollectionListPageBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object as pageLayout, since bind passes the one cast
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pageLayout;

  @NonNull
  public final NestedScrollView listEmptyScrollView;

  @NonNull
  public final ImageView moveTopImage;

  @NonNull
  public final RecyclerView productListView;

  @NonNull
  public final SellerListEmptyView scrollingEmptyView;

  @NonNull
  public final SellerListEmptyView searchEmptyView;

  @NonNull
  public final SellerListEmptyView staticEmptyView;

  private FragmentSellerCollectionListPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pageLayout, @NonNull NestedScrollView listEmptyScrollView,
      @NonNull ImageView moveTopImage, @NonNull RecyclerView productListView,
      @NonNull SellerListEmptyView scrollingEmptyView, @NonNull SellerListEmptyView searchEmptyView,
      @NonNull SellerListEmptyView staticEmptyView) {
    this.rootView = rootView;
    this.pageLayout = pageLayout;
    this.listEmptyScrollView = listEmptyScrollView;
    this.moveTopImage = moveTopImage;
    this.productListView = productListView;
    this.scrollingEmptyView = scrollingEmptyView;
    this.searchEmptyView = searchEmptyView;
    this.staticEmptyView = staticEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellerCollectionListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellerCollectionListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so inflate returns the layout root itself
    // rather than the parent, while the parent still supplies layout params. Attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_seller_collection_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellerCollectionListPageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // This is a cast of the root itself, not a lookup; a root that is not a RelativeLayout fails
      // here with ClassCastException before any child is checked.
      RelativeLayout pageLayout = (RelativeLayout) rootView;
      // id is reassigned before each lookup so that, on a break, it holds the id of the view that
      // was not found. Because the lookups run in this order, only the first missing view is
      // reported when several are absent.
      id = R.id.list_empty_scroll_view;
      NestedScrollView listEmptyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyScrollView == null) {
        break missingId;
      }

      id = R.id.move_top_image;
      ImageView moveTopImage = ViewBindings.findChildViewById(rootView, id);
      if (moveTopImage == null) {
        break missingId;
      }

      id = R.id.product_list_view;
      RecyclerView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.scrolling_empty_view;
      SellerListEmptyView scrollingEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (scrollingEmptyView == null) {
        break missingId;
      }

      id = R.id.search_empty_view;
      SellerListEmptyView searchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyView == null) {
        break missingId;
      }

      id = R.id.static_empty_view;
      SellerListEmptyView staticEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (staticEmptyView == null) {
        break missingId;
      }

      return new FragmentSellerCollectionListPageBinding((RelativeLayout) rootView, pageLayout,
          listEmptyScrollView, moveTopImage, productListView, scrollingEmptyView, searchEmptyView,
          staticEmptyView);
    }
    // Turns the failed id into its full resource name for the message. This line is reached only
    // by a break, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
