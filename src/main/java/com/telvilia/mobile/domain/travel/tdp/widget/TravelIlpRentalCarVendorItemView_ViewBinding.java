/*
 * Binds a TravelIlpRentalCarVendorItemView to its root layout, description lists, price view,
 * select button, count dropdown and cash-back text using ButterKnife. The constructor resolves
 * seven ids under source into fields of target, and unbind nulls each one. Because target is the
 * only state and is cleared on unbind, the binding is used once: construct, then unbind.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.design.button.DropdownButton;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;
import com.telvilia.mobile.domain.travel.widget.TravelRocketWowCashBackTextView;

public class TravelIlpRentalCarVendorItemView_ViewBinding implements Unbinder {
  /**
   * Bound view; null once unbind has run.
   */
  private TravelIlpRentalCarVendorItemView target;

  /**
   * Each lookup throws IllegalStateException with the quoted field name when source lacks the id
   * or the view has a different class, so a mismatched layout fails here.
   */
  @UiThread
  public TravelIlpRentalCarVendorItemView_ViewBinding(TravelIlpRentalCarVendorItemView target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ViewGroup.class);
    target.descriptionTextList = Utils.findRequiredViewAsType(source, R.id.description_multi_text_attribute_list, "field 'descriptionTextList'", TravelMultiListOfTextAttributeListView.class);
    // Must be a TravelCommonPriceView from this package; the vendor item binding in this document
    // uses the same price_view id and type.
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", TravelCommonPriceView.class);
    // Typed the same as descriptionTextList, so both description lists accept the same list view
    // class.
    target.unitPriceDescriptionTextList = Utils.findRequiredViewAsType(source, R.id.unit_price_description_multi_text_attribute_list, "field 'unitPriceDescriptionTextList'", TravelMultiListOfTextAttributeListView.class);
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.select_button, "field 'selectButton'", Button.class);
    // The count selector comes from the shared design button package, so the layout must use that
    // DropdownButton class at this id.
    target.numberOfCountDropdown = Utils.findRequiredViewAsType(source, R.id.dropdown_number_of_count, "field 'numberOfCountDropdown'", DropdownButton.class);
    target.rocketWowCashBackText = Utils.findRequiredViewAsType(source, R.id.rocket_wow_cash_back_text, "field 'rocketWowCashBackText'", TravelRocketWowCashBackTextView.class);
  }

  /**
   * target is read into a local and the field nulled first, so a second unbind throws instead of
   * silently repeating.
   */
  @Override
  @CallSuper
  public void unbind() {
    TravelIlpRentalCarVendorItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.descriptionTextList = null;
    target.priceView = null;
    target.unitPriceDescriptionTextList = null;
    target.selectButton = null;
    target.numberOfCountDropdown = null;
    target.rocketWowCashBackText = null;
  }
}
