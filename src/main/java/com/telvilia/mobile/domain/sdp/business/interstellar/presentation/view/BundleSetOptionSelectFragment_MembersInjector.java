/*
 * Dagger members injector that fills the fragment's network client and title bar builder fields.
 * injectMembers pulls one instance from each provider in turn. It passes each one to a static
 * helper that assigns the field directly. Those fields must therefore be visible to this package,
 * and they stay unset until injection runs.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BundleSetOptionSelectFragment_MembersInjector implements MembersInjector<BundleSetOptionSelectFragment> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  @Override
  public void injectMembers(BundleSetOptionSelectFragment instance) {
    // The get() calls happen at injection time, so the providers decide whether each fragment
    // receives a shared instance or a new one.
    injectCoupangNetwork(instance, networkProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
  }

  public static void injectCoupangNetwork(BundleSetOptionSelectFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectTitleBarBuilder(BundleSetOptionSelectFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}
