package com.telvilia.mobile.domain.mlp.entity.local;

import com.telvilia.mobile.common.dto.widget.MlpWidgetV2;

import org.jetbrains.annotations.Nullable;

/**
 * 로컬 위젯을 위한 기본 인터페이스
 */
public interface MlpWidgetV3 extends MlpWidgetV2 {
    
    /**
     * 위젯 스타일 정보 반환
     * @return 스타일 정보 또는 null
     */
    @Nullable
    MlpStyleVO getStyle();
}
