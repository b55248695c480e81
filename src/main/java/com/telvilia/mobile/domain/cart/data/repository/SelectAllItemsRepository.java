/*
 * Selects or deselects every cart item in one request. A single boolean decides both the payload
 * and the URL used.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.JsonCartSelectAllV3DTO;
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SelectAllItemsRepository extends Repository {
    @NotNull
    Object getPayload(boolean selected);

    /**
     * The URL is marked nullable for a given flag, while the payload is marked non-null but typed
     * only as Object.
     */
    @Nullable
    String getUrl(boolean selected);

    /**
     * The same boolean chooses between selecting and deselecting.
     */
    @NotNull
    Single<JsonCartSelectAllV3DTO> invoke(@NotNull CartLoggingInteractor cartLoggingInteractor, boolean selected);
}
