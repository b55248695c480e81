package com.telvilia.mobile.domain.search.presentation.view.widget.nudge.comparison;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks from the comparison nudge; onRemoveSlot receives the product ID of the slot being
 * removed.
 */
public interface ComparisonNudgeListener {

    /**
     * 사용자가 nudge를 닫는 경우 호출됩니다.
     */
    void onClosed();

    /**
     * 사용자가 비교 시작하기 액션을 실행하는 경우 호출됩니다.
     */
    void onStartComparisonClick();

    /**
     * 사용자가 비교 CTA 버튼을 실행하는 경우 호출됩니다.
     */
    void onCompareClick();

    /**
     * 사용자가 슬롯을 제거하는 액션을 활성화한 경우 호출됩니다.
     */
    void onRemoveSlot(@NotNull String productId);
}
