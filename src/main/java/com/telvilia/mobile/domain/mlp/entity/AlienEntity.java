/*
 * Immutable wrapper that pairs a type string with an arbitrary list entity, both possibly null. It
 * exposes them through the wrapped-entity contract, and getRealEntity returns the inner entity
 * after calling reInit on it when it implements ReInitEntity. Its own view type and logging data
 * are fixed to NONE and null.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlienEntity implements WrappedCommonListEntity {
    @Nullable
    private final String type;
    @Nullable
    private final CommonListEntity entity;

    @Override
    @NotNull
    public CommonViewType getCommonViewType() {
        // Always NONE, whatever entity is wrapped.
        return CommonViewType.NONE;
    }

    public AlienEntity(@Nullable String type, @Nullable CommonListEntity entity) {
        this.type = type;
        this.entity = entity;
    }

    @Nullable
    public final CommonListEntity getEntity() {
        return this.entity;
    }

    @Override
    @Nullable
    public CommonListEntity getRealEntity() {
        // A null entity is returned as null. A non-null one is checked for ReInitEntity and, if it
        // implements it, reInit runs on every call before the same object is returned, so repeated
        // calls repeat the reset. Any other entity is returned unchanged.
        CommonListEntity realEntity = this.entity;
        if (realEntity != null) {
            ReInitEntity reInitEntity;
            if (realEntity instanceof ReInitEntity) {
                reInitEntity = (ReInitEntity) realEntity;
            } else {
                reInitEntity = null;
            }
            if (reInitEntity != null) {
                reInitEntity.reInit();
            }
        }
        return realEntity;
    }

    @Override
    @Nullable
    public String getType() {
        return this.type;
    }

    @Override
    @Nullable
    public LoggingVO getLoggingVO() {
        // No logging data is held; this always returns null.
        return null;
    }
}
