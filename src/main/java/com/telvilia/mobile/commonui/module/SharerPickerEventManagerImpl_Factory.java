/*
 * Dagger factory that builds the picker event manager around a ChannelManager: get pulls one from
 * managerProvider and hands it to newInstance, so each call creates a new manager object.
 */
package com.telvilia.mobile.commonui.module;

import com.telvilia.mobile.common.event.channel.ChannelManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharerPickerEventManagerImpl_Factory implements Factory<SharerPickerEventManagerImpl> {
  private Provider<ChannelManager> managerProvider;

  @Override
  public SharerPickerEventManagerImpl get() {
    return newInstance(managerProvider.get());
  }

  public static SharerPickerEventManagerImpl newInstance(ChannelManager manager) {
    return new SharerPickerEventManagerImpl(manager);
  }
}
