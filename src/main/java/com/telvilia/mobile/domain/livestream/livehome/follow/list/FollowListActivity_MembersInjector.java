/*
 * Fills a FollowListActivity's injectable fields. injectMembers takes one value from each provider
 * and assigns it. The validator and font scale provider go through the common activity's injector,
 * while the title bar builder is set by this class's own static setter.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow.list;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FollowListActivity_MembersInjector implements MembersInjector<FollowListActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  @Override
  public void injectMembers(FollowListActivity instance) {
    // These two fields belong to the common base activity, so that class's static setters assign
    // them rather than this injector.
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
  }

  /**
   * Writes the package-visible field directly with no null check, so whatever the provider
   * returned is stored as is.
   */
  public static void injectTitleBarBuilder(FollowListActivity instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}
