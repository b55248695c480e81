/*
 * Binds ThemeCategoryLogger to ThemeCategoryTrackLogger in the application-wide component.
 */
package com.telvilia.mobile.domain.category.di.module;

import com.telvilia.mobile.domain.category.logger.ThemeCategoryLogger;
import com.telvilia.mobile.domain.category.logger.ThemeCategoryTrackLogger;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public interface ThemeCategorySingletonModule {

    @Singleton
    @Binds
    ThemeCategoryLogger bindThemeCategoryLogger(final ThemeCategoryTrackLogger logger);
}
