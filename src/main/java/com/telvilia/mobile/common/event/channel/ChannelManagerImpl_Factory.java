/*
 * Dagger factory that builds a new ChannelManagerImpl on every get call. InstanceHolder holds one
 * shared factory instance.
 */
package com.telvilia.mobile.common.event.channel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ChannelManagerImpl_Factory implements Factory<ChannelManagerImpl> {
  public static ChannelManagerImpl newInstance() {
    return new ChannelManagerImpl();
  }
  
  @Override
  public ChannelManagerImpl get() {
    return newInstance();
  }
  
  private static final class InstanceHolder {
    static final ChannelManagerImpl_Factory INSTANCE = new ChannelManagerImpl_Factory();
  }
}
