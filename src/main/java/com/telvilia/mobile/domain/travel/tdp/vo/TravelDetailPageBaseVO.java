/*
 * Wraps one TravelDetailBasePageVO entity, which may be any subclass such as TravelDetailPageVO,
 * with an optional lookup. Readers must check the entity's runtime type to reach subclass fields.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import androidx.annotation.Nullable;

public class TravelDetailPageBaseVO extends TravelDetailBasePageVO {
    private TravelDetailBasePageVO entity;

    @Nullable
    private TravelProductLookupVO lookUp;

    public TravelDetailBasePageVO getEntity() {
        return entity;
    }

    @Nullable
    public TravelProductLookupVO getLookUp() {
        return lookUp;
    }

    public void setEntity(TravelDetailBasePageVO entity) {
        this.entity = entity;
    }

    public void setLookUp(@Nullable TravelProductLookupVO lookUp) {
        this.lookUp = lookUp;
    }
}
