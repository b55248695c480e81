/*
 * Dagger Factory for ViewInteractorGlueImpl. It builds the object through the constructor with the
 * ReferrerStore, then sets the engModeSwitch field through the members injector. Only after both
 * steps is the instance complete.
 */
package com.telvilia.mobile.business.ecommerce;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.eng.common.EngModeSwitch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ViewInteractorGlueImpl_Factory implements Factory<ViewInteractorGlueImpl> {
  private final Provider<ReferrerStore> referrerStoreProvider;

  private final Provider<EngModeSwitch> engModeSwitchProvider;

  public ViewInteractorGlueImpl_Factory(Provider<ReferrerStore> referrerStoreProvider,
      Provider<EngModeSwitch> engModeSwitchProvider) {
    this.referrerStoreProvider = referrerStoreProvider;
    this.engModeSwitchProvider = engModeSwitchProvider;
  }

  @Override
  public ViewInteractorGlueImpl get() {
    // The field is injected right after construction and before the instance is returned, so
    // callers never see a null engModeSwitch.
    ViewInteractorGlueImpl instance = newInstance(referrerStoreProvider.get());
    ViewInteractorGlueImpl_MembersInjector.injectEngModeSwitch(instance, engModeSwitchProvider.get());
    return instance;
  }

  // Builds the object without the field injection. A caller using this method directly must set
  // engModeSwitch itself.
  public static ViewInteractorGlueImpl newInstance(ReferrerStore referrerStore) {
    return new ViewInteractorGlueImpl(referrerStore);
  }
}
