/*
 * Dagger MembersInjector that assigns the public engModeSwitch field of an already built
 * ViewInteractorGlueImpl. injectMembers resolves the provider each time it is called.
 */
package com.telvilia.mobile.business.ecommerce;

import com.telvilia.mobile.domain.eng.common.EngModeSwitch;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ViewInteractorGlueImpl_MembersInjector implements MembersInjector<ViewInteractorGlueImpl> {
  private final Provider<EngModeSwitch> engModeSwitchProvider;

  public ViewInteractorGlueImpl_MembersInjector(Provider<EngModeSwitch> engModeSwitchProvider) {
    this.engModeSwitchProvider = engModeSwitchProvider;
  }

  @Override
  public void injectMembers(ViewInteractorGlueImpl instance) {
    injectEngModeSwitch(instance, engModeSwitchProvider.get());
  }

  public static void injectEngModeSwitch(ViewInteractorGlueImpl instance,
      EngModeSwitch engModeSwitch) {
    // Plain field assignment, which is why the field has to be public and non-final.
    instance.engModeSwitch = engModeSwitch;
  }
}
