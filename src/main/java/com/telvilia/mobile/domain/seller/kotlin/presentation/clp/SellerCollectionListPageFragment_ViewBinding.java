/*
 * Binds the collection-list fragment's container, list, three empty-state views and move-to-top
 * image to its fields, and routes taps on that image to setOnTopClick. The constructor sets
 * everything up from the inflated source view. unbind undoes this once, nulling each field and
 * removing the click listener.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.clp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerListEmptyView;

public final class SellerCollectionListPageFragment_ViewBinding implements Unbinder {
  private SellerCollectionListPageFragment target;

  /**
   * Holds the clickable view separately from target.moveTopImage, because unbind nulls that field
   * before the listener is removed.
   */
  private View moveTopImageView;

  @UiThread
  public SellerCollectionListPageFragment_ViewBinding(
      final SellerCollectionListPageFragment target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'layout'", RelativeLayout.class);
    // listEmptyScrollView is taken without a type check. The three SellerListEmptyView fields each
    // need their own id to resolve in source, or construction throws.
    target.listEmptyScrollView = Utils.findRequiredView(source, R.id.list_empty_scroll_view, "field 'listEmptyScrollView'");
    target.scrollingEmptyView = Utils.findRequiredViewAsType(source, R.id.scrolling_empty_view, "field 'scrollingEmptyView'", SellerListEmptyView.class);
    target.staticEmptyView = Utils.findRequiredViewAsType(source, R.id.static_empty_view, "field 'staticEmptyView'", SellerListEmptyView.class);
    target.searchEmptyView = Utils.findRequiredViewAsType(source, R.id.search_empty_view, "field 'searchEmptyView'", SellerListEmptyView.class);
    target.itemListView = Utils.findRequiredViewAsType(source, R.id.product_list_view, "field 'itemListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.move_top_image, "field 'moveTopImage' and method 'setOnTopClick'");
    target.moveTopImage = Utils.castView(view, R.id.move_top_image, "field 'moveTopImage'", ImageView.class);
    moveTopImageView = view;
    // Debouncing keeps a rapid double tap from calling setOnTopClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setOnTopClick();
      }
    });
  }

  @Override
  public void unbind() {
    SellerCollectionListPageFragment target = this.target;
    // Throws on a second call because the first call has already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.listEmptyScrollView = null;
    target.scrollingEmptyView = null;
    target.staticEmptyView = null;
    target.searchEmptyView = null;
    target.itemListView = null;
    target.moveTopImage = null;

    // Removing the listener drops the view's hold on the anonymous class, which references the
    // fragment.
    moveTopImageView.setOnClickListener(null);
    moveTopImageView = null;
  }
}
