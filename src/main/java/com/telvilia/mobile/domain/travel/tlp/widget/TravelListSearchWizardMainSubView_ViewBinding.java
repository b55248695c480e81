/*
 * Binds the description, main and sub TextViews of a TravelListSearchWizardMainSubView by resource
 * id, and unbind nulls them again.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelListSearchWizardMainSubView_ViewBinding implements Unbinder {
  private TravelListSearchWizardMainSubView target;

  @UiThread
  public TravelListSearchWizardMainSubView_ViewBinding(TravelListSearchWizardMainSubView target,
      View source) {
    this.target = target;

    // A missing or non-TextView child at any of these ids throws at construction, naming the field
    // in the message.
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'descriptionText'", TextView.class);
    target.mainText = Utils.findRequiredViewAsType(source, R.id.main_text, "field 'mainText'", TextView.class);
    target.subText = Utils.findRequiredViewAsType(source, R.id.sub_text, "field 'subText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelListSearchWizardMainSubView target = this.target;
    // Calling unbind a second time throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionText = null;
    target.mainText = null;
    target.subText = null;
  }
}
