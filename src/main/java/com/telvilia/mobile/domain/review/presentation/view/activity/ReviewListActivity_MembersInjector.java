/*
 * Fills the injected fields of a ReviewListActivity from six providers, one per field.
 * injectMembers calls get() once on each provider and assigns each result through a static setter:
 * the setters of CommonActivity_MembersInjector and ReviewCommonMvpActivity_MembersInjector handle
 * the inherited fields, and this class's own two handle cartCountObserver and
 * loyaltyRegisterSubscribeDelegate.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.review.presentation.view.delegate.LoyaltyRegisterSubscribeDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReviewListActivity_MembersInjector implements MembersInjector<ReviewListActivity> {
  private final Provider<IntentValidator> intentValidatorProvider;

  private final Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private final Provider<TabMenuHelper> tabMenuHelperProvider;

  private final Provider<ApplicationThemeProvider> applicationThemeProvider;

  private final Provider<CartCountObserver> cartCountObserverProvider;

  private final Provider<LoyaltyRegisterSubscribeDelegate> loyaltyRegisterSubscribeDelegateProvider;

  /**
   * Stores the providers without calling them, so no dependency is obtained until injectMembers
   * runs.
   */
  public ReviewListActivity_MembersInjector(
      Provider<IntentValidator> intentValidatorProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProvider,
      Provider<TabMenuHelper> tabMenuHelperProvider,
      Provider<ApplicationThemeProvider> applicationThemeProvider,
      Provider<CartCountObserver> cartCountObserverProvider,
      Provider<LoyaltyRegisterSubscribeDelegate> loyaltyRegisterSubscribeDelegateProvider) {
    this.intentValidatorProvider = intentValidatorProvider;
    this.fontScaleInfoProvider = fontScaleInfoProvider;
    this.tabMenuHelperProvider = tabMenuHelperProvider;
    this.applicationThemeProvider = applicationThemeProvider;
    this.cartCountObserverProvider = cartCountObserverProvider;
    this.loyaltyRegisterSubscribeDelegateProvider = loyaltyRegisterSubscribeDelegateProvider;
  }

  /**
   * Inherited fields are set first, the most basic class first, and this activity's two fields
   * last; each call asks every provider again.
   */
  @Override
  public void injectMembers(ReviewListActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    ReviewCommonMvpActivity_MembersInjector.injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    ReviewCommonMvpActivity_MembersInjector.injectApplicationTheme(instance, applicationThemeProvider.get());
    injectCartCountObserver(instance, cartCountObserverProvider.get());
    injectLoyaltyRegisterSubscribeDelegate(instance, loyaltyRegisterSubscribeDelegateProvider.get());
  }

  /**
   * Public and static, so a caller can set the field without a MembersInjector instance; it writes
   * the field directly, with no null check.
   */
  public static void injectCartCountObserver(ReviewListActivity instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }

  /**
   * Sets the delegate that onCreate subscribes and onDestroy unsubscribes.
   */
  public static void injectLoyaltyRegisterSubscribeDelegate(ReviewListActivity instance,
      LoyaltyRegisterSubscribeDelegate loyaltyRegisterSubscribeDelegate) {
    instance.loyaltyRegisterSubscribeDelegate = loyaltyRegisterSubscribeDelegate;
  }
}
