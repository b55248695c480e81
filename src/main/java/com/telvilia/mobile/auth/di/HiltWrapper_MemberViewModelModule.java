/*
 * Includes MemberViewModelModule so that its bindings are installed in Hilt's ViewModelComponent;
 * the class declares nothing beyond its annotations.
 */
package com.telvilia.mobile.auth.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@Module(
    includes = {
        MemberViewModelModule.class
    }
)
@InstallIn({ViewModelComponent.class})
@OriginatingElement(
    topLevelClass = MemberViewModelModule.class
)
public final class HiltWrapper_MemberViewModelModule {
}
