/*
 * Holds two Hilt modules for CartWishViewModel. KeyModule is installed in
 * ActivityRetainedComponent, and BindsModule, which declares nothing, is installed in
 * ViewModelComponent.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = CartWishViewModel.class)
public final class CartWishViewModel_HiltModules {

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {

        // Constant true; CartWishViewModel_HiltModules_KeyModule_ProvideFactory returns exactly
        // this value.
        public static boolean provide() {
            return true;
        }
    }

    @InstallIn({ViewModelComponent.class})
    @dagger.Module
    public static abstract class BindsModule {
    }
}
