/*
 * A Hilt entry point in the singleton component that gives code outside Hilt injection, fetched
 * through Hilt's EntryPoints accessor, the app-wide instances of three detail deep-link intent
 * builders and of the redirect-scheme A/B condition.
 */
package com.telvilia.mobile.domain.travel.common;

import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.DealDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.scheme.TravelRedirectSchemeABTestCondition;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Hilt generates these accessors. Each must keep a binding in SingletonComponent, or the graph
 * fails to build.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface TravelEntryPoint {
  @NotNull
  CoupangDetailRemoteIntentBuilder getCoupangDetailRemoteIntentBuilder();
  @NotNull
  DealDetailRemoteIntentBuilder getDealDetailRemoteIntentBuilder();
  @NotNull
  TravelDetailRemoteIntentBuilder getTravelDetailRemoteIntentBuilder();
  @NotNull
  TravelRedirectSchemeABTestCondition getTravelRedirectSchemeABTestCondition();
}
