/*
 * Hilt module installed in the fragment component that maps requests for OptInClickProxy to
 * OptInClickProxyImpl, so fragment injection of the interface receives the Impl.
 */
package com.telvilia.mobile.domain.notification.di.module;

import com.telvilia.mobile.domain.notification.handler.OptInClickProxyImpl;
import com.telvilia.mobile.domain.notification.interfaces.handler.OptInClickProxy;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(FragmentComponent.class)
public interface NotificationFragmentModule {
    /**
     * This is a declaration only: Dagger reads the binding from it and never invokes it.
     */
    @Binds
    @NotNull
    OptInClickProxy bindOptInClickProxy(
            @NotNull OptInClickProxyImpl optInClickProxy
    );
}
