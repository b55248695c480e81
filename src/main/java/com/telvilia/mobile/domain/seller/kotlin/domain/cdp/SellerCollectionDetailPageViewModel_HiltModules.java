/*
 * Holds the two Hilt modules for the view model: a key module installed in the activity-retained
 * component and an empty binding module installed in the view model component.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = SellerCollectionDetailPageViewModel.class)
public final class SellerCollectionDetailPageViewModel_HiltModules {
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule
    {
        /**
         * Always returns true.
         */
        public static boolean provide() {
            return true;
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {}
}
