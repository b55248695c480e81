package com.telvilia.mobile.domain.fbi.common.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.CoupangBaseAdapter;
import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

/**
 * Called once products are loaded. The adapter may be null, so implementations must cope without
 * one.
 */
public interface FbiWidgetHandler {
    /**
     * 제품들이 로드된 경우
     *
     * @param listItemEntities LoadComplete 된 제품들
     * @param adapter 제품들을 핸들링 할 adpater
     */
    void onItemsLoaded(@NonNull List<CommonListEntity> listItemEntities, @Nullable CoupangBaseAdapter adapter);

    void onCancel();
}
