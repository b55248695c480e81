package com.telvilia.mobile.domain.livestream.liveroom.im.api;

import org.jetbrains.annotations.NotNull;

/**
 * 콜백 고유 세션 키 지정
 */
public interface ImSessionCallback {

    /**
     * The contract is non-null, so callers need no null check on this key.
     */
    @NotNull
    String getSessionId();
}
