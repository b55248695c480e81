/*
 * Contract returning a list of PreSelectedFilter values; the result is nullable, so callers must
 * check for null before iterating.
 */
package com.telvilia.mobile.domain.search.domain.contract.vehicle;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface LoadVehiclePreselectedFilterUseCase extends UseCase {
    @Nullable
    List<PreSelectedFilter> invoke();
}
