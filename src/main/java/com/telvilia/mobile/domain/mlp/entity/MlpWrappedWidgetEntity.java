/*
 * Generic wrapper that holds one list entity of type T with a type string and serves it through
 * the wrapped-entity contract. getRealEntity returns the wrapped entity and calls reInit on it
 * first when it implements ReInitEntity. The wrapper's own view type is always NONE and its
 * logging data is always null.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MlpWrappedWidgetEntity<T extends CommonListEntity> implements WrappedCommonListEntity {
    @Nullable
    private T entity;
    @Nullable
    private String type;

    @Override
    @NotNull
    public CommonViewType getCommonViewType() {
        // Fixed to NONE, independent of the wrapped entity.
        return CommonViewType.NONE;
    }

    @Nullable
    public final T getEntity() {
        return this.entity;
    }

    @Override
    @Nullable
    public CommonListEntity getRealEntity() {
        // A null entity yields null. For an entity that implements ReInitEntity, reInit runs on
        // every call before the same object is returned, so each read resets that entity's state
        // again.
        CommonListEntity commonListEntity = this.entity;
        if (commonListEntity != null) {
            ReInitEntity reInitEntity;
            if (commonListEntity instanceof ReInitEntity) {
                reInitEntity = (ReInitEntity) commonListEntity;
            } else {
                reInitEntity = null;
            }
            if (reInitEntity != null) {
                reInitEntity.reInit();
            }
        }
        return commonListEntity;
    }

    @Override
    @Nullable
    public String getType() {
        return this.type;
    }

    @Override
    @Nullable
    public LoggingVO getLoggingVO() {
        // No logging data is carried; this always returns null.
        return null;
    }
}
