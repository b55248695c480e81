/*
 * An abstract Hilt module installed in the ViewModel component; with no members, it contributes no
 * bindings.
 */
package com.telvilia.mobile.domain.cart.business.wish.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class CartWishUseCaseModule {}
