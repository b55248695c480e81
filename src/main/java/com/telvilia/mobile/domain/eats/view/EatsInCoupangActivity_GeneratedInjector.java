/*
 * Hilt entry point installed in ActivityComponent. The activity component implements it so the
 * activity named in @OriginatingElement can have its fields filled through
 * injectEatsInCoupangActivity.
 */
package com.telvilia.mobile.domain.eats.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = EatsInCoupangActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EatsInCoupangActivity_GeneratedInjector {
    void injectEatsInCoupangActivity(EatsInCoupangActivity eatsInCoupangActivity);
}
