/*
 * Contract that marks one UserPreferenceType as applied or not applied, as chosen by the boolean
 * flag.
 */
package com.telvilia.mobile.domain.search.domain.contract.userpreference;

import com.telvilia.mobile.common.dto.UserPreferenceType;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface SetAppliedUserPreferencesUseCase extends UseCase {
    void invoke(@NotNull UserPreferenceType userPreference, boolean isApplied);
}
