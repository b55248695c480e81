/*
 * Use case contract taking a non-null item id plus optional body and property maps (either may be
 * null) and returning a Single of ChangeOptionInCartResponse.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.model.ChangeOptionInCartResponse;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChangeOptionInCartUseCase extends UseCase {
    @NotNull
    Single<ChangeOptionInCartResponse> invoke(@NotNull String itemId, @Nullable Map<String, ?> body, @Nullable Map<String, String> property);
}
