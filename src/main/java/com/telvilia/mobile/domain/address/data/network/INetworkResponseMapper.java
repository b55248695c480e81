/*
 * Unwraps a Single of RetrofitResponse into a Single of its payload through a SingleTransformer
 * meant for compose.
 */
package com.telvilia.mobile.domain.address.data.network;

import io.reactivex.rxjava3.core.SingleTransformer;

import org.jetbrains.annotations.NotNull;

public interface INetworkResponseMapper {
    @NotNull <T> SingleTransformer<RetrofitResponse<T>, T> map();
}
