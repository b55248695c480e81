/*
 * Result callback with two paths: onError gets a nullable error of any type, onResponse the typed
 * result.
 */
package com.telvilia.mobile.domain.livestream.player.net;

import org.jetbrains.annotations.Nullable;

public interface NetEngineCallback<T> {
    void onError(@Nullable Object error);

    void onResponse(T response);
}
