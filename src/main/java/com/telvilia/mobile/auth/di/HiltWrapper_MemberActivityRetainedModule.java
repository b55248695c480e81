/*
 * Includes MemberActivityRetainedModule so that its bindings are installed in Hilt's
 * ActivityRetainedComponent; the class declares no members of its own.
 */
package com.telvilia.mobile.auth.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@Module(
    includes = {
        MemberActivityRetainedModule.class
    }
)
@InstallIn({ActivityRetainedComponent.class})
@OriginatingElement(
    topLevelClass = MemberActivityRetainedModule.class
)
public final class HiltWrapper_MemberActivityRetainedModule {
}
