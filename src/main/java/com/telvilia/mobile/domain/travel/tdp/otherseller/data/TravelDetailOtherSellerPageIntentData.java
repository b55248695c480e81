/*
 * Holds a TravelDetailOtherSellerSource in a Serializable BaseIntentData object. The field starts
 * as TravelDetailOtherSellerSource.create(), so getOtherSellerSource returns that default until
 * setOtherSellerSource replaces it. It can also be replaced with null.
 */
package com.telvilia.mobile.domain.travel.tdp.otherseller.data;

import com.telvilia.mobile.common.domainmodel.product.source.BaseIntentData;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailOtherSellerSource;

import java.io.Serializable;

public class TravelDetailOtherSellerPageIntentData extends BaseIntentData implements Serializable {
    private TravelDetailOtherSellerSource otherSellerSource = TravelDetailOtherSellerSource.create();

    public TravelDetailOtherSellerSource getOtherSellerSource() {
        return otherSellerSource;
    }

    public void setOtherSellerSource(TravelDetailOtherSellerSource otherSellerSource) {
        this.otherSellerSource = otherSellerSource;
    }
}
