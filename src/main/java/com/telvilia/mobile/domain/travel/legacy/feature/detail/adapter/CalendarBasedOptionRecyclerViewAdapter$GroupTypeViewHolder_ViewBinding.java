/*
 * Wires a group header row: a title text and a dropdown arrow image are assigned to the holder's
 * fields, and clicks on the row container call onItemClick through a debouncing listener. unbind
 * nulls those fields, removes the listener and clears the stored view, and may run only once per
 * binding.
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

public class CalendarBasedOptionRecyclerViewAdapter$GroupTypeViewHolder_ViewBinding implements Unbinder {
  private CalendarBasedOptionRecyclerViewAdapter.GroupTypeViewHolder target;

  /**
   * The row container that holds the click listener; it is stored only so unbind can remove the
   * listener.
   */
  private View itemClickView;

  @UiThread
  public CalendarBasedOptionRecyclerViewAdapter$GroupTypeViewHolder_ViewBinding(
      final CalendarBasedOptionRecyclerViewAdapter.GroupTypeViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'title'", TextView.class);
    target.dropdown = Utils.findRequiredViewAsType(source, R.id.image_dropdown, "field 'dropdown'", ImageView.class);
    itemClickView = Utils.findRequiredView(source, R.id.calendar_based_group_type_item, "method 'onItemClick'");
    itemClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarBasedOptionRecyclerViewAdapter.GroupTypeViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of failing later on
    // a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.dropdown = null;

    itemClickView.setOnClickListener(null);
    itemClickView = null;
  }
}
