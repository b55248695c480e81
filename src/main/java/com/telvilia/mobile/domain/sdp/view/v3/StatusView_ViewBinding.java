/*
 * Assigns StatusView's message, divider, icon and remain message fields by looking up their ids in
 * the source view, failing with the field name if one is missing or of the wrong type. No listener
 * is set, so unbind only nulls the five fields and rejects a second call.
 */
package com.telvilia.mobile.domain.sdp.view.v3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class StatusView_ViewBinding implements Unbinder {
  private StatusView target;

  public StatusView_ViewBinding(StatusView target, View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'statusIcon'", ImageView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.divider, "field 'dividerView'");
    target.remainStockView = Utils.findRequiredViewAsType(source, R.id.remain_message, "field 'remainStockView'", TextView.class);
  }

  @Override
  public void unbind() {
    StatusView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.topDivider = null;
    target.statusIcon = null;
    target.dividerView = null;
    target.remainStockView = null;
  }
}
