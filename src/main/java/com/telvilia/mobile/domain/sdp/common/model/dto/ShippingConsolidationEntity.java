/*
 * Holds a show flag plus vendor, outbound shipping place and vendor item ids and a filter string,
 * all through plain getters and setters.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.foundation.dto.DTO;

public class ShippingConsolidationEntity implements DTO {

    /**
     * Primitive boolean, so it reads false until setShow(true) is called.
     */
    private boolean show;
    /**
     * These ids are strings with no empty-string default, unlike VendorItemVO.getVendorItemId,
     * which turns null into "".
     */
    private String vendorId;
    private String outboundShippingPlaceId;
    private String vendorItemId;
    private String filter;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getOutboundShippingPlaceId() {
        return outboundShippingPlaceId;
    }

    public void setOutboundShippingPlaceId(String outboundShippingPlaceId) {
        this.outboundShippingPlaceId = outboundShippingPlaceId;
    }

    public String getVendorItemId() {
        return vendorItemId;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}
