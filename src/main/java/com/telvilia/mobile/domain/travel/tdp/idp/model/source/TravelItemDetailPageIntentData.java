/*
 * Carries item detail page data as a Serializable; data starts as a new ItemDetailPageData.
 * Because data is a non-transient field, serializing this object writes it too, so its class must
 * be serializable as well.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.model.source;

import com.telvilia.mobile.common.domainmodel.product.source.BaseIntentData;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemDetailPageData;

import java.io.Serializable;

public class TravelItemDetailPageIntentData extends BaseIntentData implements Serializable {
    private ItemDetailPageData data;

    public TravelItemDetailPageIntentData() {
        this.data = new ItemDetailPageData();
    }

    public ItemDetailPageData getData() {
        return data;
    }

    public void setData(ItemDetailPageData data) {
        this.data = data;
    }
}
