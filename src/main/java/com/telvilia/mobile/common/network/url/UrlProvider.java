package com.telvilia.mobile.common.network.url;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Url provider to provide url according to {@link UrlParams}.
 *
 * @param <T> The corresponding {@link UrlParams} generic type
 */
public interface UrlProvider<T extends UrlParams> {
    /**
     * Uses {@link UrlParams} to provide url.
     * {@link UrlParams} could be used to decide which url to be returned.
     * <p>
     * params could be null, but in case impl never expects this, it should handle the illegal param value
     * properly
     */
    @NotNull
    String provide(@Nullable T param);
}
