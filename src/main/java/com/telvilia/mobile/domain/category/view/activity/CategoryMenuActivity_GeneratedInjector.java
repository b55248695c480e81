/*
 * Entry point installed in the activity component, which therefore implements it;
 * Hilt_CategoryMenuActivity casts its component to this type to inject the activity.
 */
package com.telvilia.mobile.domain.category.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CategoryMenuActivity.class
)
public interface CategoryMenuActivity_GeneratedInjector {
  void injectCategoryMenuActivity(CategoryMenuActivity categoryMenuActivity);
}
