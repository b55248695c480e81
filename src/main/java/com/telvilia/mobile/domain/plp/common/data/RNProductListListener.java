package com.telvilia.mobile.domain.plp.common.data;

import org.jetbrains.annotations.Nullable;

/**
 * Callbacks for listeners registered on the agent; filter payload and id may be null.
 */
public interface RNProductListListener {
    /**
     * 필터 변경 콜백
     */
    void onFilterUpdated(@Nullable String jsonPayload, boolean isApply, @Nullable String id);

    /**
     * 데이터 준비 완료 콜백
     */
    void onDataReady();
}
