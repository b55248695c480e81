/*
 * Fills AddressEditActivity's injected fields from four providers. injectMembers sets the two
 * fields inherited from CommonActivity through that class's injector, then sets the region
 * behaviour provider and the presenter. It calls get() on each provider at that moment. The static
 * setters write the activity's fields directly, so each one can also be used alone to inject a
 * single field.
 */
package com.telvilia.mobile.domain.address.presentation.view;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.domain.address.presentation.viewmodel.AddressEditPresenter;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AddressEditActivity_MembersInjector implements MembersInjector<AddressEditActivity> {
  private Provider<IntentValidator> validatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleProvider;

  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  private Provider<AddressEditPresenter> presenterProvider;

  @Override
  public void injectMembers(AddressEditActivity instance) {
    // Superclass fields are injected before the subclass's own fields, following Dagger's
    // supertype-first order for member injection.
    CommonActivity_MembersInjector.injectIntentValidator(instance, validatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleProvider.get());
    injectRegionBehaviorProvider(instance, regionBehaviorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRegionBehaviorProvider(AddressEditActivity instance,
      RegionBehaviorProvider regionBehaviorProvider) {
    instance.regionBehaviorProvider = regionBehaviorProvider;
  }

  public static void injectPresenter(AddressEditActivity instance,
      AddressEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
