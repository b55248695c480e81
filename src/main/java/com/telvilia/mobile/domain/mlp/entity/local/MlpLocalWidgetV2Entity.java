/*
 * Local widget contract that also observes events and can be updated. It adds a required unique id
 * and an optional typed UI value object.
 */
package com.telvilia.mobile.domain.mlp.entity.local;

import com.telvilia.mobile.common.dto.UpdatableItem;
import com.telvilia.mobile.common.dto.widget.MlpEventObserverWidgetEntity;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpLocalWidgetV2Entity<T extends VO> extends MlpLocalWidgetEntity, MlpEventObserverWidgetEntity, UpdatableItem {

    /**
     * Declared non-null, so each implementation must supply an id.
     */
    @NotNull
    String getUniqueId();

    @Nullable
    T getUi();
}
