/*
 * Looks up the five children that StatusView uses by id and stores them in its fields, with no
 * click handling; unbind sets those fields back to null.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class StatusView_ViewBinding implements Unbinder {
  private StatusView target;

  @UiThread
  public StatusView_ViewBinding(StatusView target, View source) {
    this.target = target;

    // Each lookup throws if no child has the id, and the typed form also throws when the child is
    // not of the given class.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'statusIcon'", ImageView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.divider, "field 'dividerView'");
    target.remainStockView = Utils.findRequiredViewAsType(source, R.id.remain_message, "field 'remainStockView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusView target = this.target;
    // Nulling target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.topDivider = null;
    target.statusIcon = null;
    target.dividerView = null;
    target.remainStockView = null;
  }
}
