/*
 * Installs the bindings of HandleBarActivityModule into the activity component by including that
 * module. OriginatingElement ties this wrapper to its source module.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module(includes = HandleBarActivityModule.class)
@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = HandleBarActivityModule.class
)
public final class HiltWrapper_HandleBarActivityModule {
}
