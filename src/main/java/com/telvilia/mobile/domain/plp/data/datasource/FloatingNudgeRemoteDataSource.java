/*
 * Contract for loading a floating nudge as a Single from a URL and an ordered list of key/value
 * param entries, which allows repeated keys, with an optional nullable interceptor list.
 */
package com.telvilia.mobile.domain.plp.data.datasource;

import com.telvilia.mobile.domain.plp.common.dto.FloatingNudgeVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FloatingNudgeRemoteDataSource {

    @NotNull
    Single<FloatingNudgeVO> load(@NotNull String url, @NotNull List<? extends Map.Entry<String, String>> params, @Nullable List<? extends Interceptor<?>> interceptors);

    /**
     * Holds no default helpers, so every argument of load must be given.
     */
    public static final class DefaultImpls {
    }
}
