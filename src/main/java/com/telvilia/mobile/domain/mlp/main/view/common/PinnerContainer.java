/*
 * Contract for a pinned widget strip: it exposes itself as a View, toggles its divider and redraws
 * from a widget list.
 */
package com.telvilia.mobile.domain.mlp.main.view.common;

import android.view.View;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 고정 위젯
 */
public interface PinnerContainer {
    @NotNull
    View asView();

    void hideDivider(boolean isHidden);

    void updateWidgetList(@NotNull List<? extends CommonListEntity> widgets);
}
