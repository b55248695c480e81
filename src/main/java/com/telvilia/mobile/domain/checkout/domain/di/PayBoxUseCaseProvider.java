/*
 * Hands out the pay box use-case objects through getters declared non-null, one per type. It keeps
 * no state and sets no call order.
 */
package com.telvilia.mobile.domain.checkout.domain.di;

import com.telvilia.mobile.domain.checkout.domain.paybox.UpdateSelectedDataStatusUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.GetSelectedPaymentMethodsPostParamsUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.PayBoxLandingUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.RefreshPageUIUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.SelectPaymentMethodUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.UpdateSelectedDataInstalmentOptionStatus;
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.UpdateSelectedDataOptionStatusUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.UpdateSelectedIndexUseCase;

import org.jetbrains.annotations.NotNull;

public interface PayBoxUseCaseProvider {
    @NotNull PayBoxLandingUseCase getLandingUseCase();
    @NotNull UpdateSelectedDataStatusUseCase getUpdateSelectedDataStatusUseCase();
    @NotNull UpdateSelectedDataOptionStatusUseCase getUpdateSelectedDataOptionStatusUseCase();
    @NotNull UpdateSelectedIndexUseCase getUpdateSelectedIndexUseCase();
    @NotNull RefreshPageUIUseCase getRefreshPageUIUseCase();
    @NotNull SelectPaymentMethodUseCase getSelectPaymentMethodUseCase();
    /**
     * Unlike its neighbours, both this return type and its getter lack the UseCase suffix, so keep
     * the exact name when implementing.
     */
    @NotNull UpdateSelectedDataInstalmentOptionStatus getUpdateSelectedDataInstalmentOptionStatus();
    @NotNull GetSelectedPaymentMethodsPostParamsUseCase getGetSelectedPaymentMethodsPostParamsUseCase();
}
