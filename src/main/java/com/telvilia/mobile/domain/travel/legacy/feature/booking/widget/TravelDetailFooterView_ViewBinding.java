/*
 * Binds the notice field of a TravelDetailFooterView to the TravelNoticeView found under
 * detail_notice, and releases it on unbind.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelDetailFooterView_ViewBinding implements Unbinder {
  private TravelDetailFooterView target;

  @UiThread
  public TravelDetailFooterView_ViewBinding(TravelDetailFooterView target, View source) {
    this.target = target;

    target.noticeView = Utils.findRequiredViewAsType(source, R.id.detail_notice, "field 'noticeView'", TravelNoticeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelDetailFooterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binder's own reference first means a later unbind call hits the null check
    // above.
    this.target = null;

    target.noticeView = null;
  }
}
