/*
 * Fetches extra landing information for the cart as a CartAdditionalLandingInfo emitted once
 * through an Rx Single, and declares an error type for failures of that request.
 */
package com.telvilia.mobile.domain.cart.domain.contract.landing;

import com.telvilia.mobile.domain.cart.dto.CartAdditionalLandingInfo;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RequestAdditionalLandingInfoUseCase extends UseCase {

    /**
     * Has no message, cause or fields, so only its type tells it apart from other Throwables
     * delivered through the Single.
     */
    public final class EmptyUrlError extends Throwable {
    }

    @NotNull
    Single<CartAdditionalLandingInfo> invoke();
}
