/*
 * Installs SdpActivityRetainedModule into ActivityRetainedComponent, the component that survives
 * activity configuration changes, by including it. The wrapper adds no bindings itself.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module(
        includes = SdpActivityRetainedModule.class
)
@InstallIn(value=ActivityRetainedComponent.class)
@OriginatingElement(
        topLevelClass = SdpActivityRetainedModule.class
)
public final class HiltWrapper_SdpActivityRetainedModule {
}
