/*
 * Toolbar helpers: a trigger height for the collapsing scrim, and a gradation background for a
 * title bar container.
 */
package com.telvilia.mobile.domain.travel.common.util;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public interface TravelToolbarUtil {
    int getCollapsingScrimVisibleTriggerHeight();

    /**
     * container의 배경색을 gradation 으로 변경한다.
     */
    void applyTitleBarGradationBackground(@NotNull ViewGroup container);
}
