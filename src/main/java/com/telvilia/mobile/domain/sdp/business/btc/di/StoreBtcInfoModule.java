/*
 * Declares an empty Hilt module installed in the ViewModel component, so it adds no bindings of
 * its own.
 */
package com.telvilia.mobile.domain.sdp.business.btc.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class StoreBtcInfoModule {
}
