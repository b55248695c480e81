/*
 * Data source contract for adding to wish: takes a URL and HTTP method, returns a Single of a
 * Kotlin Result wrapping the change DTO, and may throw IOException.
 */
package com.telvilia.mobile.domain.wish.data.datasource;

import com.telvilia.mobile.domain.wish.common.dto.WishChangeDTO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.HttpMethod;

import io.reactivex.rxjava3.core.Single;

import java.io.IOException;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;

/**
 * Wish 담기 요청
 */
public interface AddToWishDataSource extends DataSource {
    @NotNull
    Single<Result<WishChangeDTO>> requestAddToWish(@NotNull String url, @NotNull HttpMethod reqMethod) throws IOException;
}
