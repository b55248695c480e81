/*
 * Hilt module for ActivityRetainedComponent with an empty body, so it declares no bindings itself.
 */
package com.telvilia.mobile.domain.search.di.module.commonbottomsheet;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@InstallIn({ActivityRetainedComponent.class})
@Module
public abstract class NewSeasonRepositoryModule {
}
