/*
 * Entry point in the activity component; Hilt_RouletteActivity casts the component to it and calls
 * its single method to inject a RouletteActivity.
 */
package com.telvilia.mobile.domain.livestream.livehome.roulette;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = RouletteActivity.class)
public interface RouletteActivity_GeneratedInjector {
    void injectRouletteActivity(RouletteActivity unsafeCasted);
}
