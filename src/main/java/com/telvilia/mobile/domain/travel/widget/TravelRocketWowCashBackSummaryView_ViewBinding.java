/*
 * Binds eight child views of a cash-back summary layout into a TravelRocketWowCashBackSummaryView:
 * two multi-text attribute views, two attribute list views, a divider, an icon image, an info
 * button and a benefit action text. unbind nulls each of them; no listeners are set here.
 */
package com.telvilia.mobile.domain.travel.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelRocketWowCashBackSummaryView_ViewBinding implements Unbinder {
  private TravelRocketWowCashBackSummaryView target;

  @UiThread
  public TravelRocketWowCashBackSummaryView_ViewBinding(TravelRocketWowCashBackSummaryView target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TravelMultiTextAttributeView.class);
    target.titleDescription = Utils.findRequiredViewAsType(source, R.id.title_description, "field 'titleDescription'", TravelMultiTextAttributeView.class);
    target.descriptions = Utils.findRequiredViewAsType(source, R.id.descriptions, "field 'descriptions'", TravelMultiListOfTextAttributeListView.class);
    target.buttonDescriptions = Utils.findRequiredViewAsType(source, R.id.button_descriptions, "field 'buttonDescriptions'", TravelMultiListOfTextAttributeListView.class);
    // Ids do not always match field names: divider feeds titleDescriptionDivider, info_icon feeds
    // titleInfoIcon and benefit_action feeds benefitButton, so renaming a layout id means editing
    // the lookup here.
    target.titleDescriptionDivider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'titleDescriptionDivider'", TextView.class);
    target.cashIcon = Utils.findRequiredViewAsType(source, R.id.cash_icon, "field 'cashIcon'", ImageView.class);
    // The info icon is cast to Button, while benefitButton is only a TextView; the class passed to
    // each lookup must be the element's own class or a supertype, or construction throws.
    target.titleInfoIcon = Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'titleInfoIcon'", Button.class);
    target.benefitButton = Utils.findRequiredViewAsType(source, R.id.benefit_action, "field 'benefitButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelRocketWowCashBackSummaryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleDescription = null;
    target.descriptions = null;
    target.buttonDescriptions = null;
    target.titleDescriptionDivider = null;
    target.cashIcon = null;
    target.titleInfoIcon = null;
    target.benefitButton = null;
  }
}
