/*
 * Declares removing a tab by its non-null id from local data, reporting only completion or error
 * through a Completable.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.removetab;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface RemoveTabFromLocalUseCase extends UseCase {
    @NotNull
    Completable invoke(@NotNull String tabId);
}
