/*
 * Injects ProductListRedesignActivity from seven providers passed to the constructor.
 * injectMembers first passes the intent validator and the font scale provider to
 * CommonActivity_MembersInjector's setters, then sets the activity's own five fields through the
 * static setters below, each a direct field assignment. This works because those five fields are
 * package-private or public in the activity, which is in the same package.
 */
package com.telvilia.mobile.domain.plp.presentation.view;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.plp.di.factory.ProductListActivityViewModelAssistedFactory;
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.dispatcher.ProductListIntentObserver;
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.prefetch.PlpLandingApiPrefetchAgent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProductListRedesignActivity_MembersInjector implements MembersInjector<ProductListRedesignActivity> {
  /**
   * Each provider is kept for the injector's lifetime and queried again on every injectMembers
   * call.
   */
  private final Provider<IntentValidator> intentValidatorProvider;

  private final Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private final Provider<ProductListIntentObserver> intentObserverProvider;

  private final Provider<CartCountObserver> cartCountObserverProvider;

  private final Provider<JsonExtractorManager> jsonExtractorManagerProvider;

  private final Provider<ProductListActivityViewModelAssistedFactory> viewModelAssistedFactoryProvider;

  private final Provider<PlpLandingApiPrefetchAgent> prefetchAgentProvider;

  /**
   * Stores the providers without checks; no value is fetched until injectMembers runs.
   */
  public ProductListRedesignActivity_MembersInjector(
      Provider<IntentValidator> intentValidatorProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProvider,
      Provider<ProductListIntentObserver> intentObserverProvider,
      Provider<CartCountObserver> cartCountObserverProvider,
      Provider<JsonExtractorManager> jsonExtractorManagerProvider,
      Provider<ProductListActivityViewModelAssistedFactory> viewModelAssistedFactoryProvider,
      Provider<PlpLandingApiPrefetchAgent> prefetchAgentProvider) {
    this.intentValidatorProvider = intentValidatorProvider;
    this.fontScaleInfoProvider = fontScaleInfoProvider;
    this.intentObserverProvider = intentObserverProvider;
    this.cartCountObserverProvider = cartCountObserverProvider;
    this.jsonExtractorManagerProvider = jsonExtractorManagerProvider;
    this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
    this.prefetchAgentProvider = prefetchAgentProvider;
  }

  @Override
  public void injectMembers(ProductListRedesignActivity instance) {
    // The two CommonActivity_MembersInjector calls run first, before any of the activity's own
    // fields are set.
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    // Sets intentObserver, cartCountObserver, jsonExtractorManager, viewModelAssistedFactory and
    // prefetchAgent. The activity dereferences cartCountObserver, jsonExtractorManager and
    // prefetchAgent without null checks in preInit and onCreate, so they must be set before those
    // run.
    injectIntentObserver(instance, intentObserverProvider.get());
    injectCartCountObserver(instance, cartCountObserverProvider.get());
    injectJsonExtractorManager(instance, jsonExtractorManagerProvider.get());
    injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider.get());
    injectPrefetchAgent(instance, prefetchAgentProvider.get());
  }

  /**
   * Each setter is static, so a caller can set one field without an injector instance; it assigns
   * the field directly with no null check.
   */
  public static void injectViewModelAssistedFactory(ProductListRedesignActivity instance,
      ProductListActivityViewModelAssistedFactory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }

  public static void injectCartCountObserver(ProductListRedesignActivity instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }

  public static void injectJsonExtractorManager(ProductListRedesignActivity instance,
      JsonExtractorManager jsonExtractorManager) {
    instance.jsonExtractorManager = jsonExtractorManager;
  }

  public static void injectPrefetchAgent(ProductListRedesignActivity instance,
      PlpLandingApiPrefetchAgent prefetchAgent) {
    instance.prefetchAgent = prefetchAgent;
  }

  public static void injectIntentObserver(ProductListRedesignActivity instance,
      ProductListIntentObserver intentObserver) {
    instance.intentObserver = intentObserver;
  }
}
