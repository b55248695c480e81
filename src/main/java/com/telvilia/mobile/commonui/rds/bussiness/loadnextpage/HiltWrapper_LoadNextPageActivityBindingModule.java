/*
 * Dagger module with no bindings of its own. It includes LoadNextPageActivityBindingModule and,
 * through Hilt's InstallIn, places that module in the activity component.
 */
package com.telvilia.mobile.commonui.rds.bussiness.loadnextpage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module(
    includes = {
        LoadNextPageActivityBindingModule.class
    }
)
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = LoadNextPageActivityBindingModule.class
)
public final class HiltWrapper_LoadNextPageActivityBindingModule {
}
