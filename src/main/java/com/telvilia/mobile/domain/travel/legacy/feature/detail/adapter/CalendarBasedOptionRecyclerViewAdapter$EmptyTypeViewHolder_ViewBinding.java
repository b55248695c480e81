/*
 * Wires the empty-state row: a progress bar, two text views and a refresh button are looked up by
 * id and stored on the holder. Button clicks reach onRefreshButtonClick after debouncing. The
 * button view is looked up once and serves both as the field value and as the click source, so
 * unbind can clear both.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.travel.R;

public class CalendarBasedOptionRecyclerViewAdapter$EmptyTypeViewHolder_ViewBinding implements Unbinder {
  private CalendarBasedOptionRecyclerViewAdapter.EmptyTypeViewHolder target;

  private View refreshButtonView;

  @UiThread
  public CalendarBasedOptionRecyclerViewAdapter$EmptyTypeViewHolder_ViewBinding(
      final CalendarBasedOptionRecyclerViewAdapter.EmptyTypeViewHolder target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'progress'", CoupangProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.empty_reason_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.empty_reason_description, "field 'description'", TextView.class);
    // findRequiredView fails if the layout lacks this id. The description names both the field and
    // the method, so the failure says which binding needed the view.
    refreshButtonView = Utils.findRequiredView(source, R.id.refresh_button, "field 'refresh' and method 'onRefreshButtonClick'");
    target.refresh = Utils.castView(refreshButtonView, R.id.refresh_button, "field 'refresh'", ImageButton.class);
    refreshButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRefreshButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarBasedOptionRecyclerViewAdapter.EmptyTypeViewHolder target = this.target;
    // Throws on a repeated call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.title = null;
    target.description = null;
    target.refresh = null;

    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
  }
}
