package com.telvilia.mobile.rds.extension.service;

import android.view.View;

import org.jetbrains.annotations.Nullable;

/**
 * RDS 서비스 구현 - Implicit logging
 */
public interface RdsImplicitLoggingService extends Service {
    /**
     * View 의 Implicit Impression 을 로깅하는 함수
     *
     * @param view loggingView
     * @param info loggingInfo
     */
    void sendImplicitImpression(@Nullable View view, @Nullable String info);

    /**
     * View 의 Implicit Click 을 로깅하는 함수
     *
     * @param view loggingView
     * @param info loggingInfo
     */
    void sendImplicitClick(@Nullable View view, @Nullable String info);
}
