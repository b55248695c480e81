/*
 * Binds WowPromotionView's title, subtitle and link views from the source view by id, and clears
 * them again on unbind.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class WowPromotionView_ViewBinding implements Unbinder {
  private WowPromotionView target;

  @UiThread
  public WowPromotionView_ViewBinding(WowPromotionView target, View source) {
    this.target = target;

    // Required lookups throw if an id is missing or the view has another type, so the layout must
    // contain all three views.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subTitleView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleView'", TextView.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.link, "field 'linkView'", TextButton.class);
  }

  @Override
  public void unbind() {
    WowPromotionView target = this.target;
    // unbind works once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.subTitleView = null;
    target.linkView = null;
  }
}
