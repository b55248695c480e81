/*
 * Populates three HandleBarFragment fields by writing them directly: the list adapter factory, the
 * Nova layout-map store use case and the status provider. Each static setter assigns one field and
 * can be called on its own. injectMembers takes one instance from each Provider and hands it to
 * the matching setter, in the order adapter factory, use case, status provider.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view;

import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.domain.sdp.data.repository.StatusProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HandleBarFragment_MembersInjector implements MembersInjector<HandleBarFragment> {
    private Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;
    private Provider<NovaUpdateLayoutMapConfigurationStoreUseCase> novaUpdateStoreUseCaseProvider;
    private Provider<StatusProvider> statusProviderProvider;

    public static void setCommonListAdapterFactory(HandleBarFragment handleBarFragment, CommonListAdapterFactory commonListAdapterFactory) {
        handleBarFragment.commonListAdapterFactory = commonListAdapterFactory;
    }

    public static void setNovaUpdateLayoutMapConfigurationStoreUseCase(HandleBarFragment handleBarFragment, NovaUpdateLayoutMapConfigurationStoreUseCase novaUpdateLayoutMapConfigurationStoreUseCase) {
        handleBarFragment.novaUpdateLayoutMapConfigurationStoreUseCase = novaUpdateLayoutMapConfigurationStoreUseCase;
    }

    public static void setStatusProvider(HandleBarFragment handleBarFragment, StatusProvider statusProvider) {
        handleBarFragment.statusProvider = statusProvider;
    }

    @Override
    public void injectMembers(HandleBarFragment handleBarFragment) {
        // Each provider's get() is called once per injection, so whether the fragment receives a
        // shared or a fresh instance depends on how that provider was built.
        setCommonListAdapterFactory(handleBarFragment, this.commonListAdapterFactoryProvider.get());
        setNovaUpdateLayoutMapConfigurationStoreUseCase(handleBarFragment, this.novaUpdateStoreUseCaseProvider.get());
        setStatusProvider(handleBarFragment, this.statusProviderProvider.get());
    }
}
