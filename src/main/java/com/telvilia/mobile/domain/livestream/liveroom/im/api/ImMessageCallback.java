package com.telvilia.mobile.domain.livestream.liveroom.im.api;

import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImSessionException;
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A send result always carries the message; its error may be null, so check it before treating the
 * send as failed.
 */
public interface ImMessageCallback extends ImSessionCallback {

    /**
     * 수신 메시지 콜백
     *
     * @param message IM 상세 정보
     */
    void onMessageReceived(@NotNull ImMessage message);

    /**
     * 메시지 전송 결과 콜백
     *
     * @param message IM 상세 정보
     */
    void onMessageSendCompleted(@NotNull ImMessage message, @Nullable ImSessionException error);
}
