/*
 * Creates the VehicleUseCaseProvider for ViewModel-scoped injection from three vehicle-related use
 * cases. One of them, HasSharedFilterDataUseCase, comes from the common domain package rather than
 * from the search contracts. get() resolves each provider and passes the instances to the static
 * method, which hands them to ViewModelUseCaseProviderModule.Companion.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.domain.findingvechicle.HasSharedFilterDataUseCase;
import com.telvilia.mobile.domain.search.di.provider.vehicle.VehicleUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.vehicle.ClearVehicleDataUseCase;
import com.telvilia.mobile.domain.search.domain.contract.vehicle.LoadVehiclePreselectedFilterUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelUseCaseProviderModule_Companion_ProvideVehicleUseCaseProviderFactory implements Factory<VehicleUseCaseProvider> {
    private Provider<ClearVehicleDataUseCase> clearVehicleDataUseCaseProvider;
    private Provider<HasSharedFilterDataUseCase> hasSharedFilterDataUseCaseProvider;
    private Provider<LoadVehiclePreselectedFilterUseCase> loadVehiclePreselectedFilterUseCaseProvider;

    @Override
    public VehicleUseCaseProvider get() {
        // Arguments are passed as shared-filter check, clear data, then load preselected filter,
        // matching the static method's signature rather than the field order.
        return provideVehicleUseCaseProvider(this.hasSharedFilterDataUseCaseProvider.get(), this.clearVehicleDataUseCaseProvider.get(), this.loadVehiclePreselectedFilterUseCaseProvider.get());
    }

    public static VehicleUseCaseProvider provideVehicleUseCaseProvider(HasSharedFilterDataUseCase hasSharedFilterDataUseCase, ClearVehicleDataUseCase clearVehicleDataUseCase, LoadVehiclePreselectedFilterUseCase loadVehiclePreselectedFilterUseCase) {
        // Returns the provider built by the companion after it passes through Preconditions.d,
        // cast to VehicleUseCaseProvider.
        return (VehicleUseCaseProvider) Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideVehicleUseCaseProvider(hasSharedFilterDataUseCase, clearVehicleDataUseCase, loadVehiclePreselectedFilterUseCase));
    }
}
