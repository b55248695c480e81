/*
 * Tells Hilt that a request for LegoActionHandlingFeature inside the view-model component is
 * served by LegoActionHandlingFeatureImpl. Because of @ViewModelScoped, there is one such instance
 * per view-model component.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.domain.feature.LegoActionHandlingFeature;
import com.telvilia.mobile.domain.search.domain.feature.impl.LegoActionHandlingFeatureImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.scopes.ViewModelScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({ViewModelComponent.class})
public interface SearchFeatureModule {
   @Binds
   @ViewModelScoped
   @NotNull
   LegoActionHandlingFeature bindLegoActionHandlingFeature(@NotNull LegoActionHandlingFeatureImpl impl);
}
