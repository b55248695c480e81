/*
 * Declares the use case that changes a wish entry by id using the given HTTP method, returning a
 * single Result-wrapped change DTO.
 */
package com.telvilia.mobile.domain.wish.common.domain;

import com.telvilia.mobile.domain.wish.common.dto.WishChangeDTO;
import com.telvilia.mobile.foundation.arch.UseCase;
import com.telvilia.mobile.network.HttpMethod;

import io.reactivex.rxjava3.core.Single;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;

public interface AddToWishUseCase extends UseCase {
   @NotNull
   Single<Result<WishChangeDTO>> invoke(@NotNull String id, @NotNull HttpMethod httpMethod);
}
