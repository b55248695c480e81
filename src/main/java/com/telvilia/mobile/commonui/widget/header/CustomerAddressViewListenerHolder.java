/*
 * Getter and setter pair through which an implementer exposes and replaces its
 * CustomerAddressViewListener.
 */
package com.telvilia.mobile.commonui.widget.header;

public interface CustomerAddressViewListenerHolder {
    CustomerAddressViewListener getCustomerAddressViewListener();
    void setCustomerAddressViewListener(CustomerAddressViewListener customerAddressViewListener);
}
