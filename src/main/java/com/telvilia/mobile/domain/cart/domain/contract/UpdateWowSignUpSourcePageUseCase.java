/*
 * Contract returning a Completable for a Wow sign-up source-page update given a non-null page
 * name.
 */
package com.telvilia.mobile.domain.cart.domain.contract;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface UpdateWowSignUpSourcePageUseCase extends UseCase {

    @NotNull
    Completable invoke(@NotNull String pageName);
}
