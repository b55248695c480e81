/*
 * Fills the web-view activity's two injected dependencies from Dagger providers. The font-scale
 * value goes through the shared base activity's injector, then the cart-count observer goes
 * through the static setter below.
 */
package com.telvilia.mobile.domain.travel.ddp.activity;

import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseFragmentActivity_MembersInjector;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DetailWebViewActivity_MembersInjector implements MembersInjector<DetailWebViewActivity> {
  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<CartCountObserver> cartCountObserverProvider;

  @Override
  public void injectMembers(DetailWebViewActivity instance) {
    BaseFragmentActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectCartCountObserver(instance, cartCountObserverProvider.get());
  }

  /**
   * Writes the field that DetailWebViewActivity reads in onCreate, onResume and updateCartCount;
   * no null check is made here.
   */
  public static void injectCartCountObserver(DetailWebViewActivity instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }
}
