/*
 * Groups the Hilt modules for AddToCartViewModel. BindsModule is installed in ViewModelComponent
 * and declares no bindings in this class. KeyModule is installed in ActivityRetainedComponent, and
 * its provide() always returns true.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = AddToCartViewModel.class
)
public final class AddToCartViewModel_HiltModules {

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {

        public static boolean provide() {
            return true;
        }
    }
}
