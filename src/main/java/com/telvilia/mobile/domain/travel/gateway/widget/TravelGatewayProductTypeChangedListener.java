/*
 * Callback that receives the newly chosen travel product type.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;

public interface TravelGatewayProductTypeChangedListener {
    void onChanged(TravelProductType productType);
}
