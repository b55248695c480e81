/*
 * Member injector for ProductDetailImageActivity that fills its font-scale provider fields from
 * two separate providers. The base activity's field is set first, then this activity's own field.
 */
package com.telvilia.mobile.domain.sdp.business.image.presentation.view;

import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseFragmentActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProductDetailImageActivity_MembersInjector implements MembersInjector<ProductDetailImageActivity> {
  /**
   * Feeds the field declared in the base activity. It is a separate provider from the one below,
   * so the two fields may get different values.
   */
  private final Provider<FontScaleInfoProvider> baseFontScaleInfoProvider;

  private final Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  public ProductDetailImageActivity_MembersInjector(
      Provider<FontScaleInfoProvider> baseFontScaleInfoProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProvider) {
    this.baseFontScaleInfoProvider = baseFontScaleInfoProvider;
    this.fontScaleInfoProvider = fontScaleInfoProvider;
  }

  @Override
  public void injectMembers(ProductDetailImageActivity instance) {
    BaseFragmentActivity_MembersInjector.injectFontScaleInfoProvider(instance, baseFontScaleInfoProvider.get());
    injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
  }

  /**
   * Static so that other injectors can set just this field. It writes the field directly, which
   * means that field must be reachable from this package.
   */
  public static void injectFontScaleInfoProvider(ProductDetailImageActivity instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }
}
