/*
 * Holds the modules that register the option table view model: KeyModule is installed in the
 * activity-retained component, and BindsModule, empty here, in the view-model component.
 */
package com.telvilia.mobile.commonui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = OptionTableBottomSheetViewModel.class)
public final class OptionTableBottomSheetViewModel_HiltModules {
    @InstallIn({ActivityRetainedComponent.class})
    @dagger.Module
    public static final class KeyModule {
        // Always returns true; the flag carries no other information.
        public static boolean provideKeySetEnabled() {
            return true;
        }
    }

    @InstallIn({ViewModelComponent.class})
    @dagger.Module
    public static abstract class BindsModule {
    }
}
