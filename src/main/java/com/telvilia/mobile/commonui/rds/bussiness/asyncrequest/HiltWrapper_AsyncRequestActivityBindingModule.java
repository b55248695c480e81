/*
 * Generated wrapper that installs AsyncRequestActivityBindingModule into the activity component by
 * including it, and links back to that module through OriginatingElement.
 */
package com.telvilia.mobile.commonui.rds.bussiness.asyncrequest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = AsyncRequestActivityBindingModule.class)
@InstallIn({ActivityComponent.class})
@dagger.Module(includes = {AsyncRequestActivityBindingModule.class})
public final class HiltWrapper_AsyncRequestActivityBindingModule {
}
