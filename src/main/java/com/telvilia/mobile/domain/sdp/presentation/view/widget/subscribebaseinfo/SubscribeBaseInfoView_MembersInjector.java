/*
 * Dagger members injector for SubscribeBaseInfoView. injectMembers takes one
 * DisparityComponentProviderImpl from the stored provider and hands it to the static method. That
 * method writes it straight into the view's disparityComponentProvider field, which must stay
 * visible to this package. The static form lets other injection code set the field without an
 * injector instance.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.subscribebaseinfo;

import com.telvilia.mobile.common.module.region.DisparityComponentProviderImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SubscribeBaseInfoView_MembersInjector implements MembersInjector<SubscribeBaseInfoView> {
  private Provider<DisparityComponentProviderImpl> disparityComponentProvider;

  @Override
  public void injectMembers(SubscribeBaseInfoView instance) {
    injectDisparityComponentProvider(instance, disparityComponentProvider.get());
  }

  public static void injectDisparityComponentProvider(SubscribeBaseInfoView instance,
      DisparityComponentProviderImpl disparityComponentProvider) {
    instance.disparityComponentProvider = disparityComponentProvider;
  }
}
