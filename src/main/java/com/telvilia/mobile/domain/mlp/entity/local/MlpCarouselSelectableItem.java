package com.telvilia.mobile.domain.mlp.entity.local;

import com.telvilia.mobile.common.dto.widget.StyleVO;

import org.jetbrains.annotations.Nullable;

/**
 * MLP 캐로셀 상호작용을 위한 선택 아이템 인터페이스
 * 아이템 선택/해제 및 시각적 상태 표시를 위한 기본 계약 정의
 */
public interface MlpCarouselSelectableItem {

    /**
     * 선택 이벤트 처리
     * @param isSelected 선택 상태 (true: 선택됨, false: 선택 해제됨)
     */
    void onSelected(boolean isSelected);

    /**
     * 현재 선택 상태 반환
     * @return 선택 상태 (true: 선택됨, false: 선택 안됨)
     */
    boolean isSelected();

    /**
     * 선택 상태별 스타일 정보 제공
     * 선택된 상태일 때 적용할 시각적 스타일을 정의
     * @return 선택 상태 스타일, null일 경우 기본 스타일 사용
     */
    @Nullable
    StyleVO getSelectedStyle();

    final class DefaultImpls {
        @Nullable
        public static StyleVO getSelectedStyle(MlpCarouselSelectableItem $this) {
            // The default is null, so an implementer without its own selected style falls back to
            // the base style.
            return null;
        }
    }
}
