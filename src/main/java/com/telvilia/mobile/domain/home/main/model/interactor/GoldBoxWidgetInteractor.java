/*
 * Contract deciding when the gold box widget shows, based on a product found in an entity list, an
 * active flag and a cooldown.
 */
package com.telvilia.mobile.domain.home.main.model.interactor;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;

import java.util.List;

public interface GoldBoxWidgetInteractor {
    boolean shouldShow(boolean homeVisible);
    void resolveVitaminEntity(@Nullable List<CommonListEntity> entities);
    int getSelectionIndex();
    @Nullable ProductVitaminEntity getVitaminEntity();
    void scheduleNextShow();
    void setActive(boolean active);

    /**
     * Cooldown length in hours that the implementation's scheduleNextShow adds.
     */
    int SHOW_AFTER_HOUR = 2;
}
