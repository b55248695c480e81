/*
 * Declares an empty abstract injection module installed in ViewModelComponent, so it adds no
 * bindings of its own.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class NewStoreInfoModule {
}
