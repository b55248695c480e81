/*
 * Pairs an untyped entity with a ProductDetailEntityType, so a reader can check the type before
 * casting the entity; the constructor sets both and the setters can replace either.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.common.dto.product.ProductDetailEntityType;
import com.telvilia.mobile.foundation.dto.DTO;

public class FlexiblePDPEntity implements DTO {
    /**
     * Typed as Object, so nothing here checks that it matches detailEntityType; a mismatched pair
     * surfaces only when a caller casts it.
     */
    private Object entity;
    private ProductDetailEntityType detailEntityType;

    public ProductDetailEntityType getDetailEntityType() {
        return detailEntityType;
    }

    public void setDetailEntityType(ProductDetailEntityType detailEntityType) {
        this.detailEntityType = detailEntityType;
    }

    public Object getEntity() {
        return entity;
    }

    public void setEntity(Object entity) {
        this.entity = entity;
    }

    public FlexiblePDPEntity(ProductDetailEntityType detailEntityType, Object entity) {
        this.detailEntityType = detailEntityType;
        this.entity = entity;
    }
}
