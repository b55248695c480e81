/*
 * Empty Dagger module installed in the ViewModel component; it declares no bindings.
 */
package com.telvilia.mobile.domain.wish.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class WishUseCaseModule {
}
