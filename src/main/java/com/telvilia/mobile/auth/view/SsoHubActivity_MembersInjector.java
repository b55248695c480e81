/*
 * Fills the injectable fields of an SsoHubActivity from two providers. injectMembers first sets
 * the font-scale field through the base activity's injector, then sets the A/B test map through
 * this class's static helper. Each provider is queried once per injection.
 */
package com.telvilia.mobile.auth.view;

import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseAppCompatActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SsoHubActivity_MembersInjector implements MembersInjector<SsoHubActivity> {
  private final Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private final Provider<ABTestMap> abTestMapProvider;

  public SsoHubActivity_MembersInjector(Provider<FontScaleInfoProvider> fontScaleInfoProvider,
      Provider<ABTestMap> abTestMapProvider) {
    this.fontScaleInfoProvider = fontScaleInfoProvider;
    this.abTestMapProvider = abTestMapProvider;
  }

  @Override
  public void injectMembers(SsoHubActivity instance) {
    // Base-class fields are set before this class's own field.
    BaseAppCompatActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectAbTestMap(instance, abTestMapProvider.get());
  }

  /**
   * Public and static, so a map can be assigned to the activity's field j without building this
   * injector.
   */
  public static void injectAbTestMap(SsoHubActivity instance, ABTestMap abTestMap) {
    instance.j = abTestMap;
  }
}
