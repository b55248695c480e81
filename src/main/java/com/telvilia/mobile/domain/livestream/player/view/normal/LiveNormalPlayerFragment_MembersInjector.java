/*
 * Dagger members injector that sets LiveNormalPlayerFragment's shareAffiliateManager field from a
 * provider.
 */
package com.telvilia.mobile.domain.livestream.player.view.normal;

import com.telvilia.mobile.domain.share.common.module.ShareAffiliateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LiveNormalPlayerFragment_MembersInjector implements MembersInjector<LiveNormalPlayerFragment> {
  private Provider shareAffiliateManagerProvider;

  @Override
  public void injectMembers(LiveNormalPlayerFragment instance) {
    // The provider is a raw Provider type, so its value must be cast to ShareAffiliateManager
    // before being handed on.
    injectShareAffiliateManager(instance, (ShareAffiliateManager) shareAffiliateManagerProvider.get());
  }

  public static void injectShareAffiliateManager(LiveNormalPlayerFragment instance,
      ShareAffiliateManager shareAffiliateManager) {
    // Plain field write with no check, so whatever value is passed, including null, is stored.
    instance.shareAffiliateManager = shareAffiliateManager;
  }
}
