/*
 * Injects ReviewWriteActivity's dependencies: there are six providers, one per field, and
 * injectMembers asks each for an instance. The results are written through other injectors' static
 * helpers and the local theme-provider helper.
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
public final class ReviewWriteActivity_MembersInjector implements MembersInjector<ReviewWriteActivity> {
  private Provider<FontScaleInfoProvider> fontScaleProvider;

  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<ReviewBestLogInteractor> bestLogInteractorProvider;

  private Provider<ReviewFragmentLogInteractor> fragmentLogInteractorProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  // Provides the theme provider that applyTitleBar checks to choose between the RLUX and white
  // title bar styles.
  private Provider<ApplicationThemeProvider> themeProviderProvider;

  // Sets the fields in a fixed order, font scale first and theme provider last; each call asks the
  // providers again, so calling it twice overwrites every field.
  @Override
  public void injectMembers(ReviewWriteActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleProvider.get());
    BaseReviewActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseReviewActivity_MembersInjector.injectReviewBestLogInteractor(instance, bestLogInteractorProvider.get());
    ReviewMaterialActivity_MembersInjector.injectReviewFragmentLogInteractor(instance, fragmentLogInteractorProvider.get());
    ReviewMaterialActivity_MembersInjector.injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    injectThemeProvider(instance, themeProviderProvider.get());
  }

  // Plain assignment to the package-private themeProvider field, which can be used on its own to
  // replace just that dependency.
  public static void injectThemeProvider(ReviewWriteActivity instance,
      ApplicationThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
