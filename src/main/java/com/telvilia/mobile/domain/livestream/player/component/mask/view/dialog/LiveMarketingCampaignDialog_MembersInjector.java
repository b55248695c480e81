/*
 * Fills the two injected fields of LiveMarketingCampaignDialog, the scheme handler and the network
 * client, from their providers.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LiveMarketingCampaignDialog_MembersInjector implements MembersInjector<LiveMarketingCampaignDialog> {
  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  /**
   * Reads each provider once per call, scheme handler first and then the network client, and
   * stores the results directly on the dialog.
   */
  @Override
  public void injectMembers(LiveMarketingCampaignDialog instance) {
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
  }

  /**
   * Static so the setter can be called for one field on its own; it writes the package-visible
   * field directly, without going through a method.
   */
  public static void injectSchemeHandler(LiveMarketingCampaignDialog instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectCoupangNetwork(LiveMarketingCampaignDialog instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }
}
