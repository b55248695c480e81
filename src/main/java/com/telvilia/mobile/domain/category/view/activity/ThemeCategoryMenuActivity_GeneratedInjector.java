/*
 * Entry point installed in the activity component, which then implements it;
 * Hilt_ThemeCategoryMenuActivity casts its component to this type to inject the activity.
 */
package com.telvilia.mobile.domain.category.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ThemeCategoryMenuActivity.class
)
public interface ThemeCategoryMenuActivity_GeneratedInjector {
  void injectThemeCategoryMenuActivity(ThemeCategoryMenuActivity themeCategoryMenuActivity);
}
