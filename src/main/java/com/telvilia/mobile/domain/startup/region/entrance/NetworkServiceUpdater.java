/*
 * A single-method contract that receives a non-null map from each NetworkService to its
 * EntranceServiceUrlData.
 */
package com.telvilia.mobile.domain.startup.region.entrance;

import com.telvilia.mobile.domain.intro.common.entrance.model.EntranceServiceUrlData;
import com.telvilia.mobile.domain.intro.common.entrance.model.NetworkService;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface NetworkServiceUpdater {
    void update(@NotNull Map<NetworkService, EntranceServiceUrlData> data);
}
