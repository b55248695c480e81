/*
 * Includes CartActivityRetainedModule and installs it in the activity-retained component, whose
 * objects outlive configuration changes of one activity; OriginatingElement points back to the
 * source module.
 */
package com.telvilia.mobile.domain.cart.di.module;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@Module(
    includes = CartActivityRetainedModule.class
)
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = CartActivityRetainedModule.class
)
public final class HiltWrapper_CartActivityRetainedModule {
}
