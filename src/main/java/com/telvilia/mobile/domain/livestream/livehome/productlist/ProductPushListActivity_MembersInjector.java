/*
 * Injects ProductPushListActivity's members from three providers. The intent validator and font
 * scale info provider go through CommonActivity_MembersInjector, and the title bar builder is
 * assigned here. Each provider's get is called once per injectMembers call.
 */
package com.telvilia.mobile.domain.livestream.livehome.productlist;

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
public final class ProductPushListActivity_MembersInjector implements MembersInjector<ProductPushListActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  @Override
  public void injectMembers(ProductPushListActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    // Runs last, after the inherited members are set.
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
  }

  /**
   * Plain field write, so titleBarBuilder must stay visible within this package; the value is
   * stored without a null check.
   */
  public static void injectTitleBarBuilder(ProductPushListActivity instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}
