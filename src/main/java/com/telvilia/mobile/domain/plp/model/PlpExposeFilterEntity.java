/*
 * Bundles the inherited exposed-filter data with three optional click listeners, so a view that
 * receives this entity can get its handlers through the holder interfaces instead of being wired
 * to them separately. Each listener sits in its own field, is set by a public setter and is
 * returned unchanged by the matching overridden getter. Nothing is copied or checked, so a getter
 * returns null until its setter has been called.
 */
package com.telvilia.mobile.domain.plp.model;

import com.telvilia.mobile.common.dto.product.ExposeFilterEntity;
import com.telvilia.mobile.commonui.filter.listener.OnRocketFilterClickListener;
import com.telvilia.mobile.commonui.filter.listener.OnRocketFilterClickListenerHolder;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListener;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListenerHolder;
import com.telvilia.mobile.commonui.widget.header.CustomerAddressViewListener;
import com.telvilia.mobile.commonui.widget.header.CustomerAddressViewListenerHolder;

public class PlpExposeFilterEntity extends ExposeFilterEntity implements OnRocketFilterClickListenerHolder, ViewTypeChangeClickListenerHolder, CustomerAddressViewListenerHolder {

    /**
     * Each of these fields starts as null and can be replaced at any time, so code that calls the
     * getters has to handle the case where a listener was never set.
     */
    private CustomerAddressViewListener customerAddressViewListener;
    private ViewTypeChangeClickListener viewTypeChangeClickListener;
    private OnRocketFilterClickListener onRocketFilterClickListener;

    @Override
    public CustomerAddressViewListener getCustomerAddressViewListener() {
        return customerAddressViewListener;
    }

    public void setCustomerAddressViewListener(CustomerAddressViewListener customerAddressViewListener) {
        this.customerAddressViewListener = customerAddressViewListener;
    }

    @Override
    public ViewTypeChangeClickListener getOnViewTypeClickListener() {
        return viewTypeChangeClickListener;
    }

    public void setOnViewTypeClickListener(ViewTypeChangeClickListener viewTypeChangeClickListener) {
        this.viewTypeChangeClickListener = viewTypeChangeClickListener;
    }

    @Override
    public OnRocketFilterClickListener getRocketLoyaltyFilterClickListener() {
        return this.onRocketFilterClickListener;
    }

    public void setRocketLoyaltyFilterClickListener(OnRocketFilterClickListener onRocketFilterClickListener) {
        this.onRocketFilterClickListener = onRocketFilterClickListener;
    }

}
