/*
 * Fills the cart limit explanation activity's injected fields from Dagger providers. injectMembers
 * first sets the two fields that belong to the base activity through the base injector, then the
 * three fields declared on the activity itself. Each static inject method assigns one field and
 * can also be called on its own.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.view;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.domain.cart.business.limit.di.factory.CartLimitViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CartLimitExplanationActivity_MembersInjector implements MembersInjector<CartLimitExplanationActivity> {
  /**
   * Each provider is asked for a value once per injectMembers call, so whether instances are
   * shared depends on the provider's binding scope.
   */
  private Provider<CartLimitViewModelFactory> viewModelFactoryProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  @Override
  public void injectMembers(CartLimitExplanationActivity instance) {
    // Base-class fields are set before the subclass's own fields, so the activity's fields are
    // never filled while its base fields are still empty.
    BaseMvvmActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseMvvmActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must not be private for this class in the same
   * package to reach it.
   */
  public static void injectViewModelFactory(CartLimitExplanationActivity instance,
      CartLimitViewModelFactory viewModelFactory) {
    instance.cartLimitViewModelFactory = viewModelFactory;
  }

  public static void injectTitleBarBuilder(CartLimitExplanationActivity instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectCommonListAdapterFactory(CartLimitExplanationActivity instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }
}
