package com.telvilia.mobile.domain.mlp.main.model;

import org.jetbrains.annotations.NotNull;

/**
 * Also a ViewStateProvider; getState() is null unless an implementation overrides it.
 */
public interface MlpSearchFilterManager extends ViewStateProvider {

    // 로켓 배송 필터 적용 명령
    void filterRocketDelivery(final boolean isSelected);

    // 결과 정렬
    void sortById(@NotNull final String id);

    // 결과 레이아웃 변경
    void updateProductLayout(@NotNull final PageLayoutMode mode);
}
