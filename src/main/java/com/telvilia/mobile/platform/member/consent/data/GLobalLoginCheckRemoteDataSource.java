/*
 * Declares the single call that fetches a GLobalLoginCheckResponse stream for a given scene
 * string.
 */
package com.telvilia.mobile.platform.member.consent.data;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface GLobalLoginCheckRemoteDataSource {
    @NotNull
    Observable<GLobalLoginCheckResponse> globalLoginCheck(
            @NotNull String scene
    );
}
