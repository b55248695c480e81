package com.telvilia.mobile.domain.intro.crash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ErrorLandingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ErrorLandingActivity_GeneratedInjector {
  /**
   * Injects the members of {@link ErrorLandingActivity} using this generated injector.
   * @param errorLandingActivity The activity to inject.
   */
  void injectErrorLandingActivity(ErrorLandingActivity errorLandingActivity);
}
