package com.telvilia.mobile.domain.notification.interfaces.mvvm.presentation.view;

import com.telvilia.mobile.domain.notification.interfaces.model.GnbTitleBarData;

import org.jetbrains.annotations.NotNull;

/**
 * Receives all title bar content through a single bindData call; the data must be non-null.
 */
public interface ISeverDrivenTitleBar {
    /**
     * @param gnbTitleBarData : Gnb Title Bar 에서 사용되는 데이터 객체 모델
     */
    void bindData(@NotNull GnbTitleBarData gnbTitleBarData);
}
