/*
 * Entry point installed in the activity component; the activity base casts its component to this
 * interface and calls its single method to inject RplusCategoryMenuActivity.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RplusCategoryMenuActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RplusCategoryMenuActivity_GeneratedInjector {
  void injectRplusCategoryMenuActivity(RplusCategoryMenuActivity rplusCategoryMenuActivity);
}
