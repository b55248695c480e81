/*
 * Binds the parts of a date-time row: a title text, a value text, an all-date check view, a time
 * value view and the surrounding layout. Only the all-date check view gets a click listener, which
 * passes the clicked view on to onClickAllDateCheck. Unbind clears all five fields and detaches
 * the listener, and it throws if called again.
 */
package com.telvilia.mobile.domain.travel.widget.targetdate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelAllDateCheckView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelTimeValueView;

public class TravelTargetDateTimeView_ViewBinding implements Unbinder {
  private TravelTargetDateTimeView target;

  /**
   * Kept apart from the target's field so that unbind can still reach the view to remove its
   * listener after allDateCheckView has been nulled.
   */
  private View viewAllDateCheck;

  @UiThread
  public TravelTargetDateTimeView_ViewBinding(final TravelTargetDateTimeView target,
      View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.targetDateTimeText = Utils.findRequiredViewAsType(source, R.id.target_date_time_text, "field 'targetDateTimeText'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks the type and
    // throws IllegalStateException if the view is not a TravelAllDateCheckView.
    view = Utils.findRequiredView(source, R.id.all_date_check_view, "field 'allDateCheckView' and method 'onClickAllDateCheck'");
    target.allDateCheckView = Utils.castView(view, R.id.all_date_check_view, "field 'allDateCheckView'", TravelAllDateCheckView.class);
    viewAllDateCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the dialog handlers, this handler receives the clicked view, which is the
        // all-date check view itself.
        target.onClickAllDateCheck(v);
      }
    });
    target.timeValueView = Utils.findRequiredViewAsType(source, R.id.time_value_view, "field 'timeValueView'", TravelTimeValueView.class);
    target.targetDateTimeLayout = Utils.findRequiredViewAsType(source, R.id.target_date_time_layout, "field 'targetDateTimeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelTargetDateTimeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.targetDateTimeText = null;
    target.allDateCheckView = null;
    target.timeValueView = null;
    target.targetDateTimeLayout = null;

    // Removing the listener ends the anonymous listener's reference to the target row.
    viewAllDateCheck.setOnClickListener(null);
    viewAllDateCheck = null;
  }
}
