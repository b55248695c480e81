package com.telvilia.mobile.domain.livestream.liveroom.im.api;

import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImActionException;

import org.jetbrains.annotations.NotNull;

/**
 * Success carries the login outcome as a flag, separate from the error path.
 */
public interface ImInitializerCallback {

    /**
     * IM 초기화 결과 콜백
     */
    void onInitializeSuccess(boolean isLoginSuccess);

    /**
     * IM 초기화 오류 콜백
     */
    void onInitializeError(@NotNull ImActionException error);
}
