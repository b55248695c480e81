/*
 * Tells Hilt to satisfy AddToWishRepository requests with AddToWishRepositoryImpl in the
 * activity-retained component.
 */
package com.telvilia.mobile.domain.wish.di;

import com.telvilia.mobile.domain.wish.data.repository.AddToWishRepository;
import com.telvilia.mobile.domain.wish.data.repository.AddToWishRepositoryImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(ActivityRetainedComponent.class)
public interface WishActivityRetainedModule {
    /**
     * The ActivityRetainedScoped scope makes every injection within one retained component share a
     * single AddToWishRepositoryImpl instance.
     */
    @Binds @ActivityRetainedScoped @NotNull AddToWishRepository bindAddToWishRepository(@NotNull AddToWishRepositoryImpl addToWishRepositoryImpl);
}
