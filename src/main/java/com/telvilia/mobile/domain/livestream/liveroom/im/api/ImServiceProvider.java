/*
 * Starts the IM service and exposes it; getImService is nullable, so check it.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.api;

import com.telvilia.mobile.domain.livestream.liveroom.im.ImService;

import org.jetbrains.annotations.Nullable;

public interface ImServiceProvider {

    void initializeImService();

    @Nullable
    ImService getImService();
}
