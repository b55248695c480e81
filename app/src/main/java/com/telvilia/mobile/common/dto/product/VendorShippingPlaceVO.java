/*
 * Describes one vendor shipping place by its name, its own id and the vendor's id, all strings,
 * plus outboundable and returnable flags. The flags are primitive booleans, so a place whose
 * setters were never called reports false for both, while the string fields stay null.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class VendorShippingPlaceVO implements Serializable, VO {
    private String name;
    /**
     * Read through isOutboundable, the JavaBean boolean form, not through a get-prefixed getter.
     */
    private boolean outboundable;
    private boolean returnable;
    private String shippingPlaceId;
    private String vendorId;

    public String getName() {
        return name;
    }

    public String getShippingPlaceId() {
        return shippingPlaceId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public boolean isOutboundable() {
        return outboundable;
    }

    public boolean isReturnable() {
        return returnable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutboundable(boolean outboundable) {
        this.outboundable = outboundable;
    }

    public void setReturnable(boolean returnable) {
        this.returnable = returnable;
    }

    public void setShippingPlaceId(String shippingPlaceId) {
        this.shippingPlaceId = shippingPlaceId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }
}
