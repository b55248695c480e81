/*
 * Fills the @Inject fields of a CategoryMenuActivity. injectMembers first sets the two fields
 * declared in the common activity base through CommonActivity_MembersInjector, then the activity's
 * own three fields. It takes one value from each provider per call. The static inject methods
 * write the fields directly, which is why those fields must be non-private and in this package.
 */
package com.telvilia.mobile.domain.category.view.activity;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.domain.intro.common.module.IntroModelProvider;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryMenuActivity_MembersInjector implements MembersInjector<CategoryMenuActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<CartCountObserver> cartCountObserverProvider;

  private Provider<IntroModelProvider> introModelProviderProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  // Each call asks every provider for a value; whether that is a new object or a shared one
  // depends on the scope of its binding.
  @Override
  public void injectMembers(CategoryMenuActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectCartCountObserver(instance, cartCountObserverProvider.get());
    injectIntroModelProvider(instance, introModelProviderProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
  }

  // Public and static so a single field can be assigned without building an injector instance.
  public static void injectCartCountObserver(CategoryMenuActivity instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }

  public static void injectIntroModelProvider(CategoryMenuActivity instance,
      IntroModelProvider introModelProvider) {
    instance.introModelProvider = introModelProvider;
  }

  public static void injectTabMenuHelper(CategoryMenuActivity instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }
}
