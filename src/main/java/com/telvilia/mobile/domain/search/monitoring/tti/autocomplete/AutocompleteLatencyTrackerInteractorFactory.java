/*
 * Declares how an autocomplete latency tracker interactor is created from a TTI logger factory,
 * the device user and an ixid string. Only the contract is given here, with every argument marked
 * non-null.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.autocomplete;

import com.telvilia.mobile.common.account.DeviceUser;

import org.jetbrains.annotations.NotNull;

public interface AutocompleteLatencyTrackerInteractorFactory {

    @NotNull
    AutocompleteLatencyTrackerInteractor create(@NotNull final AutocompleteTtiLoggerFactory loggerFactory,
                                                @NotNull final DeviceUser user,
                                                @NotNull final String ixid);
}
