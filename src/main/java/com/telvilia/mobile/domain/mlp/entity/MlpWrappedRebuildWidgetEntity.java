/*
 * Widget wrapper that lets a subclass substitute a freshly built entity. getRealEntity first asks
 * rebuild for a replacement, and only when that is null does it fall back to the wrapped entity,
 * with the parent's reInit handling.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.Nullable;

public class MlpWrappedRebuildWidgetEntity<T extends CommonListEntity> extends MlpWrappedWidgetEntity<T> {
    /**
     * Override point; this default returns null, so without an override getRealEntity behaves
     * exactly like the parent's.
     */
    @Nullable
    public CommonListEntity rebuild() {
        return null;
    }

    @Override
    @Nullable
    public CommonListEntity getRealEntity() {
        CommonListEntity commonListEntity;
        // A non-null rebuild result is returned as is. The wrapped entity is then neither returned
        // nor reInit-ed.
        CommonListEntity rebuild = rebuild();
        if (rebuild != null) {
            commonListEntity = rebuild;
        } else {
            commonListEntity = super.getRealEntity();
        }
        return commonListEntity;
    }
}
