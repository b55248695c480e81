/*
 * Connects a BenefitItemView to its inflated layout. The constructor looks up each required child
 * by id and assigns it to the matching field of the target, and unbind clears those fields again.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class BenefitItemView_ViewBinding implements Unbinder {
  private BenefitItemView target;

  public BenefitItemView_ViewBinding(BenefitItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and uses
    // the quoted field name in the message.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", TextView.class);
    target.briefView = Utils.findRequiredViewAsType(source, R.id.brief_view, "field 'briefView'", TextView.class);
    target.dividerView = Utils.findRequiredViewAsType(source, R.id.divider_view, "field 'dividerView'", TextView.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.detail_view, "field 'detailView'", TextView.class);
    target.infoIconView = Utils.findRequiredViewAsType(source, R.id.info_icon_view, "field 'infoIconView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_text_view, "field 'statusTextView'", TextView.class);
    target.statusIconView = Utils.findRequiredViewAsType(source, R.id.status_icon_view, "field 'statusIconView'", TextView.class);
  }

  @Override
  public void unbind() {
    BenefitItemView target = this.target;
    // A second unbind throws instead of clearing twice, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.briefView = null;
    target.dividerView = null;
    target.detailView = null;
    target.infoIconView = null;
    target.statusTextView = null;
    target.statusIconView = null;
  }
}
