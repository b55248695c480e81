/*
 * Connects DeliveryInfoView's fields to child views found in the inflated source and sends clicks
 * to its onViewClicked. The constructor looks up each required view by id and casts it where the
 * field type is narrower than View. For the six clickable views it installs a debouncing listener
 * and keeps the view in its own field. unbind clears every target field, detaches those listeners
 * and may run only once.
 */
package com.telvilia.mobile.domain.sdp.view.v3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.domain.sdp.R;

public class DeliveryInfoView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses that to reject a second call.
   */
  private DeliveryInfoView target;

  /**
   * Each clickable view is kept separately so that unbind can remove its listener after the target
   * fields are nulled.
   */
  private View viewDeliveryCompany;

  private View viewDeliveryIcon;

  private View viewArrow;

  private View viewArrowCollapsed;

  private View viewSecondDeliveryIcon;

  private View viewInfoIcon;

  public DeliveryInfoView_ViewBinding(final DeliveryInfoView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that failure.
    view = Utils.findRequiredView(source, R.id.delivery_icon, "field 'deliveryIcon' and method 'onViewClicked'");
    target.deliveryIcon = Utils.castView(view, R.id.delivery_icon, "field 'deliveryIcon'", ImageView.class);
    viewDeliveryIcon = view;
    // The debouncing listener drops a click that follows an earlier one too closely, then passes
    // the clicked view on; onViewClicked tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.shippingFeeView = Utils.findRequiredViewAsType(source, R.id.shipping_fee, "field 'shippingFeeView'", TextView.class);
    target.deliveryDescriptionView = Utils.findRequiredViewAsType(source, R.id.delivery_description, "field 'deliveryDescriptionView'", TextView.class);
    target.deliveryBadgeLabelView = Utils.findRequiredViewAsType(source, R.id.delivery_badge_label, "field 'deliveryBadgeLabelView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_icon, "field 'infoIcon' and method 'onViewClicked'");
    target.infoIcon = Utils.castView(view, R.id.info_icon, "field 'infoIcon'", Button.class);
    viewInfoIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // topDivider and arrowLayout are plain View fields, so no cast is needed.
    target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    view = Utils.findRequiredView(source, R.id.delivery_company, "field 'deliveryCompanyView' and method 'onViewClicked'");
    target.deliveryCompanyView = Utils.castView(view, R.id.delivery_company, "field 'deliveryCompanyView'", TextView.class);
    viewDeliveryCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayoutV2.class);
    view = Utils.findRequiredView(source, R.id.arrow, "field 'arrow' and method 'onViewClicked'");
    target.arrow = Utils.castView(view, R.id.arrow, "field 'arrow'", Button.class);
    viewArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_collapsed, "field 'arrowCollapsed' and method 'onViewClicked'");
    target.arrowCollapsed = Utils.castView(view, R.id.arrow_collapsed, "field 'arrowCollapsed'", Button.class);
    viewArrowCollapsed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", TextView.class);
    view = Utils.findRequiredView(source, R.id.second_delivery_icon, "field 'secondDeliveryIcon' and method 'onViewClicked'");
    target.secondDeliveryIcon = Utils.castView(view, R.id.second_delivery_icon, "field 'secondDeliveryIcon'", ImageView.class);
    viewSecondDeliveryIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.arrowLayout = Utils.findRequiredView(source, R.id.arrow_layout, "field 'arrowLayout'");
  }

  @Override
  public void unbind() {
    DeliveryInfoView target = this.target;
    // Guards against a second unbind, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryIcon = null;
    target.shippingFeeView = null;
    target.deliveryDescriptionView = null;
    target.deliveryBadgeLabelView = null;
    target.infoIcon = null;
    target.topDivider = null;
    target.deliveryCompanyView = null;
    target.flowLayout = null;
    target.arrow = null;
    target.arrowCollapsed = null;
    target.divider = null;
    target.secondDeliveryIcon = null;
    target.arrowLayout = null;

    // Listeners are removed through the saved views, because the matching target fields were
    // already nulled above.
    viewDeliveryIcon.setOnClickListener(null);
    viewDeliveryIcon = null;
    viewInfoIcon.setOnClickListener(null);
    viewInfoIcon = null;
    viewDeliveryCompany.setOnClickListener(null);
    viewDeliveryCompany = null;
    viewArrow.setOnClickListener(null);
    viewArrow = null;
    viewArrowCollapsed.setOnClickListener(null);
    viewArrowCollapsed = null;
    viewSecondDeliveryIcon.setOnClickListener(null);
    viewSecondDeliveryIcon = null;
  }
}
