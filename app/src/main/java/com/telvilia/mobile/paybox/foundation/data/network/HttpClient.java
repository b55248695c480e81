/*
 * Declares a coroutine-based HTTP contract as seen from Java. Each call takes a URL, optional
 * ordered headers and the class to decode into, then delivers a Response of that type through the
 * trailing Continuation. post, put and delete also take an optional body whose type is independent
 * of the response type.
 */
package com.telvilia.mobile.paybox.foundation.data.network;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HttpClient {
    /**
     * Returns Object because a Kotlin suspend function hands back either its result or the
     * suspension marker.
     */
    @Nullable
    <T> Object get(@NotNull String url, @Nullable LinkedHashMap<String, String> headers, @NotNull KClass<T> responseType, @NotNull Continuation<? super Response<T>> continuation);
    @Nullable
    <T, U> Object post(@NotNull String url, @Nullable LinkedHashMap<String, String> headers, @Nullable T body, @NotNull KClass<U> responseType, @NotNull Continuation<? super Response<U>> continuation);
    @Nullable
    <T, U> Object put(@NotNull String url, @Nullable LinkedHashMap<String, String> headers, @Nullable T body, @NotNull KClass<U> responseType, @NotNull Continuation<? super Response<U>> continuation);
    @Nullable
    <T, U> Object delete(@NotNull String url, @Nullable LinkedHashMap<String, String> headers, @Nullable T body, @NotNull KClass<U> responseType, @NotNull Continuation<? super Response<U>> continuation);
}
