/*
 * Binds the badge `ImageView` and label `TextView` of `BaseInfoPickView` by id, and nulls both
 * fields on unbind. Both lookups are required, so the layout must contain both ids. Calling
 * `unbind` a second time throws `IllegalStateException`.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class BaseInfoPickView_ViewBinding implements Unbinder {
  private BaseInfoPickView target;

  public BaseInfoPickView_ViewBinding(BaseInfoPickView target, View source) {
    this.target = target;

    target.pickBadge = Utils.findRequiredViewAsType(source, R.id.pick_badge, "field 'pickBadge'", ImageView.class);
    target.pickLabel = Utils.findRequiredViewAsType(source, R.id.pick_label, "field 'pickLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseInfoPickView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickBadge = null;
    target.pickLabel = null;
  }
}
