/*
 * Hilt wrapper module that pulls SendFilterRequestActivityBindingModule into the
 * ActivityComponent, with OriginatingElement pointing back to that module.
 */
package com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module(
    includes = SendFilterRequestActivityBindingModule.class
)
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SendFilterRequestActivityBindingModule.class
)
public final class HiltWrapper_SendFilterRequestActivityBindingModule {
}
