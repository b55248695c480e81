/*
 * Injects a CartCountObserver into an existing StoreBtcInfoView. injectMembers gets the observer
 * from its provider, and the static helper writes it straight into the view's field.
 */
package com.telvilia.mobile.domain.sdp.business.btc.view;

import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class StoreBtcInfoView_MembersInjector implements MembersInjector<StoreBtcInfoView> {
  private Provider<CartCountObserver> cartCountObserverProvider;

  @Override
  public void injectMembers(StoreBtcInfoView instance) {
    injectCartCountObserver(instance, cartCountObserverProvider.get());
  }

  public static void injectCartCountObserver(StoreBtcInfoView instance,
      CartCountObserver cartCountObserver) {
    // This is a direct field write, so the view's field cannot be private, and it stays unset
    // until injection runs.
    instance.cartCountObserver = cartCountObserver;
  }
}
