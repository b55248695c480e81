/*
 * Wires a branch row's views into the holder. Two text views are looked up by id and assigned to
 * its fields, and a click on the row container is routed to the holder's onItemClick through a
 * debouncing listener. The constructor must run before the holder binds any row, and unbind
 * reverses every assignment.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class CalendarBasedOptionRecyclerViewAdapter$BranchTypeViewHolder_ViewBinding implements Unbinder {
  private CalendarBasedOptionRecyclerViewAdapter.BranchTypeViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View itemClickView;

  @UiThread
  public CalendarBasedOptionRecyclerViewAdapter$BranchTypeViewHolder_ViewBinding(
      final CalendarBasedOptionRecyclerViewAdapter.BranchTypeViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'description'", TextView.class);
    itemClickView = Utils.findRequiredView(source, R.id.calendar_based_branch_type_item, "method 'onItemClick'");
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
    CalendarBasedOptionRecyclerViewAdapter.BranchTypeViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;

    itemClickView.setOnClickListener(null);
    itemClickView = null;
  }
}
