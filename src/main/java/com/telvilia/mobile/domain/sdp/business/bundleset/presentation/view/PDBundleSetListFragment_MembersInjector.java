/*
 * Writes three dependencies into a PDBundleSetListFragment: the network client, the title bar
 * builder and the GNB behavior. injectMembers takes one value from each provider and passes it to
 * the matching static setter. Each setter can also be called on its own with a ready value.
 */
package com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.gnb.GnbBehavior;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PDBundleSetListFragment_MembersInjector implements MembersInjector<PDBundleSetListFragment> {
  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<GnbBehavior> gnbBehaviorProvider;

  @Override
  public void injectMembers(PDBundleSetListFragment instance) {
    // Each provider's get runs once per injectMembers call, in this order. The assignments do not
    // depend on one another.
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectGnbBehavior(instance, gnbBehaviorProvider.get());
  }

  public static void injectCoupangNetwork(PDBundleSetListFragment instance,
      CoupangNetwork coupangNetwork) {
    // Assigns the package-visible field directly, with no check for null.
    instance.network = coupangNetwork;
  }

  public static void injectTitleBarBuilder(PDBundleSetListFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectGnbBehavior(PDBundleSetListFragment instance, GnbBehavior gnbBehavior) {
    instance.gnbBehavior = gnbBehavior;
  }
}
