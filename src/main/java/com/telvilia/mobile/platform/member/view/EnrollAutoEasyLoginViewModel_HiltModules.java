/*
 * Groups the Hilt modules generated for EnrollAutoEasyLoginViewModel. The key module is installed
 * at activity-retained scope, and the binds module, empty here, is installed in the ViewModel
 * component.
 */
package com.telvilia.mobile.platform.member.view;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = EnrollAutoEasyLoginViewModel.class
)
public final class EnrollAutoEasyLoginViewModel_HiltModules {

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {

        /**
         * Returns a constant true and uses no inputs or state.
         */
        public static boolean provide() {
            return true;
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }
}
