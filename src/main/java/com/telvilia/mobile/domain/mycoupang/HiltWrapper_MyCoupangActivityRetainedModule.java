/*
 * Empty Hilt module with no bindings of its own; it pulls the retained-scope binding module into
 * the ActivityRetainedComponent by listing it in includes.
 */
package com.telvilia.mobile.domain.mycoupang;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module(
    includes = MyCoupangActivityRetainedModule.class
)
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = MyCoupangActivityRetainedModule.class
)
public final class HiltWrapper_MyCoupangActivityRetainedModule {
}
