/*
 * Synchronous, void contract for updating the total summary after a single select. The summary and
 * the CartLoggingInteractor must be non-null, while CartAdditionalInfo may be null.
 */
package com.telvilia.mobile.domain.cart.domain.contract;

import com.telvilia.mobile.domain.cart.dto.CartTotalSummary;
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalInfo;
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UpdateTotalSummaryFromSingleSelectUseCase extends UseCase {

    void invoke(@NotNull CartTotalSummary summary,
                @Nullable CartAdditionalInfo cartAdditionalInfo,
                @NotNull CartLoggingInteractor cartLoggingInteractor);
}
