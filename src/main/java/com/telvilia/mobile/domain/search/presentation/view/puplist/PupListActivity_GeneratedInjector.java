/*
 * Hilt entry point installed in the activity component. Hilt_PupListActivity casts its generated
 * component to this type and calls its single method to inject a PupListActivity.
 */
package com.telvilia.mobile.domain.search.presentation.view.puplist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PupListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PupListActivity_GeneratedInjector {
  void injectPupListActivity(PupListActivity pupListActivity);
}
