/*
 * Wires a leaf option row: title, two price texts, a remaining-count text and a checkbox image are
 * assigned to the holder. A debounced click on the row container calls onItemClick with the
 * clicked view. The leaf holder needs that view because the toggle it triggers reads a Context
 * from it. Unbind reverses each assignment and can run only once.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class CalendarBasedOptionRecyclerViewAdapter$LeafTypeViewHolder_ViewBinding implements Unbinder {
  private CalendarBasedOptionRecyclerViewAdapter.LeafTypeViewHolder target;

  private View itemClickView;

  @UiThread
  public CalendarBasedOptionRecyclerViewAdapter$LeafTypeViewHolder_ViewBinding(
      final CalendarBasedOptionRecyclerViewAdapter.LeafTypeViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'title'", TextView.class);
    target.discountedPrice = Utils.findRequiredViewAsType(source, R.id.text_discounted_price, "field 'discountedPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'price'", TextView.class);
    target.remain = Utils.findRequiredViewAsType(source, R.id.text_remain_count, "field 'remain'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.image_checkbox, "field 'checkbox'", ImageView.class);
    // Unlike the five fields above, the row container is not stored on the holder; only its click
    // is bound.
    itemClickView = Utils.findRequiredView(source, R.id.calendar_based_leaf_type_item, "method 'onItemClick'");
    itemClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is the row container itself, passed through unchanged.
        target.onItemClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarBasedOptionRecyclerViewAdapter.LeafTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.discountedPrice = null;
    target.price = null;
    target.remain = null;
    target.checkbox = null;

    itemClickView.setOnClickListener(null);
    itemClickView = null;
  }
}
