/*
 * Factory for QuickViewInteractorImpl. get() takes the network client from its provider, casts it,
 * and passes it to newInstance, which calls the constructor. newInstance can also be called
 * directly with a client.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuickViewInteractorImpl_Factory implements Factory<QuickViewInteractorImpl> {
  private Provider network;

  @Override
  public QuickViewInteractorImpl get() {
    return newInstance((CoupangNetwork) network.get());
  }

  public static QuickViewInteractorImpl newInstance(CoupangNetwork network) {
    return new QuickViewInteractorImpl(network);
  }
}
