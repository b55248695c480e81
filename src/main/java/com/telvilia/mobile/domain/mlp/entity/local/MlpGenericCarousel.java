package com.telvilia.mobile.domain.mlp.entity.local;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * MLP 범용 캐로셀 위젯을 위한 entity 인터페이스
 */
public interface MlpGenericCarousel {

    /**
     * 캐로셀에 표시할 아이템 리스트
     * @return 캐로셀 아이템 리스트 또는 null
     */
    @Nullable
    List<CarouselItem> getItemList();
}
