/*
 * Registers and unregisters listeners in add/remove pairs for four kinds: initializer, plain
 * session, message and group callbacks. Message and group callbacks are also session callbacks,
 * yet each kind has its own methods.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.api;

import org.jetbrains.annotations.NotNull;

public interface ImRegister {

    void addInitializerCallback(@NotNull ImInitializerCallback callback);

    void removeInitializerCallback(@NotNull ImInitializerCallback callback);

    void addCallback(@NotNull ImSessionCallback callback);

    void removeCallback(@NotNull ImSessionCallback callback);

    void addMessageCallback(@NotNull ImMessageCallback callback);

    void removeMessageCallback(@NotNull ImMessageCallback callback);

    void addGroupCallback(@NotNull ImGroupCallback callback);

    void removeGroupCallback(@NotNull ImGroupCallback callback);

    /**
     * 콜백 등록 정보 삭제
     */
    void clear();
}
