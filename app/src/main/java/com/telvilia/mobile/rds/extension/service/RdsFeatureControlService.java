package com.telvilia.mobile.rds.extension.service;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * RDS Feature Toggle 등 서비스 구현
 */
public interface RdsFeatureControlService extends Service {
    /**
     * Job 수행
     * @param key 로그키(에러 구별용)
     * @param delegate Job 수행 Runnable
     * @param fallback 예외 발생시 수행되는 Job
     */
    void run(@NotNull String key, @NotNull Runnable delegate, @NotNull Runnable fallback);

    /**
     * Job 수행
     * @param key 로그키(에러 구별용)
     * @param delegate Job 수행 Runnable
     */
    void run(@NotNull String key, @NotNull Runnable delegate);

    /**
     * Job 수행
     * @param key 로그키(에러 구별용)
     * @param delegate Job 수행 Runnable
     * @param fallback 예외 발생시 수행되는 Job
     * @return 리턴값 (오류발생시 fallback 에서 실행한 리턴값이 리턴)
     */
    <T> T run(@NotNull String key, @NotNull Function0<? extends T> delegate, @NotNull Function0<? extends T> fallback);
}
