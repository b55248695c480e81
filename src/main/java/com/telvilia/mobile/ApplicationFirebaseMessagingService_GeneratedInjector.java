/*
 * Hilt entry point on the service component; the base service casts its component to this type and
 * calls it to fill the service's injected fields.
 */
package com.telvilia.mobile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = ApplicationFirebaseMessagingService.class)
public interface ApplicationFirebaseMessagingService_GeneratedInjector {
    void injectApplicationFirebaseMessagingService(ApplicationFirebaseMessagingService applicationFirebaseMessagingService);
}
