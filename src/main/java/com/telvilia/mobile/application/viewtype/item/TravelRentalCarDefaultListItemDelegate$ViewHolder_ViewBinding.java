/*
 * Wires each view field of the rental car row's ViewHolder to its view in the inflated row and
 * later clears those fields. The constructor runs when ButterKnife.bind is called from the
 * ViewHolder constructor. unbind may run only once afterwards, because it nulls the stored target
 * and a second call throws.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.R;
import com.telvilia.mobile.domain.travel.widget.rentalcar.TravelRentalCarBridgeSpecView;

public class TravelRentalCarDefaultListItemDelegate$ViewHolder_ViewBinding implements Unbinder {
  private TravelRentalCarDefaultListItemDelegate.ViewHolder target;

  /**
   * Each required id is looked up under source and cast to the field's type. A missing id, or a
   * view of another class such as a specList that is not a TravelRentalCarBridgeSpecView, fails
   * construction with an exception naming the field.
   */
  public TravelRentalCarDefaultListItemDelegate$ViewHolder_ViewBinding(TravelRentalCarDefaultListItemDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'title'", TextView.class);
    target.specList = Utils.findRequiredViewAsType(source, R.id.spec_list, "field 'specList'", TravelRentalCarBridgeSpecView.class);
    target.benefitDescription = Utils.findRequiredViewAsType(source, R.id.text_benefit, "field 'benefitDescription'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'price'", TextView.class);
    target.dayPrice = Utils.findRequiredViewAsType(source, R.id.text_day_price, "field 'dayPrice'", TextView.class);
    target.priceDescription = Utils.findRequiredViewAsType(source, R.id.text_price_description, "field 'priceDescription'", TextView.class);
    target.vendorName = Utils.findRequiredViewAsType(source, R.id.vendor_name, "field 'vendorName'", TextView.class);
  }

  @Override
  public void unbind() {
    TravelRentalCarDefaultListItemDelegate.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field leaves the holder with no references to the row's views.
    target.itemImage = null;
    target.title = null;
    target.specList = null;
    target.benefitDescription = null;
    target.price = null;
    target.dayPrice = null;
    target.priceDescription = null;
    target.vendorName = null;
  }
}
