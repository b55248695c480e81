/*
 * Groups two modules for the video list view model: an empty bindings module installed in the view
 * model component, and a key module installed in the activity-retained component.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.presentation.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = SdpVideoListViewModel.class)
public final class SdpVideoListViewModel_HiltModules {

    @Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        // Always returns true, and the key module's factory exposes this value unchanged.
        public static boolean provide() {
            return true;
        }
    }
}
