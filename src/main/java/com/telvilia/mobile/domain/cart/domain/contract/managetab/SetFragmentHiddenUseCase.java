/*
 * Takes whether the fragment is hidden and returns a Completable, which signals only completion or
 * an error and carries no value.
 */
package com.telvilia.mobile.domain.cart.domain.contract.managetab;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface SetFragmentHiddenUseCase extends UseCase {

    @NotNull
    Completable invoke(boolean isHidden);
}
