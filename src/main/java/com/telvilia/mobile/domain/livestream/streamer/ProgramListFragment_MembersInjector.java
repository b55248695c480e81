/*
 * Dagger members injector that fills a ProgramListFragment's title bar builder and network fields
 * from two providers.
 */
package com.telvilia.mobile.domain.livestream.streamer;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProgramListFragment_MembersInjector implements MembersInjector<ProgramListFragment> {
  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  @Override
  public void injectMembers(ProgramListFragment instance) {
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
  }

  /**
   * These static setters write the fragment fields directly, so those fields must stay visible to
   * this package.
   */
  public static void injectTitleBarBuilder(ProgramListFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectCoupangNetwork(ProgramListFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }
}
