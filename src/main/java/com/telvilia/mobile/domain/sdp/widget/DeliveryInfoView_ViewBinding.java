/*
 * Connects a DeliveryInfoView to its inflated layout. The constructor assigns each required child
 * view to the target's fields and routes announcement clicks to the target's onClick. unbind
 * clears those fields and that click listener. The announcement view is also kept in its own
 * field, so unbind can still detach the listener after the target reference is nulled.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class DeliveryInfoView_ViewBinding implements Unbinder {
  private DeliveryInfoView target;

  private View announcementView;

  public DeliveryInfoView_ViewBinding(final DeliveryInfoView target, View source) {
    this.target = target;

    target.deliveryDescription = Utils.findRequiredViewAsType(source, R.id.delivery_description, "field 'deliveryDescription'", TextView.class);
    target.sellerLabel = Utils.findRequiredViewAsType(source, R.id.seller_label, "field 'sellerLabel'", TextView.class);
    target.sellerName = Utils.findRequiredViewAsType(source, R.id.seller_name, "field 'sellerName'", TextView.class);
    // courierDivider and greenPddLayout are plain Views, so they are fetched without a type cast.
    target.courierDivider = Utils.findRequiredView(source, R.id.courier_devider, "field 'courierDivider'");
    target.courierLabel = Utils.findRequiredViewAsType(source, R.id.courier_label, "field 'courierLabel'", TextView.class);
    target.courierName = Utils.findRequiredViewAsType(source, R.id.courier_name, "field 'courierName'", TextView.class);
    View view;
    // The announcement is looked up once as a View and cast to TextView for the field, while the
    // same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.delivery_announcement, "field 'deliveryAnnouncement' and method 'onClick'");
    target.deliveryAnnouncement = Utils.castView(view, R.id.delivery_announcement, "field 'deliveryAnnouncement'", TextView.class);
    announcementView = view;
    // Forwards to target.onClick, which checks the view id itself before acting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.greenPddLayout = Utils.findRequiredView(source, R.id.delivery_description_green_layout, "field 'greenPddLayout'");
    target.greenCompanyView = Utils.findRequiredViewAsType(source, R.id.delivery_company_green, "field 'greenCompanyView'", IconTextView.class);
    target.greenPddView = Utils.findRequiredViewAsType(source, R.id.delivery_description_green, "field 'greenPddView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryInfoView target = this.target;
    // Throws on a second call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryDescription = null;
    target.sellerLabel = null;
    target.sellerName = null;
    target.courierDivider = null;
    target.courierLabel = null;
    target.courierName = null;
    target.deliveryAnnouncement = null;
    target.greenPddLayout = null;
    target.greenCompanyView = null;
    target.greenPddView = null;

    // Detaching the listener drops the anonymous listener's reference to the target view.
    announcementView.setOnClickListener(null);
    announcementView = null;
  }
}
