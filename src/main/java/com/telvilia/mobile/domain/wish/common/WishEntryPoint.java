/*
 * Hilt entry point on the singleton component that lets code outside injection fetch the
 * WishModelProvider and a Provider of the wish pager intent builder.
 */
package com.telvilia.mobile.domain.wish.common;

import com.telvilia.mobile.domain.wish.common.deeplink.WishPagerRemoteIntentBuilder;
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface WishEntryPoint {

    @NotNull
    WishModelProvider getWishModelProvider();

    @NotNull
    Provider<WishPagerRemoteIntentBuilder> getWishPagerRemoteIntentBuilderProvider();
}
