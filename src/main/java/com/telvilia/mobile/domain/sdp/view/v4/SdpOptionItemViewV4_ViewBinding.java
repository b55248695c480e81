/*
 * Wires each view field of an SdpOptionItemViewV4 to the child of the source view with the
 * matching resource id, and lets unbind release those references again. The constructor does every
 * lookup at once through ButterKnife's Utils.findRequiredViewAsType, which throws when an id is
 * missing or the view has another type. A layout lacking any of these ids therefore fails at bind
 * time rather than later. The target is kept until unbind, which nulls the same fields the
 * constructor filled and may run only once.
 */
package com.telvilia.mobile.domain.sdp.view.v4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class SdpOptionItemViewV4_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    private SdpOptionItemViewV4 target;

    public SdpOptionItemViewV4_ViewBinding(SdpOptionItemViewV4 target, View source) {
        this.target = target;

        // The quoted field label only feeds the exception message when the lookup fails.
        target.itemImageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImageView'", ImageView.class);
        target.itemNameView = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemNameView'", TextView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceView'", TextView.class);
        target.unitPriceView = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'unitPriceView'", TextView.class);
        target.priceTitleView = Utils.findRequiredViewAsType(source, R.id.price_title, "field 'priceTitleView'", TextView.class);
        target.deliveryImgView = Utils.findRequiredViewAsType(source, R.id.delivery_img, "field 'deliveryImgView'", ImageView.class);
        target.pddView = Utils.findRequiredViewAsType(source, R.id.pdd_view, "field 'pddView'", TextView.class);
        target.snsPriceView = Utils.findRequiredViewAsType(source, R.id.subscribe_price, "field 'snsPriceView'", TextView.class);
        target.snsUnitPriceView = Utils.findRequiredViewAsType(source, R.id.subscribe_unit_price, "field 'snsUnitPriceView'", TextView.class);
        target.snsTitleView = Utils.findRequiredViewAsType(source, R.id.subscribe_title, "field 'snsTitleView'", TextView.class);
        target.snsIconView = Utils.findRequiredViewAsType(source, R.id.subscribe_icon, "field 'snsIconView'", ImageView.class);
        target.snsDiscountView = Utils.findRequiredViewAsType(source, R.id.subscribe_discount, "field 'snsDiscountView'", TextView.class);
        target.stockCountView = Utils.findRequiredViewAsType(source, R.id.stock_count, "field 'stockCountView'", TextView.class);
        target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint, "field 'loadingHintView'", TextView.class);
        target.unavailableHintView = Utils.findRequiredViewAsType(source, R.id.unavailable_hint, "field 'unavailableHintView'", TextView.class);
        target.restockBtn = Utils.findRequiredViewAsType(source, R.id.button_restock, "field 'restockBtn'", TextView.class);
        // The two containers are bound as plain ViewGroup, so any container type carrying these
        // ids fits.
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", ViewGroup.class);
        target.snsLayout = Utils.findRequiredViewAsType(source, R.id.sns_layout, "field 'snsLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // Read into a local and null the field before clearing, so a second unbind call reaches
        // the null check and throws instead of running again.
        SdpOptionItemViewV4 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is cleared here; a field added there must be nulled
        // here too, or the target keeps holding its view after unbinding.
        target.itemImageView = null;
        target.itemNameView = null;
        target.priceView = null;
        target.unitPriceView = null;
        target.priceTitleView = null;
        target.deliveryImgView = null;
        target.pddView = null;
        target.snsPriceView = null;
        target.snsUnitPriceView = null;
        target.snsTitleView = null;
        target.snsIconView = null;
        target.snsDiscountView = null;
        target.stockCountView = null;
        target.loadingHintView = null;
        target.unavailableHintView = null;
        target.restockBtn = null;
        target.priceLayout = null;
        target.snsLayout = null;
    }
}
