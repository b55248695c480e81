/*
 * Holds the same fully qualified view model class name as a string, here as the lazily resolved
 * map key for the key module's provide method.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SdpVideoListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.telvilia.mobile.domain.sdp.business.videolist.presentation.viewmodels.SdpVideoListViewModel";
}
