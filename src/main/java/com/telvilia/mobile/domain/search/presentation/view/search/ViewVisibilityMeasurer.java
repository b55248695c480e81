package com.telvilia.mobile.domain.search.presentation.view.search;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * UI 영역 안의 특정 view의 화면 표시 영역을 측정하는 메소드를 제공하는 interface.
 */
public interface ViewVisibilityMeasurer {
    /**
     * Measures the shown share of a non-null view. The exact range is up to implementations.
     */
    float getVisibilityRatio(@NotNull View view);
}
