/*
 * Fills the store list activity's injected fields. injectMembers sets the base activity's intent
 * validator and font scale info through CommonActivity_MembersInjector, then the titleBarBuilder
 * field, each from one provider get() call.
 */
package com.telvilia.mobile.domain.eats.view;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EatsStoreListActivity_MembersInjector implements MembersInjector<EatsStoreListActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  @Override
  public void injectMembers(EatsStoreListActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
  }

  /**
   * titleBarBuilder must be set before onCreate calls setupTitleBar, which dereferences it. The
   * field is assigned directly, so it cannot be private.
   */
  public static void injectTitleBarBuilder(EatsStoreListActivity instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}
