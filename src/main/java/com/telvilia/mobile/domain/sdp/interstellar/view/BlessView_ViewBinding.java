/*
 * Assigns BlessView's four views from the inflated hierarchy and clears them in unbind; unlike
 * BaseInfoView's binding it attaches no listeners.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class BlessView_ViewBinding implements Unbinder {
  private BlessView target;

  public BlessView_ViewBinding(BlessView target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must contain all four ids with matching types or
    // binding throws.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
    target.maxLength = Utils.findRequiredViewAsType(source, R.id.max_length, "field 'maxLength'", TextView.class);
    target.blessingInfo = Utils.findRequiredViewAsType(source, R.id.blessing_info, "field 'blessingInfo'", EditText.class);
  }

  @Override
  public void unbind() {
    BlessView target = this.target;
    // A second unbind throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.counter = null;
    target.maxLength = null;
    target.blessingInfo = null;
  }
}
