/*
 * Binds the cash icon and the multi-text attribute view of a cash-back text layout into a
 * TravelRocketWowCashBackTextView and clears both in unbind.
 */
package com.telvilia.mobile.domain.travel.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelRocketWowCashBackTextView_ViewBinding implements Unbinder {
  private TravelRocketWowCashBackTextView target;

  @UiThread
  public TravelRocketWowCashBackTextView_ViewBinding(TravelRocketWowCashBackTextView target,
      View source) {
    this.target = target;

    // The summary binding uses the same cash_icon id; because lookups search only under source,
    // each view resolves its own child.
    target.cashIcon = Utils.findRequiredViewAsType(source, R.id.cash_icon, "field 'cashIcon'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TravelMultiTextAttributeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelRocketWowCashBackTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashIcon = null;
    target.text = null;
  }
}
