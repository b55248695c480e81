/*
 * Includes EasyLoginActivityRetainedModule and installs it in ActivityRetainedComponent, so its
 * bindings live as long as a retained activity scope.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = EasyLoginActivityRetainedModule.class
)
@Module(
    includes = EasyLoginActivityRetainedModule.class
)
@InstallIn(ActivityRetainedComponent.class)
public final class HiltWrapper_EasyLoginActivityRetainedModule {
}
