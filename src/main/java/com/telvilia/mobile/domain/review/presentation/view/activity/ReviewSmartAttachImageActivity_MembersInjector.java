/*
 * Fills the dependency fields of a ReviewSmartAttachImageActivity: injectMembers takes one
 * instance from each of six providers and writes it into the activity. Five go through other
 * injectors' static helpers, and the theme provider goes through this class's own helper.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseAppCompatActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewBestLogInteractor;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewFragmentLogInteractor;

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
public final class ReviewSmartAttachImageActivity_MembersInjector implements MembersInjector<ReviewSmartAttachImageActivity> {
  private Provider<FontScaleInfoProvider> fontScaleProvider;

  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<ReviewBestLogInteractor> bestLogInteractorProvider;

  private Provider<ReviewFragmentLogInteractor> fragmentLogInteractorProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  private Provider<ApplicationThemeProvider> themeProviderProvider;

  // Each provider's get() is called once per call, so whether the activity shares an instance with
  // other objects depends on that provider's binding; the theme provider is set last, after the
  // fields handled by the other injectors.
  @Override
  public void injectMembers(ReviewSmartAttachImageActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleProvider.get());
    BaseReviewActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseReviewActivity_MembersInjector.injectReviewBestLogInteractor(instance, bestLogInteractorProvider.get());
    ReviewMaterialActivity_MembersInjector.injectReviewFragmentLogInteractor(instance, fragmentLogInteractorProvider.get());
    ReviewMaterialActivity_MembersInjector.injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    injectThemeProvider(instance, themeProviderProvider.get());
  }

  // Writes the package-private field directly, which is why this helper must sit in the activity's
  // package; it can also be called alone to set only the theme provider.
  public static void injectThemeProvider(ReviewSmartAttachImageActivity instance,
      ApplicationThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
