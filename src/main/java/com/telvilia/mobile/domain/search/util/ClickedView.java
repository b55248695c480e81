package com.telvilia.mobile.domain.search.util;

import android.view.View;

import org.jetbrains.annotations.Nullable;

/**
 * The view may be null when no view was captured.
 */
public interface ClickedView {
    /**
     * clicked view
     * 현재 클릭된 view를 반환
     */
    @Nullable
    View getView();
}
