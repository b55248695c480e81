/*
 * Empty Hilt module installed in the activity component; it contributes no bindings.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@dagger.Module
@InstallIn({ActivityComponent.class})
public abstract class BundleProductActivityModule {
}
