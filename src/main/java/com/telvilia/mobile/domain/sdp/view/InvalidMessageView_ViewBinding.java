/*
 * Fills InvalidMessageView's message field from the inflated tree and clears it on unbind. A
 * missing R.id.message, or one that is not a TextView, throws during construction.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class InvalidMessageView_ViewBinding implements Unbinder {
  private InvalidMessageView target;

  public InvalidMessageView_ViewBinding(InvalidMessageView target, View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    InvalidMessageView target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
  }
}
