/*
 * Empty Hilt module installed in the ViewModel component; it binds or provides nothing.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.di.module;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class SdpVideoListActivityModule {
}
