/*
 * Declares no bindings itself; through includes it installs the referenced activity module into
 * Hilt's ActivityComponent.
 */
package com.telvilia.mobile.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module(
    includes = CoupangActivityModule.class
)
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CoupangActivityModule.class
)
public final class HiltWrapper_CoupangActivityModule {
}
