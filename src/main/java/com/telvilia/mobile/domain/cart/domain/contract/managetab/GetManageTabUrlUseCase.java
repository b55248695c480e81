/*
 * Emits the manage-tab URL once through an Rx Single and declares an error type for it.
 */
package com.telvilia.mobile.domain.cart.domain.contract.managetab;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface GetManageTabUrlUseCase extends UseCase {

    /**
     * Has no message or fields; only its type tells it apart from other failures.
     */
    public final class EmptyUrlError extends Throwable {
    }

    @NotNull
    Single<String> invoke();
}
