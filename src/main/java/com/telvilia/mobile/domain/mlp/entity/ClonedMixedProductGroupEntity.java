/*
 * Mixed product group entity that keeps its own protected productEntities list. On reInit it
 * writes that list back into the parent through setProductEntities, so wrappers that call reInit
 * restore the parent's product list from this field.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public class ClonedMixedProductGroupEntity extends MixedProductGroupEntity implements ReInitEntity {
    /**
     * Nullable; when it is null, reInit hands the parent an empty list rather than null.
     */
    @JvmField
    @Nullable
    protected List<? extends ProductVitaminEntity> productEntities;

    @Override
    public void reInit() {
        List<? extends ProductVitaminEntity> list = this.productEntities;
        // The cast only reinterprets the element type as CommonListEntity and does not copy the
        // list, so the parent receives this same list object. A null field becomes an empty list.
        setProductEntities(list == null ? CollectionsKt.emptyList() : (List<CommonListEntity>) (List) list);
    }
}
