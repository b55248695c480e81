/*
 * Hilt entry point installed in the activity component; Hilt_CategoryHomeActivity casts its
 * generated component to this type and calls the method to inject CategoryHomeActivity.
 */
package com.telvilia.mobile.domain.category.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CategoryHomeActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CategoryHomeActivity_GeneratedInjector {
  void injectCategoryHomeActivity(CategoryHomeActivity categoryHomeActivity);
}
