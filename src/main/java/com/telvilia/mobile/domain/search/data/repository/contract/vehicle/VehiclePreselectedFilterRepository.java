/*
 * Declares one read of preselected filters as a non-null list, so having no filters means an empty
 * list rather than null.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.vehicle;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.foundation.arch.Repository;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface VehiclePreselectedFilterRepository extends Repository {
    @NotNull List<PreSelectedFilter> getPreselectedFilters();
}
