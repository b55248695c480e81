/*
 * Declares a contract to prefetch intro APIs, look up a possibly null base URL for a network
 * service, and run local or remote updates.
 */
package com.telvilia.mobile.domain.intro.common.entrance;

import com.telvilia.mobile.domain.intro.common.entrance.model.NetworkService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EntranceService {

    void prefetchIntroApis();

    @Nullable
    String getBaseUrl(@NotNull NetworkService networkService);

    void updateFromLocal();

    void updateFromRemote();
}
