package com.telvilia.mobile.common.presentation.view.util;

import android.view.View;

import androidx.annotation.UiThread;

import org.jetbrains.annotations.NotNull;

/**
 * Must be called on the UI thread. The result is declared as Object.
 */
public interface ViewUtil {
    /**
     * @param target 눈에 보이는 높이를 재고 싶은 View
     * @return 눈에 보이는 높이
     */
    @NotNull
    @UiThread
    public Object getVisibleHeightPercentage_IoAF18A(@NotNull View target);
}
