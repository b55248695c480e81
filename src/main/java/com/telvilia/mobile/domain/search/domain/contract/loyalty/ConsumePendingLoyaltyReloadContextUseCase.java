/*
 * Declares a contract that takes an acsCallId, which may be null, and returns a nullable map of
 * string keys to objects.
 */
package com.telvilia.mobile.domain.search.domain.contract.loyalty;

import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface ConsumePendingLoyaltyReloadContextUseCase extends UseCase {
    @Nullable
    Map<String, Object> invoke(@Nullable String acsCallId);
}
