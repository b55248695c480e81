/*
 * Looks up the notice text view by id and assigns it to the holder's notice field; unbind sets it
 * back to null and throws if called a second time. No click handling is bound for this row type.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class CalendarBasedOptionRecyclerViewAdapter$NoticeTypeViewHolder_ViewBinding implements Unbinder {
  private CalendarBasedOptionRecyclerViewAdapter.NoticeTypeViewHolder target;

  @UiThread
  public CalendarBasedOptionRecyclerViewAdapter$NoticeTypeViewHolder_ViewBinding(
      CalendarBasedOptionRecyclerViewAdapter.NoticeTypeViewHolder target, View source) {
    this.target = target;

    // Fails at once if the inflated notice layout lacks this id, rather than leaving the field
    // null.
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'notice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarBasedOptionRecyclerViewAdapter.NoticeTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notice = null;
  }
}
