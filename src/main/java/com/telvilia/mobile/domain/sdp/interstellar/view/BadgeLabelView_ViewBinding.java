/*
 * Binds the badge image and label text fields of a BadgeLabelView to the views with matching ids
 * in a source view, and clears them on unbind.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public final class BadgeLabelView_ViewBinding implements Unbinder {
  private BadgeLabelView target;

  @UiThread
  public BadgeLabelView_ViewBinding(BadgeLabelView target, View source) {
    this.target = target;

    target.badge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'badge'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    BadgeLabelView target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.badge = null;
    target.label = null;
  }
}
