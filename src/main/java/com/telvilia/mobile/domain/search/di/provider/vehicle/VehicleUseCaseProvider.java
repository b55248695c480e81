package com.telvilia.mobile.domain.search.di.provider.vehicle;

import com.telvilia.mobile.common.domain.findingvechicle.HasSharedFilterDataUseCase;
import com.telvilia.mobile.domain.search.domain.contract.vehicle.ClearVehicleDataUseCase;
import com.telvilia.mobile.domain.search.domain.contract.vehicle.LoadVehiclePreselectedFilterUseCase;

import org.jetbrains.annotations.NotNull;

/**
 * Provider for vehicle-related UseCase dependencies.
 * Provides access to vehicle data and preselected filter use cases.
 */
public interface VehicleUseCaseProvider {

    /**
     * Provides ClearVehicleDataUseCase for clearing vehicle data.
     * 
     * @return ClearVehicleDataUseCase instance
     */
    @NotNull
    ClearVehicleDataUseCase getClearVehicleDataUseCase();

    /**
     * Provides HasSharedFilterDataUseCase for checking shared filter existence.
     * 
     * @return HasSharedFilterDataUseCase instance
     */
    @NotNull
    HasSharedFilterDataUseCase getHasSharedFilterDataUseCase();

    /**
     * Provides LoadVehiclePreselectedFilterUseCase for loading vehicle preselected filters.
     * 
     * @return LoadVehiclePreselectedFilterUseCase instance
     */
    @NotNull
    LoadVehiclePreselectedFilterUseCase getLoadVehiclePreselectedFilterUseCase();
}
