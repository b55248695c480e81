/*
 * Empty abstract Hilt module attached to ActivityRetainedComponent that contributes no bindings
 * through its body.
 */
package com.telvilia.mobile.domain.search.di.module.commonbottomsheet;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@InstallIn({ActivityRetainedComponent.class})
@Module
public abstract class ImmersiveBottomSheetModule {
}
