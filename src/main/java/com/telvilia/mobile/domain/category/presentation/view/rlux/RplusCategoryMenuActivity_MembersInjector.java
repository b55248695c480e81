/*
 * Injects RplusCategoryMenuActivity's dependencies by assigning fields directly. injectMembers
 * first sets the intent validator and the font scale provider through
 * BaseMvvmActivity_MembersInjector's static setters. It then sets the cart count observer, the
 * intro model provider and the tab menu helper with this class's own setters. Each provider is
 * resolved once per injectMembers call.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.domain.intro.common.module.IntroModelProvider;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RplusCategoryMenuActivity_MembersInjector implements MembersInjector<RplusCategoryMenuActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleProvider;

  private Provider<CartCountObserver> cartCountObserverProvider;

  private Provider<IntroModelProvider> introModelProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  @Override
  public void injectMembers(RplusCategoryMenuActivity instance) {
    // These two dependencies go through BaseMvvmActivity_MembersInjector, so one place writes them
    // for every activity built on that base.
    BaseMvvmActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseMvvmActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleProvider.get());
    injectCartCountObserver(instance, cartCountObserverProvider.get());
    injectIntroModelProvider(instance, introModelProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
  }

  public static void injectCartCountObserver(RplusCategoryMenuActivity instance,
      CartCountObserver cartCountObserver) {
    // Direct field write; the field must be non-private and reachable from this package for the
    // assignment to compile.
    instance.cartCountObserver = cartCountObserver;
  }

  public static void injectIntroModelProvider(RplusCategoryMenuActivity instance,
      IntroModelProvider introModelProvider) {
    instance.introModelProvider = introModelProvider;
  }

  public static void injectTabMenuHelper(RplusCategoryMenuActivity instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }
}
