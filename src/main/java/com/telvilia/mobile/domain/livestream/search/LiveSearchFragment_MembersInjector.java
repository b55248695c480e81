/*
 * Fills the live search fragment's cart-count observer and title-bar builder fields from Dagger
 * providers. injectMembers takes one value from each provider and assigns it through the static
 * setters. Those setters can also be called directly to set a single field.
 */
package com.telvilia.mobile.domain.livestream.search;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LiveSearchFragment_MembersInjector implements MembersInjector<LiveSearchFragment> {
   private Provider cartCountObserverProvider;
   private Provider titleBarBuilderProvider;

   public static void setCartCountObserver(LiveSearchFragment instance, CartCountObserver cartCountObserver) {
      instance.cartCountObserver = cartCountObserver;
   }

   public static void setTitleBarBuilder(LiveSearchFragment instance, TitleBarBuilder titleBarBuilder) {
      instance.titleBarBuilder = titleBarBuilder;
   }

   @Override
   public void injectMembers(LiveSearchFragment instance) {
      // Each injection calls get() on both providers; whether the result is a shared instance
      // depends on each provider's binding.
      setCartCountObserver(instance, (CartCountObserver)this.cartCountObserverProvider.get());
      setTitleBarBuilder(instance, (TitleBarBuilder)this.titleBarBuilderProvider.get());
   }
}
