/*
 * Performs Dagger member injection for a SearchRedesignActivity by writing dependencies straight
 * into its fields. injectMembers calls get() on each of the nine stored providers and passes each
 * result to a matching static setter. The font-scale value goes through the base fragment
 * activity's injector, because that field belongs to the parent class. The other eight values are
 * written by this class's own static inject methods. Each static inject method writes one field
 * and can be called on its own, without any provider.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.architecture.activity.BaseFragmentActivity_MembersInjector;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.search.common.moduleloader.DynamicModuleRepository;
import com.telvilia.mobile.domain.search.presentation.lifecycle.SearchComparisonStateLifecycleTracker;
import com.telvilia.mobile.image.loader.ImageLoadRequester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata("com.telvilia.mobile.common.di.module.imageloader.ActivityImageLoadRequest")
public final class SearchRedesignActivity_MembersInjector implements MembersInjector<SearchRedesignActivity> {
  /**
   * Supplies the inherited base-activity field; unlike the other providers, its value is passed to
   * BaseFragmentActivity_MembersInjector rather than to a setter in this class.
   */
  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<CartCountObserver> cartCountObserverProvider;

  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<ImageLoadRequester> imageLoadRequesterProvider;

  private Provider<SearchComparisonStateLifecycleTracker> searchComparisonStateLifecycleTrackerProvider;

  private Provider<DynamicModuleRepository> dynamicModuleRepositoryProvider;

  @Override
  public void injectMembers(SearchRedesignActivity instance) {
    // The inherited field is set first, then the activity's own fields in the order the providers
    // are declared.
    BaseFragmentActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectCartCountObserver(instance, cartCountObserverProvider.get());
    injectIntentValidator(instance, intentValidatorProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectImageLoadRequester(instance, imageLoadRequesterProvider.get());
    injectSearchComparisonStateLifecycleTracker(instance, searchComparisonStateLifecycleTrackerProvider.get());
    injectDynamicModuleRepository(instance, dynamicModuleRepositoryProvider.get());
  }

  /**
   * This is a plain field write with no null check, so passing null leaves the field null.
   */
  public static void injectCartCountObserver(SearchRedesignActivity instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }

  public static void injectIntentValidator(SearchRedesignActivity instance,
      IntentValidator intentValidator) {
    instance.intentValidator = intentValidator;
  }

  public static void injectSchemeHandler(SearchRedesignActivity instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectGlobalDispatcher(SearchRedesignActivity instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  public static void injectCrashlyticsWrapper(SearchRedesignActivity instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  public static void injectImageLoadRequester(SearchRedesignActivity instance,
      ImageLoadRequester imageLoadRequester) {
    instance.imageLoadRequester = imageLoadRequester;
  }

  public static void injectSearchComparisonStateLifecycleTracker(SearchRedesignActivity instance,
      SearchComparisonStateLifecycleTracker searchComparisonStateLifecycleTracker) {
    // The activity field is named comparisonStateTracker rather than after the parameter type, so
    // a rename has to change both this line and the activity.
    instance.comparisonStateTracker = searchComparisonStateLifecycleTracker;
  }

  public static void injectDynamicModuleRepository(SearchRedesignActivity instance,
      DynamicModuleRepository dynamicModuleRepository) {
    instance.dynamicModuleRepository = dynamicModuleRepository;
  }
}
