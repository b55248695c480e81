/*
 * Declares a void contract that takes a required map; unlike the other contracts here, it does not
 * extend UseCase.
 */
package com.telvilia.mobile.domain.search.domain.contract.loyalty;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface SavePendingLoyaltyReloadContextUseCase {
    void invoke(@NotNull Map<String, ? extends Object> clientLoyaltyInfo);
}
