/*
 * Wires each view field of the booking list row's ViewHolder to its view in the inflated row and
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
import com.telvilia.mobile.domain.travel.widget.TravelGradeRatingStar;

public class TravelBookingDefaultListItemDelegate$ViewHolder_ViewBinding implements Unbinder {
  private TravelBookingDefaultListItemDelegate.ViewHolder target;

  public TravelBookingDefaultListItemDelegate$ViewHolder_ViewBinding(TravelBookingDefaultListItemDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'title'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'location'", TextView.class);
    target.reviewRank = Utils.findRequiredViewAsType(source, R.id.text_review_rank, "field 'reviewRank'", TextView.class);
    target.extraInfo = Utils.findRequiredViewAsType(source, R.id.text_extra_info, "field 'extraInfo'", TextView.class);
    target.priceDescription = Utils.findRequiredViewAsType(source, R.id.text_price_description, "field 'priceDescription'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'price'", TextView.class);
    target.hotelRank = Utils.findRequiredViewAsType(source, R.id.text_hotel_rank, "field 'hotelRank'", TextView.class);
    target.hotelRankImage = Utils.findRequiredViewAsType(source, R.id.image_star_hotel_rank, "field 'hotelRankImage'", TravelGradeRatingStar.class);
  }

  @Override
  public void unbind() {
    TravelBookingDefaultListItemDelegate.ViewHolder target = this.target;
    // A null target marks an earlier unbind, so a second call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field leaves the holder with no references to the row's views.
    target.itemImage = null;
    target.title = null;
    target.location = null;
    target.reviewRank = null;
    target.extraInfo = null;
    target.priceDescription = null;
    target.price = null;
    target.hotelRank = null;
    target.hotelRankImage = null;
  }
}
