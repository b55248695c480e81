/*
 * Hilt module installed in ActivityRetainedComponent whose body declares no bindings, methods or
 * fields.
 */
package com.telvilia.mobile.domain.search.di.module.commonbottomsheet;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@InstallIn({ActivityRetainedComponent.class})
@Module
public abstract class CommonBottomSheetModule {
}
