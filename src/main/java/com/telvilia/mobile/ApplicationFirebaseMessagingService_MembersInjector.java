/*
 * Dagger members injector that sets the messaging service's one injected field, either from its
 * provider or from a value the caller supplies.
 */
package com.telvilia.mobile;

import com.telvilia.mobile.messaging.BusinessMessagingService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ApplicationFirebaseMessagingService_MembersInjector implements MembersInjector<ApplicationFirebaseMessagingService> {
    private Provider<BusinessMessagingService> businessMessagingServiceProvider;

    @Override
    public void injectMembers(ApplicationFirebaseMessagingService instance) {
        // Takes a value from the provider on each call, so the provider's own scoping decides
        // whether instances are shared.
        injectBusinessMessagingService(instance, businessMessagingServiceProvider.get());
    }

    public static void injectBusinessMessagingService(ApplicationFirebaseMessagingService instance,
            BusinessMessagingService businessMessagingService) {
        instance.businessMessagingService = businessMessagingService;
    }
}
