/*
 * Declares the operation for adding an item to a wish list, which sends a request to a URL with a
 * given HTTP method and emits one Result-wrapped change record.
 */
package com.telvilia.mobile.domain.wish.data.repository;

import com.telvilia.mobile.domain.wish.common.dto.WishChangeDTO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.HttpMethod;

import io.reactivex.rxjava3.core.Single;

import java.io.IOException;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;

public interface AddToWishRepository extends Repository {

    /**
     * The IOException in the signature must be handled by callers, and a failure can also arrive
     * as a failed Result inside the Single.
     */
    @NotNull
    Single<Result<WishChangeDTO>> addToWish(@NotNull String url, @NotNull HttpMethod method) throws IOException;
}
